/*
 * Holds check type, open class type and ozId as read-only BaseRequest fields.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest

data class getLoginStatusRequest(
    val checkType: String,
    val openClassType: String,
    val ozId: String
) : BaseRequest()
