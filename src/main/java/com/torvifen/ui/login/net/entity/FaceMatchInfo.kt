package com.torvifen.ui.login.net.entity

import java.io.Serializable

/**
 * /MD/LoginInfo/GetFaceMatchOnlyInfo: state 1 means a face photo was collected and awaits review;
 * registered (not enrolled) students skip face login.
 */
data class FaceMatchInfo(
    var state: Int,
    var isRegisterStudent: Boolean
) : Serializable
