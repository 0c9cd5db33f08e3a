/*
 * Holds contact details, an image URL, a name and a THeadTeacherVersionApp list.
 */
package com.torvifen.ui.mine.entity

data class HeadTeacher(
    var cellPhone: String,
    var email: String,
    var imageUrl: String,
    var realName: String,
    var t_HeadTeacherVersionList_app: List<THeadTeacherVersionApp>
)
