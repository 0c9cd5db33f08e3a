/*
 * Reacts to a failed request: the ResponseThrowable's errMsg is shown as a toast and then posted
 * on the default EventBus as a BaseEvent keyed COLLECT_FACE_TEMPLATE_ERR.
 */
package com.torvifen.ui.mine.api

import com.torvifen.common.base.BaseEvent
import com.torvifen.common.network.ResponseThrowable
import com.torvifen.utils.ToastHelper
import org.greenrobot.eventbus.EventBus

internal object CollectFaceTemplateErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        //错误消息
        ToastHelper.showToast(it.errMsg)
        EventBus.getDefault().post(
            BaseEvent(
                "COLLECT_FACE_TEMPLATE_ERR",
                it.errMsg
            )
        )
    }

}
