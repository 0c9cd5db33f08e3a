/*
 * Holds a major's school, name and title as parsed by Gson.
 */
package com.torvifen.ui.changeOrderMajor.entity

/**
 * Gson fills bkSchool from the capitalised JSON key BkSchool.
 */
data class TStopStudyByZzyAndZcpNewMajorInfoApp(
    @com.google.gson.annotations.SerializedName("BkSchool") val bkSchool: String,
    val majorName: String,
    val title: String
)
