package com.torvifen.ui.login.net.entity

/**
 * The /MD/LoginInfo/Login answer: the student's id, the token handed to the H5 pages, and the
 * account type ("2" is a registered, not yet enrolled, account).
 */
data class LoginResult(
    var personId: String?,
    var token: String,
    var userType: String?
)
