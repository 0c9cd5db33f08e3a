package com.torvifen.ui.newai.subpage

import com.torvifen.ui.newai.bean.NewBaseRequest

/**
 * NewBaseRequest body carrying only dailyResourceCode, empty until the caller sets it.
 */
class GetCurrentExamPeriodRequest : NewBaseRequest() {
    var dailyResourceCode: String = ""

}
