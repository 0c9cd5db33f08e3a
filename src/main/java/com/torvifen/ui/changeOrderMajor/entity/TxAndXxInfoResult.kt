/*
 * Groups a stop-study info object and its major info object into one immutable value.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TxAndXxInfoResult(
    val t_StopStudyByTxAndXxInfo_app: TStopStudyByTxAndXxInfoApp,
    val t_StopStudyByTxAndXxMajorInfo_app: TStopStudyByTxAndXxMajorInfoApp
)
