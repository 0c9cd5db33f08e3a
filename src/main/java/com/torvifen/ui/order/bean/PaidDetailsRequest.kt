package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

/**
 * 这是一个 订单请求体 bean
 */
data class PaidDetailsRequest(
        val orderNum: String
):BaseRequest()
