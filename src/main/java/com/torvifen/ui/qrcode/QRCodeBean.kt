package com.torvifen.ui.qrcode

/**
 * All four fields are required non-null strings with no defaults.
 */
data class QRCodeBean(
    val ClassBeginDate: String,
    val ClassBeginTime: String,
    val MealGuid: String,
    val Type: String
)
