/*
 * Groups three lists that all use TComplaintNumber as their element type.
 */
package com.torvifen.ui.firstPage.entity

data class GetContactDetailsListResult(
    val t_ComplaintNumber: List<TComplaintNumber>,
    val t_ContactDetails: List<TComplaintNumber>,
    val t_ContactEmail: List<TComplaintNumber>
)
