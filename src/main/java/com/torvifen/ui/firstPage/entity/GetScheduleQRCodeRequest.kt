/*
 * Request that extends BaseRequest with a meal id and a class begin date and time.
 */
package com.torvifen.ui.firstPage.entity

import com.torvifen.common.base.BaseRequest

data class GetScheduleQRCodeRequest(
    val MealGuid:String, //餐次id
    val ClassBeginDate :String,
    val ClassBeginTime: String
) : BaseRequest()
