/*
 * Holds one paid order's details and lets them travel inside a Parcel, as used for Intent extras
 * or Bundles. writeToParcel writes the fourteen fields in declaration order, and the nested
 * Creator reads them back in that same order. Both lists must change together, or every field
 * after a mismatch is read from the wrong slot. The static CREATOR field is what the platform
 * looks up to rebuild the object.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

data class PaidDetailsResult(
    var title: String,
    var createDate: String,
    var fee: String,
    var feeDate: String,
    var feeType_Names: String,
    var orderNum: String,
    var orderStatus: Int,
    var payMoney: String,
    var proofUrl: String?,
    var receiptUrl: String?,
    var invoiceurl: String?,
    var isMb: String?,
    var IsSplit: String,
    var enroll_id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(createDate)
        parcel.writeString(fee)
        parcel.writeString(feeDate)
        parcel.writeString(feeType_Names)
        parcel.writeString(orderNum)
        // orderStatus is the only Int. The reader must call readInt at exactly this position,
        // between orderNum and payMoney, or every later string shifts.
        parcel.writeInt(orderStatus)
        parcel.writeString(payMoney)
        // These four nullable strings may be written as null, and createFromParcel reads them
        // without !!, so null survives the round trip for them only.
        parcel.writeString(proofUrl)
        parcel.writeString(receiptUrl)
        parcel.writeString(invoiceurl)
        parcel.writeString(isMb)
        parcel.writeString(IsSplit)
        parcel.writeString(enroll_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaidDetailsResult> {
        override fun createFromParcel(parcel: Parcel): PaidDetailsResult {
            // Reads fields in write order. Each !! throws NullPointerException if the parcel holds
            // null in that slot.
            return PaidDetailsResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaidDetailsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidDetailsResult> = Creator()
    }
}
