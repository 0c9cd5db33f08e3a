/*
 * Carries a paid fee record, with both amounts as Doubles, and moves it through a Parcel.
 * writeToParcel puts fee first and payMoney last, with the four strings in between. Creator reads
 * them back in exactly that order.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

data class PaidResult(
        val fee: Double,
        val feeDate: String,
        val feeType_Name: String,
        val feeYearName: String,
        val orderNum: String,
        val payMoney: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fee)
        parcel.writeString(feeDate)
        parcel.writeString(feeType_Name)
        parcel.writeString(feeYearName)
        parcel.writeString(orderNum)
        parcel.writeDouble(payMoney)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaidResult> {
        override fun createFromParcel(parcel: Parcel): PaidResult {
            // All four strings are unwrapped with !!, so a parcel holding null in any of them
            // fails with NullPointerException.
            return PaidResult(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaidResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidResult> = Creator()
    }
}
