/*
 * A request carrying a class id and image data on top of BaseRequest.
 */
package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

data class CheckFaceTempalerRequest(
    val ClassId: String, //班级id
    val ImgData: String,
) : BaseRequest()
