/*
 * Takes a ResponseThrowable and ignores it, so the error is neither shown nor forwarded.
 */
package com.torvifen.ui.mine.api

import com.torvifen.common.network.ResponseThrowable

internal object MessageUpdateErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
    }
}
