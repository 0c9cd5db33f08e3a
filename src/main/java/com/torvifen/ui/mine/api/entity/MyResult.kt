package com.torvifen.ui.mine.api.entity

import java.io.Serializable

/**
 * With no serialVersionUID, the id comes from the class shape, so adding or renaming a field stops
 * older serialized copies from loading.
 */
class MyResult: Serializable {
    var BkSchool: String = ""
    var addr: String = ""
    var byrq: String = ""
    var className: String = ""
    var degree: String = ""
    var educationName: String = ""
    var enterDate: String = ""
    var examineeNo: String = ""
    var majorName: String = ""
    var mobile: String = ""
    var name: String = ""
    var nation: String = ""
    var personId: String = ""
    var politic: String = ""
    var qq: String = ""
    var rxrq: String = ""
    var sexName: String = ""
    var studentNo: String = ""
    var studentState_name: String = ""
    var studyTypeName: String = ""
    var subSchoolName: String = ""
    var versionName: String = ""
    @com.google.gson.annotations.SerializedName("ProfileImgUrl") var profileImgUrl: String = ""
    /**
     * Every field starts as "" or false, so a fresh instance holds no nulls.
     */
    @com.google.gson.annotations.SerializedName("IscollectedFace") var iscollectedFace: Boolean = false
}
