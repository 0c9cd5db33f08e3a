/*
 * Refund account details where payMode is an Int, not a String as in the requests, and only skewm
 * may be null.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class StopStudyByZzyAndZcpRefundInfoResult(
    val khh: String,
    val khm: String,
    val khsk: String,
    val payMode: Int,
    val skewm: String?
)
