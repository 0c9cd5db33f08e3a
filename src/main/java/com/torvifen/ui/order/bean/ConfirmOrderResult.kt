/*
 * Order confirmation data that Android can pass between components as a Parcel. The Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them, with fee
 * as a double between the strings, or every later field is misread.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfirmOrderResult(
    var addfeeType_Name: String,
    var createDate: String,
    var fee: Double,
    var orderNum: String,
    var PayTypeName: String,
    var PayQrCode: String,
    var IsShow: String
) : Parcelable {
    /**
     * The !! assertions hold because writeToParcel writes only non-null strings, since every
     * String property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addfeeType_Name)
        parcel.writeString(createDate)
        parcel.writeDouble(fee)
        parcel.writeString(orderNum)
        parcel.writeString(PayTypeName)
        parcel.writeString(PayQrCode)
        parcel.writeString(IsShow)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Parcelable machinery finds it; newArray returns null
     * slots for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmOrderResult> {
        override fun createFromParcel(parcel: Parcel): ConfirmOrderResult {
            return ConfirmOrderResult(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmOrderResult?> {
            return arrayOfNulls(size)
        }
    }


}
