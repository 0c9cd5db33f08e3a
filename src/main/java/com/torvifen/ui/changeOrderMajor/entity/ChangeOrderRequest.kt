/*
 * Holds the same review and refund fields as ChangeMajorRequest, but keyed by refund_id, built on
 * BaseRequest, and without data-class equality or copy.
 */
package com.torvifen.ui.changeOrderMajor.entity

import com.torvifen.common.base.BaseRequest

class ChangeOrderRequest(
    var refund_id: String,
    var reviewStatus: String,
    var rejectRemark: String,//审核驳回理由
    var image: String,//上传图片
    var payMode: String,//退费方式
    var khm: String,//开户名
    var khh: String,//开户行
    var khsk: String,//收款账号
) : BaseRequest()
