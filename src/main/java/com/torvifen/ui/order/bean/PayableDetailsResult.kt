/*
 * Holds a fee total, a paid total and a list of payable-detail items, and flattens them into an
 * Android Parcel. writeToParcel writes two doubles, then an int item count, then each item. The
 * Parcel constructor reads them back in the same order, so a change on one side must be made on
 * the other too.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

data class PayableDetailsResult(
        val feeTotal: Double,
        val payMoneyTotal: Double,
        val t_PayableDetailsInfo_app: List<TPayableDetailsInfoApp>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            mutableListOf<TPayableDetailsInfoApp>().apply {
                // The count written by writeToParcel sets how many items are read back, so a count
                // of 0 gives an empty list.
                repeat(parcel.readInt()) {
                    add(TPayableDetailsInfoApp.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(feeTotal)
        parcel.writeDouble(payMoneyTotal)
        parcel.writeInt(t_PayableDetailsInfo_app.size)
        t_PayableDetailsInfo_app.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayableDetailsResult> {
        override fun createFromParcel(parcel: Parcel): PayableDetailsResult {
            return PayableDetailsResult(parcel)
        }

        override fun newArray(size: Int): Array<PayableDetailsResult?> {
            return arrayOfNulls(size)
        }
    }
}
