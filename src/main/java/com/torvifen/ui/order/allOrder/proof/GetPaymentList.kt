/*
 * Pairs a payment remark, empty by default, with an optional list of FileItem.
 */
package com.torvifen.ui.order.allOrder.proof

class GetPaymentList {
    var remark: String = ""
    var fileList: ArrayList<FileItem>? = null
}
