/*
 * Carries course_id, copied once from the given course when the request is built.
 */
package com.torvifen.ui.study.entity

import com.torvifen.common.base.BaseRequest
import com.torvifen.ui.home.entity.TCourseInfoApp

class VideoRequest(var courseResult: TCourseInfoApp) : BaseRequest() {
    var course_id: String? = courseResult.course_id
}
