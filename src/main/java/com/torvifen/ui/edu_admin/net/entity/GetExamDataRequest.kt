/*
 * Request body holding only an exam date, extending BaseRequest2.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest2

data class GetExamDataRequest(
    val examDate: String
) : BaseRequest2()
