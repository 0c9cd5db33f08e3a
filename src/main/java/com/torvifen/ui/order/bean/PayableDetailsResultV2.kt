/*
 * Holds a payable-details record that is also a PopListChangeData entry, showing title as its
 * wheel text and major_id as its value. writeToParcel writes, in order, three strings, two
 * doubles, three more strings, an int item count and then each item. The Parcel constructor reads
 * the same sequence, so moving a field on one side shifts every field read after it.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class PayableDetailsResultV2(
        var title: String,
        var studentStateName: String,
        var studentStateId: String,
        var feeTotal: Double,
        var payMoneyTotal: Double,
        var major_id: String,
        var version_id: String,
        var type:String,
        var t_PayableDetailsInfo_app: List<TPayableDetailsInfoApp>
) : PopListChangeData(), Parcelable {
    /**
     * Each readString()!! throws NullPointerException if the string read is null. writeToParcel
     * only writes the non-null String properties, so a round trip through this class fills every
     * slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
            mutableListOf<TPayableDetailsInfoApp>().apply {
                // The count written just before the items sets how many are read back, so a count
                // of 0 gives an empty list.
                repeat(parcel.readInt()) {
                    add(TPayableDetailsInfoApp.CREATOR.createFromParcel(parcel))
                }
            }) {
    }

    override fun getWheelText(): String {
        return title
    }

    override fun getValueOrId(): String {
        return major_id.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(studentStateName)
        parcel.writeString(studentStateId)
        parcel.writeDouble(feeTotal)
        parcel.writeDouble(payMoneyTotal)
        parcel.writeString(major_id)
        parcel.writeString(version_id)
        parcel.writeString(type)
        parcel.writeInt(t_PayableDetailsInfo_app.size)
        t_PayableDetailsInfo_app.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayableDetailsResultV2> {
        override fun createFromParcel(parcel: Parcel): PayableDetailsResultV2 {
            return PayableDetailsResultV2(parcel)
        }

        override fun newArray(size: Int): Array<PayableDetailsResultV2?> {
            return arrayOfNulls(size)
        }
    }
}
