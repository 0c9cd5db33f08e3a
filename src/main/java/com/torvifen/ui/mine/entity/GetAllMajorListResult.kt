/*
 * Parcelable major record that serves as an item in a PopListChangeData list.
 */
package com.torvifen.ui.mine.entity

import android.os.Parcelable
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAllMajorListResult(
    var BkSchool: String,
    var educationName: String,
    var majorCode: String,
    var majorName: String,
    var major_id: Int,
    var type: Int,
    var version_id: Int
):PopListChangeData(),Parcelable{
    /**
     * Supplies majorName as the wheel text.
     */
    override fun getWheelText(): String {
        return majorName
    }

    /**
     * Turns the numeric major_id into a string, so 12 becomes "12".
     */
    override fun getValueOrId(): String {
        return major_id.toString()
    }
}
