/*
 * Immutable Gson model that maps a QR payload's capitalized JSON keys to class date, time, meal id
 * and type.
 */
package com.torvifen.ui.qrcode

import com.google.gson.annotations.SerializedName

data class QRCodeBean(
    @SerializedName("ClassBeginDate") val classBeginDate: String,
    @SerializedName("ClassBeginTime") val classBeginTime: String,
    @SerializedName("MealGuid") val mealGuid: String,
    @SerializedName("Type") val type: String
)
