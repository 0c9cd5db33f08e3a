/*
 * Carries a review decision for one stop-study record, with rejection reason, image and refund
 * account details, all as non-null strings.
 */
package com.torvifen.ui.changeOrderMajor.entity

import com.torvifen.common.base.BaseRequest2

data class ChangeMajorRequest(
    var stopStudyId: String,
    var reviewStatus: String,
    var rejectRemark: String,//审核驳回理由
    var image: String,//上传图片
    var payMode: String,//退费方式
    var khm: String,//开户名
    var khh: String,//开户行
    var khsk: String,//收款账号
) : BaseRequest2()
