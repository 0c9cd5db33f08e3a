/*
 * Receives any result, null included, and discards it because the body is empty.
 */
package com.torvifen.ui.mine.api

internal object MessageUpdateSuccessHandler : (Any?) -> Unit {
    override fun invoke(it: Any?) {
    }
}
