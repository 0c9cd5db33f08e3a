/*
 * Holds one stop-study list entry as an immutable value, pairing numeric review and type codes
 * with display text.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class StopStudyListResult(
    val isConfirm: Int,
    val name: String,
    val reviewStatus: Int,
    val reviewStatusName: String,
    val stopStudyId: Int,
    val stopTypeName: String,
    val stopTypeTime: String,
    val stopType_id: Int,
    val title: String
)
