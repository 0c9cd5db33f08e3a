/*
 * Holds one text and value pair for a pop-up list, and lets it pass through a Parcel. The list
 * shows text and uses value as the id. Both are written and read back in that order.
 */
package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetFileTypeListResult(
    val text: String, val value: String
) : PopListChangeData(), Parcelable {
    
    override fun getWheelText(): String {
        return text
    }
    
    override fun getValueOrId(): String {
        return value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetFileTypeListResult> {
        /**
         * text is read before value, matching writeToParcel. A null read throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): GetFileTypeListResult {
            return GetFileTypeListResult(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetFileTypeListResult?> {
            return arrayOfNulls(size)
        }
    }
}
