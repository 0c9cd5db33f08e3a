package com.torvifen.ui.login.net.entity

import com.torvifen.common.base.BaseRequest

/**
 * RestPasswordRequest
 */
class RestPasswordRequest(
    //手机号码
    var mobile:String,
    //密码
    var pwd:String,
    //验证码
    var yzm:String
) : BaseRequest()
