/*
 * Carries one calendar entry that Gson reads from the Date, IsMonth and Qty JSON keys, plus a
 * mutable isChoose flag.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
data class getOnliveCalendarResult(
    @SerializedName("Date") val date: String,
    @SerializedName("IsMonth") val isMonth: Int,
    @SerializedName("Qty") val qty: Int,
    var isChoose: Int = 0
)
