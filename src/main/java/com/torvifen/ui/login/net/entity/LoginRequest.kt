package com.torvifen.ui.login.net.entity

/**
 * LoginRequest
 */
data class LoginRequest (
    var username: String,
    var password: String,
    var phone: String,
    var phonecode: String,
    var logintype: String
)
