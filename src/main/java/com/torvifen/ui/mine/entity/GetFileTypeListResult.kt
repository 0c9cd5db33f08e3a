/*
 * Parcelable text and value pair that serves as a PopListChangeData item.
 */
package com.torvifen.ui.mine.entity

import android.os.Parcelable
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetFileTypeListResult(
    val text: String,
    val value: String
):PopListChangeData(),Parcelable{
    /**
     * Supplies text as the wheel label.
     */
    override fun getWheelText(): String {
        return text
    }

    /**
     * Returns value as it is, with no number conversion.
     */
    override fun getValueOrId(): String {
        return value
    }
}
