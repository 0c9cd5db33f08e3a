/*
 * Holds the old major's school, name and title; Gson reads bkSchool from the key BkSchool.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TStopStudyConfirmedOldMajorInfoApp(
    @com.google.gson.annotations.SerializedName("BkSchool") val bkSchool: String,
    val majorName: String,
    val title: String
)
