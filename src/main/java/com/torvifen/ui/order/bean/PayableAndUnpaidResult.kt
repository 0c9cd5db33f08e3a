/*
 * Wraps a list of payable or unpaid detail entries and a Double total for passing through a
 * Parcel. The list goes out as a count followed by each entry's own writeToParcel, then the total.
 * Creator reads the count, rebuilds that many entries through
 * TPayableAndUnpaidDetailsInfoApp.CREATOR, then reads the total.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

data class PayableAndUnpaidResult(
    val t_PayableAndUnpaidDetailsInfoList_app: List<TPayableAndUnpaidDetailsInfoApp>,
    val total: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 先写入数量，再逐项写入（不带空值标记）
        parcel.writeInt(t_PayableAndUnpaidDetailsInfoList_app.size)
        // Entries are written back to back with no separators. Each entry's createFromParcel must
        // consume exactly what its writeToParcel wrote, or later entries and total are misread.
        for (app in t_PayableAndUnpaidDetailsInfoList_app) {
            app.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayableAndUnpaidResult> {
        override fun createFromParcel(parcel: Parcel): PayableAndUnpaidResult {
            // With a count of 3, three entries are read before total. With a count of 0, the list
            // stays empty and total is read next.
            val size = parcel.readInt()
            val list = ArrayList<TPayableAndUnpaidDetailsInfoApp>(size)
            for (i in 0 until size) {
                list.add(TPayableAndUnpaidDetailsInfoApp.CREATOR.createFromParcel(parcel))
            }
            val total = parcel.readDouble()
            return PayableAndUnpaidResult(list, total)
        }

        override fun newArray(size: Int): Array<PayableAndUnpaidResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayableAndUnpaidResult> = Creator()
    }
}
