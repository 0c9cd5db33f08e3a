/*
 * Base list entry; choose holds "1" when selected and "0" otherwise.
 */
package com.torvifen.widget.popupwindow.popListChange

abstract class PopListChangeData {
    abstract fun getWheelText(): String
    abstract fun getValueOrId(): String

    var choose = "0"
}
