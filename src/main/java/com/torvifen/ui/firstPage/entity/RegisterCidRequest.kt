package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

/**
 *    desc   : 获取通知cid
 */
data class RegisterCidRequest (

     val phonecid:String

):BaseRequest()
