/*
 * Carries four string parameters as a BaseRequest.
 */
package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

data class GetStudentFileV3Request(
    val major_id: String, val reserve: String, val type: String, val version_id: String
) : BaseRequest()
