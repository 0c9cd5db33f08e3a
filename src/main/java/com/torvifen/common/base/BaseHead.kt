/*
 * Singleton with a default-head string getter and an empty nested class.
 */
package com.torvifen.common.base

object BaseHead {
    fun getDefaultHead(): String {
        return "";
    }

    class baseHead {

    }
}
