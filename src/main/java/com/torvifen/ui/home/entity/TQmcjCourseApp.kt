/*
 * Read-only properties fix the course name, score and total score once constructed.
 */
package com.torvifen.ui.home.entity

data class TQmcjCourseApp(
    val courseName: String,
    val score: String,
    val totalScore: Int
)
