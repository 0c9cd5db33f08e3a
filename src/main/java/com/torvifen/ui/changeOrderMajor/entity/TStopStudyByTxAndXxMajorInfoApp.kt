/*
 * Immutable record of three strings read from JSON.
 */
package com.torvifen.ui.changeOrderMajor.entity

/**
 * Gson maps the capitalised JSON key BkSchool onto bkSchool, while the other two keys must match
 * their property names.
 */
data class TStopStudyByTxAndXxMajorInfoApp(@com.google.gson.annotations.SerializedName("BkSchool") val bkSchool:String,val majorName:String,val title:String)
