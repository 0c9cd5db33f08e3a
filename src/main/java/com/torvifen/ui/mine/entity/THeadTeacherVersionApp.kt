/*
 * Holds only a version name string, as a plain data class.
 */
package com.torvifen.ui.mine.entity

data class THeadTeacherVersionApp(
    val versionName: String
)
