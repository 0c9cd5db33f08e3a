/*
 * Request carrying version, major and type identifiers as strings, extending BaseRequest.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest

class CourseScoreRequest(
    var version_id: String,
    var major_id: String,
    var type: String,
): BaseRequest()
