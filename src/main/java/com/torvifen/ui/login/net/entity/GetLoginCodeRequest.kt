package com.torvifen.ui.login.net.entity

/**
 * 获取登录码请求model
 */
data class GetLoginCodeRequest (
    val phone:String
)
