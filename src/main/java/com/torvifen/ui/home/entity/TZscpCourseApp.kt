/*
 * Plain course summary holding a name, a total score and two topic counts.
 */
package com.torvifen.ui.home.entity

data class TZscpCourseApp (
    var courseName: String,
    var totalScore: Int,
    var wzTopic: Int,
    var yzTopic: Int
)
