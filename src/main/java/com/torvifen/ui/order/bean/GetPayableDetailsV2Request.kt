/*
 * Request whose only own field, isStandardFee, is sent as a string over BaseRequest.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

data class GetPayableDetailsV2Request(
    val isStandardFee: String
) : BaseRequest()
