/*
 * Read-only result holding a cost total and a refund indicator, both as strings, with a fee list
 * and two detail records.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class ZzyAndZcpInfoResult(
    val costMoneyTotal: String,
    val isRefund: String,
    val t_StopStudyByZzyAndZcpFee_app: List<TStopStudyByZzyAndZcpFeeApp>,
    val t_StopStudyByZzyAndZcpInfo_app: TStopStudyByZzyAndZcpInfoApp,
    val t_StopStudyByZzyAndZcpMajorInfo_app: TStopStudyByZzyAndZcpMajorInfoApp
)
