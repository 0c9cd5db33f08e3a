/*
 * Groups a list of fee detail rows under one ftype code and its display name.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TStopStudyByZzyAndZcpFeeApp(
    val ftype: String,
    val ftypeName: String,
    val t_StopStudyByZzyAndZcpFeeInfo_app: List<TStopStudyByZzyAndZcpFeeInfoApp>
)
