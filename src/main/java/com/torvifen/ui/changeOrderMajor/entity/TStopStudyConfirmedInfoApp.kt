/*
 * Holds one stop-study record's confirmation, rejection and review fields as immutable values.
 */
package com.torvifen.ui.changeOrderMajor.entity

/**
 * Times are kept as unparsed Strings, and status codes are kept as Int values.
 */
data class TStopStudyConfirmedInfoApp(
    val isConfirm: Int,
    val rejectremark: String,
    val rejecttime: String,
    val remark: String,
    val reviewStatusName: String,
    val reviewerremark: String,
    val reviewertime: String,
    val reviewstatus: Int,
    val stopStudyId: Int,
    val stopTypeName: String,
    val stopTypeTime: String,
    val stopType_id: Int
)
