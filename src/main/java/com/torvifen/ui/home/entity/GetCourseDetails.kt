/*
 * Course-detail request on BaseRequest2; all four identifiers may be null.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

class GetCourseDetails(val courseCode: String?, var course_id: String?, val examType: String?,var studentCourseID: String?) :
    BaseRequest2() {

}
