package com.torvifen.ui.mine.entity

import java.io.Serializable

/**
 * Serializable with no declared serialVersionUID, so adding or renaming fields changes the stream
 * identity. Every field defaults to an empty string, never null.
 */
class MyResult : Serializable {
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

    var personId: String = ""//身份证号码

    var politic: String = ""

    var qq: String = ""

    var rxrq: String = ""

    var sexName: String = ""

    var studentNo: String = ""

    var studentState_name: String = ""

    var studyTypeName: String = ""

    var subSchoolName: String = ""

    var versionName: String = ""
}
