/*
 * Adapts a createDate string to PopListChangeData, returning it as both the item's value and its
 * wheel text.
 */
package com.torvifen.ui.home.entity

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class LearnReportHistroyResult(
    val createDate: String
) : PopListChangeData(){
    override fun getValueOrId(): String {
        return createDate
    }

    override fun getWheelText(): String {
        return createDate
    }
}
