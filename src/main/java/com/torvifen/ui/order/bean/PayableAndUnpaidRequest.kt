package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest2

/**
 * 按支付状态查询订单的请求
 */
class PayableAndUnpaidRequest(var payStatus: String) : BaseRequest2()
