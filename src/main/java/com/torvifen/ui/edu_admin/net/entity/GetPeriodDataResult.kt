package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetPeriodDataResult(
    val ExamDate: String
) : PopListChangeData() {
    /**
     * ExamDate is both label and value, so equal dates are indistinguishable.
     */
    override fun getWheelText(): String {
       return ExamDate
    }

    override fun getValueOrId(): String {
        return ExamDate
    }
}
