package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

/**
 * 上传头像请求参数
 */
data class UpLoadProfileImgRequest(
    //图片base64
    val image: String
) :  BaseRequest()
