/*
 * Holds the student-evaluation reply: three integer scores and a free-text suggestion, each read
 * by Gson from the capitalized JSON key named in its annotation.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
data class getOnliveStudentSatisfactionInfoResult(
    @SerializedName("SkfgSatisfactionScore") val skfgSatisfactionScore: Int,
    @SerializedName("SknrSatisfactionScore") val sknrSatisfactionScore: Int,
    @SerializedName("Suggestion") val suggestion: String,
    @SerializedName("ZbtySatisfactionScore") val zbtySatisfactionScore: Int
)
