/*
 * Accepts a ResponseThrowable and does nothing with it, since the body is empty.
 */
package com.torvifen.ui.mine.api

import com.torvifen.common.network.ResponseThrowable

internal object GetNextPageMessageListErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
    }
}
