/*
 * Request whose single added field, createDate, stays mutable after construction on a BaseRequest2
 * subclass.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

class LearnReportHistoryRequest(
    var createDate: String
) : BaseRequest2()
