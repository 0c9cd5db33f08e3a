/*
 * Represents one status option shown in a popup list.
 */
package com.torvifen.ui.live.entity

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetQjStatusResult(
    val extend1: String,
    val text: String,
    val value: String
) : PopListChangeData() {
    override fun getWheelText(): String {
        return  text
    }

    /**
     * The value, not extend1, serves as the option's id.
     */
    override fun getValueOrId(): String {
        return value
    }
}
