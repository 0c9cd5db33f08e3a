/*
 * Request carrying one paytype string, built on BaseRequest2 rather than BaseRequest.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest2

data class GetPayTypeRequest(
    val paytype: String
) : BaseRequest2()
