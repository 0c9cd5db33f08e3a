/*
 * Request built from a TCourseInfoApp that copies its course_id when constructed.
 */
package com.torvifen.ui.study.net.entity

import com.torvifen.common.base.BaseRequest
import com.torvifen.ui.home.entity.TCourseInfoApp

class VideoRequest (var courseResult:TCourseInfoApp):
    BaseRequest() {

    /**
     * Read once at construction, so reassigning courseResult later leaves this value unchanged.
     */
    var course_id: String? = courseResult.course_id


}
