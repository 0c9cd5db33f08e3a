/*
 * Immutable record pairing an int review status code with its display name, beside an int id and
 * text fields.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class StudentRefundListResult(
    val createtime: String,
    val id: Int,
    val name: String,
    val refundTypeName: String,
    val reviewStatus: Int,
    val reviewStatusName: String,
    val title: String
)
