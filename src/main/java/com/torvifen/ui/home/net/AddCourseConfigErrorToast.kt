/*
 * Error handler that displays the errMsg of the given ResponseThrowable in a toast.
 */
package com.torvifen.ui.home.net

import com.torvifen.common.network.ResponseThrowable
import com.torvifen.utils.ToastHelper

private object AddCourseConfigErrorToast : (ResponseThrowable) -> Unit {
    override fun invoke(p1: ResponseThrowable) {
        ToastHelper.showToast(p1.errMsg)
    }
}
