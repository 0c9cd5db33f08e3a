package com.torvifen.ui.changeOrderMajor.entity

/**
 * Describe:变更详情页-费用信息 列表
 */
data class TStopStudyByZzyAndZcpNewMajorFeeInfoApp(
    val costMoney: String,
    val feeType_Name: String,
    val payMoney: String
)
