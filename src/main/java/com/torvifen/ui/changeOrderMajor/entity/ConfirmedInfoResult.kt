/*
 * Groups three non-null stop-study confirmation parts: general info, new major info and old major
 * info.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class ConfirmedInfoResult(
    val t_StopStudyConfirmedInfo_app: TStopStudyConfirmedInfoApp,
    val t_StopStudyConfirmedNewMajorInfo_app: TStopStudyConfirmedNewMajorInfoApp,
    val t_StopStudyConfirmedOldMajorInfo_app: TStopStudyConfirmedOldMajorInfoApp,
)
