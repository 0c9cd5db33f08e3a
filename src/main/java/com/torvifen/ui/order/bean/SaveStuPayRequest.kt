/*
 * Bundles version, major, type, pay-mode and pay-type ids with a list of order items as a
 * BaseRequest.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

data class SaveStuPayRequest(
        var version_id: String,
        var major_id: String,
        var type: String,
        var PayMode_id: String,
        var PayType_id: String,
        var PayTypeAlipay: String,
        var ordrInfoArr: List<TPayableDetailsInfoAppX>
) : BaseRequest()
