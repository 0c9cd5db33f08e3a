/*
 * One fee detail row whose amounts are all kept as strings, so callers must parse them before
 * doing arithmetic.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TStopStudyByZzyAndZcpFeeInfoApp(
    val costMoney: String,
    val fee: String,
    val feeType_Name: String,
    val payMoney: String
)
