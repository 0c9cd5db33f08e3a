/*
 * Data-class request whose equals and hashCode compare only createDate, not anything held by
 * BaseRequest2.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

data class LearnReportRequest2(
    val createDate: String
) : BaseRequest2()
