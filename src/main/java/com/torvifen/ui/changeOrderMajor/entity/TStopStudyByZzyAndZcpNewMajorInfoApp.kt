package com.torvifen.ui.changeOrderMajor.entity

/**
 * Declares the same three fields as TStopStudyByZzyAndZcpMajorInfoApp, as a separate type.
 */
data class TStopStudyByZzyAndZcpNewMajorInfoApp(
    val BkSchool: String,
    val majorName: String,
    val title: String
)
