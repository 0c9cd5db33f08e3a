package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

/**
 * 修改视频观看次数
 */
data class ChangeWatchVideoNumRequest(
    var studentCourseID: String
) : BaseRequest2()
