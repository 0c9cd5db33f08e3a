package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetPeriodDataResult(
    @SerializedName("ExamDate") val examDate: String
) : PopListChangeData() {
    /**
     * examDate is both label and value, so equal dates are indistinguishable.
     */
    override fun getWheelText(): String {
       return examDate
    }

    override fun getValueOrId(): String {
        return examDate
    }
}
