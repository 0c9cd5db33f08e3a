/*
 * Request carrying ClassGuid, EnrollId and MealGuid, each as a string.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class GetIsPlayBackRequest (
    val ClassGuid: String,
    val EnrollId: String,
    val MealGuid: String
) : BaseRequest()
