/*
 * A request that adds a single codes string to BaseRequest.
 */
package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

data class GetOzConfigureListRequest(
    val codes: String,
) : BaseRequest()
