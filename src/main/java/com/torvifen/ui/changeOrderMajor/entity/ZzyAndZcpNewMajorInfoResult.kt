/*
 * Read-only result holding cost, pay and refund totals as strings, plus a list of new-major fee
 * entries and one new-major record.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class ZzyAndZcpNewMajorInfoResult(
    val costMoneyTotal: String,
    val payMoneyTotal: String,
    val refundTotal: String,
    val t_StopStudyByZzyAndZcpNewMajorFeeInfo_app: List<TStopStudyByZzyAndZcpNewMajorFeeInfoApp>,
    val t_StopStudyByZzyAndZcpNewMajorInfo_app: TStopStudyByZzyAndZcpNewMajorInfoApp
)
