/*
 * Mutable request on BaseRequest that ties one order and remark to an optional FileItem list, null
 * unless set.
 */
package com.torvifen.ui.order.allOrder.proof

import com.torvifen.common.base.BaseRequest

data class SavePaymentBatchRequest(
    var Enroll_id: String,
    var OrderNum: String,
    var Type: String,
    /**
     * 备注信息
     */
    var Remark: String,

    /**
     * 文件列表
     */
    var FileList: ArrayList<FileItem>? = null,
) : BaseRequest()
