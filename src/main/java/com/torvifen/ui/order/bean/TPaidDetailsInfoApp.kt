/*
 * Groups a fee subtotal and fee type with the TPaidDetailsOrderInfoApp lines under it.
 */
package com.torvifen.ui.order.bean

data class TPaidDetailsInfoApp(
    var feeSubtotal: Double,
    var ftype: Int,
    var ftypeName: String,
    var t_PaidDetailsOrderInfo_app: List<TPaidDetailsOrderInfoApp>
)
