package com.torvifen.ui.home.entity

/**
 * 课程列表
 * @property t_courseInfoList_app List<TCourseInfoApp>
 * @property t_kjxxCourseList_app TKjxxCourseListApp
 * @constructor
 */
data class CourseListResult(
    val t_courseInfoList_app: List<TCourseInfoApp>,
    val t_kjxxCourseList_app: TKjxxCourseListApp
)
