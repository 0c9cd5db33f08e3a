package com.torvifen.ui.changeOrderMajor.entity

/**
 * Describe:变更详情页-变更结果
 */
data class TStopStudyByZzyAndZcpInfoApp(
    val costRemark: String,
    val isConfirm: String,
    val rejectremark: String,
    val rejecttime: String,
    val remark: String,
    val reviewerremark: String,
    val reviewertime: String,
    val reviewstatus: String,
    val reviewStatusName: String,
    val stopStudyId: String,
    val stopTypeName: String,
    val stopTypeTime: String,
    val stopType_id: String
)
