/*
 * Holds the student paper, major and defense fields that Gson reads from a response, all declared
 * var so callers can change them after parsing.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
/**
 * The BkSchool key maps to bkSchool, while other keys must equal the property names, underscores
 * included; only defenseBDate is declared nullable.
 */
data class GetStudentPaperInfoResult(
    @SerializedName("BkSchool") var bkSchool:String,
    var defenseAddr:String,
    var defenseBDate:String?,
    var defenseBDateText:String,
    var defenseEDate:String,
    var defenseEDateText:String,
    var defenseStatus:Int,
    var defenseType:String,
    var educationName:String,
    var enterDate:String,
    var majorName:String,
    var major_id:Int,
    var paperUrl:String,
    var version_id:Int
)
