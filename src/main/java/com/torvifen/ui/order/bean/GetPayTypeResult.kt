/*
 * Pay-type option with display text and a value that can be a PopListChangeData list item and,
 * being Parcelable, can be passed between Android components. text becomes the wheel text and
 * value the id.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetPayTypeResult(
    val text: String,
    val value: String
) : PopListChangeData(), Parcelable {
    /**
     * The field order must match writeToParcel, text first and then value; the !! holds because
     * both properties are non-null.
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

    companion object CREATOR : Parcelable.Creator<GetPayTypeResult> {
        override fun createFromParcel(parcel: Parcel): GetPayTypeResult {
            return GetPayTypeResult(parcel)
        }

        override fun newArray(size: Int): Array<GetPayTypeResult?> {
            return arrayOfNulls(size)
        }
    }
}
