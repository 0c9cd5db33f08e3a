/*
 * Immutable record of a fee type's name, amount paid and amount refunded, as strings.
 */
package com.torvifen.ui.mine.api.entity

data class TStudentRefundInfoApp(
    /**
     * 费用类型名称
     */
    val feeType_Name:String,
    /**
     * 支付金额
     */
    val payMoney:String,
    /**
     * 退费金额
     */
    val refundMoney:String,
)
