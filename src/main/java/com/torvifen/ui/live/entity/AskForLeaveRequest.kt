/*
 * Request carrying ClassGuid, leave status QjStatus and free-text Remarks.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class AskForLeaveRequest(
    val ClassGuid: String,
    val QjStatus: String,
    val Remarks: String
) : BaseRequest()
