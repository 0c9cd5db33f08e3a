package com.torvifen.ui.live.entity

/**
 * Response body of LiveApi.getOnliveStudentSatisfactionInfo; renaming a property can stop it being
 * filled from the response.
 */
data class getOnliveStudentSatisfactionInfoResult(
    val SkfgSatisfactionScore: Int,
    val SknrSatisfactionScore: Int,
    val Suggestion: String,
    val ZbtySatisfactionScore: Int
)
