/*
 * Mutable holder for a paid order's details: the fee and payment totals are Doubles, the order
 * status is an Int, and the entries are a list of TPaidDetailsInfoApp.
 */
package com.torvifen.ui.order.bean

data class PaidDetailsInfoResult(
        var payMode_id: Int,
        var alias: String,
        var createDate: String,
        var feeDate: String,
        var feeTotal: Double,
        var orderNum: String,
        var orderStatus: Int,
        var payMoneyTotal: Double,
        var payUrl: String,
        var t_PaidDetailsInfo_app: List<TPaidDetailsInfoApp>
)
