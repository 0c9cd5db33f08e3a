/*
 * Carries a single image string, ImgData, as a BaseRequest.
 */
package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

data class CollectFaceTemplateRequest(
    val ImgData: String
) : BaseRequest()
