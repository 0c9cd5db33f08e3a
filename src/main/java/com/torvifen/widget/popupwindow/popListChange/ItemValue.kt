/*
 * Plain list entry whose text is shown in the list and whose value is returned as the value or id.
 */
package com.torvifen.widget.popupwindow.popListChange

class ItemValue(
    var text: String,
    var value: String,
) : PopListChangeData() {
    override fun getWheelText(): String {
        return text
    }

    override fun getValueOrId(): String {
        return value
    }
}
