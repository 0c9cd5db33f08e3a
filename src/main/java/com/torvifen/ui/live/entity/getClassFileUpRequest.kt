/*
 * Request body that names a class by classGuid, built on BaseRequest.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getClassFileUpRequest(
    val classGuid: String
) : BaseRequest()
