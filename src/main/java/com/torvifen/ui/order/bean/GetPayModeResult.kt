/*
 * Text/value option that can fill a PopListChangeData picker and, being Parcelable, travel in an
 * Intent or Bundle. text supplies the wheel text and value the id handed back for the chosen item.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetPayModeResult(
    val text: String,
    val value: String

) : PopListChangeData(), Parcelable {
    /**
     * Reads text and then value, the same order writeToParcel writes them; the !! holds because
     * neither property can be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun getWheelText(): String = text
    override fun getValueOrId(): String = value

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<GetPayModeResult> {
        override fun createFromParcel(parcel: Parcel): GetPayModeResult {
            return GetPayModeResult(parcel)
        }

        override fun newArray(size: Int): Array<GetPayModeResult?> {
            return arrayOfNulls(size)
        }
    }
}
