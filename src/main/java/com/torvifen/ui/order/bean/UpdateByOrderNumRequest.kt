/*
 * Request body carrying one order number, extending BaseRequest.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

class UpdateByOrderNumRequest(var orderNum: String) : BaseRequest()
