/*
 * Request payload holding a single student file id, sent as a BaseRequest.
 */
package com.torvifen.ui.mine.entity

import com.torvifen.common.base.BaseRequest

data class StudentFileConfirmRequest(
    val studentFile_id: String
) : BaseRequest()
