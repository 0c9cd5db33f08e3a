/*
 * Plain data holder pairing a course name with its score and total score.
 */
package com.torvifen.ui.home.entity

data class TPszyCourseApp(
    var courseName: String,
    var score: String,
    var totalScore: Int
)
