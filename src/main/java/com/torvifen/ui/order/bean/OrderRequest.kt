/*
 * Single-order request on BaseRequest; a plain class, so it has no generated equals or copy.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

class OrderRequest(
    var orderNum: String
) : BaseRequest()
