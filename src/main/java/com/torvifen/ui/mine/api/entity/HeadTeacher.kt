/*
 * Holds contact details and a version list. Gson maps the JSON key BusinessCard to businessCard.
 */
package com.torvifen.ui.mine.api.entity

data class HeadTeacher(
    var cellPhone: String,
    var email: String,
    var imageUrl: String,
    var realName: String,
    @com.google.gson.annotations.SerializedName("BusinessCard") var businessCard: String,
    var t_HeadTeacherVersionList_app: List<THeadTeacherVersionApp>
)
