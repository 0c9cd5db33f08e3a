/*
 * Request holding only one field, the class identifier ClassGuid.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class GetScheduleRecordInfoRequest(val ClassGuid:String) : BaseRequest()
