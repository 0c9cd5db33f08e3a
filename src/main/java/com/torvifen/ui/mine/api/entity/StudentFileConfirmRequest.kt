/*
 * Request carrying the id of one student file to confirm.
 */
package com.torvifen.ui.mine.api.entity

import com.torvifen.common.base.BaseRequest

data class StudentFileConfirmRequest(
    val studentFile_id: String
) : BaseRequest()
