/*
 * Request data class whose four fields are all strings, extending BaseRequest.
 */
package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

data class GetStudentFileV3Request(
    val major_id: String,
    val reserve: String,
    val type: String,
    val version_id: String
): BaseRequest()
