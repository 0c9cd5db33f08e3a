package com.torvifen.ui.changeOrderMajor.entity

/**
 * Three non-null strings; two instances are equal only if all three match.
 */
data class TStopStudyByTxAndXxMajorInfoApp(val BkSchool:String,val majorName:String,val title:String)
