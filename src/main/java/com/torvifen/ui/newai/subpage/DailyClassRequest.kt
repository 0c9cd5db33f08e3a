package com.torvifen.ui.newai.subpage

import com.torvifen.ui.newai.bean.NewBaseRequest

/**
 * NewBaseRequest body; both identifiers default to empty strings until set.
 */
class DailyClassRequest : NewBaseRequest() {
    var courseId: String = ""
    var dailyResourceCode: String = ""


}
