/*
 * Request extending BaseRequest with version, major and type strings plus an optional examType.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest

class CourseRequest2(var version_id: String, var major_id: String, var type: String, var examType: String = "") : BaseRequest() {//examType 有的请求没有这个字段
}
