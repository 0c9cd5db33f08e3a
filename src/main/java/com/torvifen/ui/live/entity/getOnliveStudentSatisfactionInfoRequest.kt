package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

/**
 * 直播-获取学生评价信息
 */
data class getOnliveStudentSatisfactionInfoRequest(
    val classGuid: String,
    val enrollId: String
) : BaseRequest()
