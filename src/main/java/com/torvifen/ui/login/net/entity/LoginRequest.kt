package com.torvifen.ui.login.net.entity

import com.google.gson.annotations.SerializedName

/**
 * LoginRequest
 */
data class LoginRequest (
    @SerializedName("username") var userName: String,
    @SerializedName("password") var passWord: String,
    var phone: String,
    var phonecode: String,
    @SerializedName("logintype") var loginType: String
)
