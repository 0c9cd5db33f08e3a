/*
 * Asks for a course's revisions by code, name and plan type.
 */
package com.torvifen.ui.newai.bean

class GetCourseRevisionRequest : NewBaseRequest() {
    var courseCode: String? = ""
    var courseName: String? = ""
    var planType = 0
}
