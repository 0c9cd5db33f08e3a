package com.torvifen.ui.login.entity

/**
 * The older login copy's request body: the login name and password.
 */
class LoginRequest(var username: String, var password: String)
