/*
 * Holds one string key as a companion val rather than const.
 */
package com.torvifen.common.event

class ActivityResultConstant {
    companion object {
        val SCANNER_ACTIVITY_RESULT = "SCANNER_ACTIVITY_RESULT"
    }
}
