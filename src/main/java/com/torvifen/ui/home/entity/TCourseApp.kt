package com.torvifen.ui.home.entity

/**
 * Each module carries its own course list, which is non-null but may be empty.
 */
data class TCourseApp(
    //        "ModuleName": "模块名称",
    val ModuleName: String,
    //        "t_CourseInfoList_app": [],
    val t_CourseInfoList_app: List<TCourseInfoAppX>
)
