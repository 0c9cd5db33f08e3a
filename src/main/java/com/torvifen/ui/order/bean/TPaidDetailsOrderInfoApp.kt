/*
 * Mutable record of one fee line: its type name, fee and paid amount.
 */
package com.torvifen.ui.order.bean

data class TPaidDetailsOrderInfoApp(
    var fee: Double,
    var feeType_Name: String,
    var payMoney: Double
)
