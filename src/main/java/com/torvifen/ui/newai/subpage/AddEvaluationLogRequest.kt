package com.torvifen.ui.newai.subpage

import com.torvifen.ui.newai.bean.NewBaseRequest

/**
 * Request body extending NewBaseRequest; every field starts as an empty string.
 */
class AddEvaluationLogRequest:NewBaseRequest() {
     var courseWareCode: String=""
     var examDate: String=""
     var type:String=""
}
