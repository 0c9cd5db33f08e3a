/*
 * Request body pairing an order number with one proof image string.
 */
package com.torvifen.ui.order.bean

import com.torvifen.common.base.BaseRequest

class UploadProofFileRequest(var orderNum: String, var image: String) : BaseRequest()
