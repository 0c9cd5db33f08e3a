/*
 * Immutable record holding int codes (confirmation flag, review status, type id) next to display
 * names, plus remark and time fields kept as raw strings.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TStopStudyByTxAndXxInfoApp(
    val isConfirm: Int,
    val rejectremark: String,
    val rejecttime: String,
    val remark: String,
    val reviewerremark: String,
    val reviewertime: String,
    val reviewstatus: Int,
    val reviewStatusName: String,
    val stopStudyId: Int,
    val stopTypeName: String,
    val stopTypeTime: String,
    val stopType_id: Int
)
