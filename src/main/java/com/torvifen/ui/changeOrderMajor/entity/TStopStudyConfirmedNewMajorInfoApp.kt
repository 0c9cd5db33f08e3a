/*
 * Holds the new major's school, name and title; Gson fills bkSchool from the key BkSchool.
 */
package com.torvifen.ui.changeOrderMajor.entity

data class TStopStudyConfirmedNewMajorInfoApp(
    @com.google.gson.annotations.SerializedName("BkSchool") val bkSchool: String,
    val majorName: String,
    val title: String
)
