/*
 * One course module, whose name Gson reads from the ModuleName key, together with its nested list
 * of course info entries.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
data class TCourseApp(
    //        "ModuleName": "模块名称",
    @SerializedName("ModuleName") val moduleName: String,
    //        "t_CourseInfoList_app": [],
    val t_CourseInfoList_app: List<TCourseInfoAppX>
)
