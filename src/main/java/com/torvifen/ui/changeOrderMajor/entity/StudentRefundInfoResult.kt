/*
 * Holds one student refund record as an immutable value: review status code and name, review and
 * reject remarks with times, and a nested list of TStudentRefundInfoApp entries.
 */
package com.torvifen.ui.changeOrderMajor.entity

import com.torvifen.ui.mine.api.entity.TStudentRefundInfoApp

/**
 * refundTotal and id are Strings, so arithmetic or numeric comparison needs an explicit conversion
 * first.
 */
data class StudentRefundInfoResult(
    val appendix1: String,
    val appendix2: String,
    val appendix3: String,
    val appendix4: String,
    val createtime: String,
    val id: String,
    val khh: String,
    val khm: String,
    val khsk: String,
    val name: String,
    val payMode: Int,
    val personId: String,
    val refundTotal: String,
    val refundTypeName: String,
    val rejectRemark: String,
    val rejectTime: String,
    val reviewStatus: Int,
    val reviewStatusName: String,
    val reviewerRemark: String,
    val reviewerTime: String,
    val skewm: String,
    val t_StudentRefundInfoList_app: List<TStudentRefundInfoApp>,
    val why: String
)
