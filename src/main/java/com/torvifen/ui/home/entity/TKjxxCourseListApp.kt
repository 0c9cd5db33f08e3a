/*
 * Groups two lists of TNowadaysApp entries into one immutable value object.
 */
package com.torvifen.ui.home.entity

data class TKjxxCourseListApp (
        //今天的课程
        val t_nowadaysList_app:List<TNowadaysApp>,
        //昨天的课程
        val t_yesterdayList_app:List<TNowadaysApp>
)
