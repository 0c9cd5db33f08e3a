/*
 * Refund line holding a fee type name plus the paid and refunded amounts as Ints.
 */
package com.torvifen.ui.mine.entity

data class TStudentRefundInfoApp(
    val feeType_Name: String,
    val payMoney: Int,
    val refundMoney: Int
)
