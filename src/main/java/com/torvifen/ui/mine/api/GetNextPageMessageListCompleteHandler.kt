/*
 * A no-argument callback with an empty body, so calling it has no effect.
 */
package com.torvifen.ui.mine.api

internal object GetNextPageMessageListCompleteHandler : () -> Unit {
    override fun invoke() {
    }

}
