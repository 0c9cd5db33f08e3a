/*
 * Request body carrying one image string plus the BaseRequest fields.
 */
package com.torvifen.ui.login.net

import com.torvifen.common.base.BaseRequest

class PicRequest(
    val imageData: String,
) : BaseRequest()
