/*
 * Request that adds a single major_id string to BaseRequest.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest

class CourseRequest(var major_id: String) : BaseRequest() {
}
