package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

/**
 * 获取错题集
 */
data class GetWrongQuestionSetForAPPRequest(
    val dataId: String
) : BaseRequest2()
