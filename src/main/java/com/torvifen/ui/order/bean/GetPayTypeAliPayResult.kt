/*
 * Text/value item for a PopListChangeData picker; unlike the other pay-type results it is not
 * Parcelable.
 */
package com.torvifen.ui.order.bean

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetPayTypeAliPayResult(
    val text: String,
    val value: String
) : PopListChangeData() {
    override fun getWheelText(): String = text
    override fun getValueOrId(): String = value
}
