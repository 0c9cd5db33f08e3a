/*
 * Parcelable summary of one fee type with two amount subtotals and a nested list of
 * TPayableDetailsInfoAppX entries. writeToParcel flattens the list as a count followed by each
 * entry's own fields. CREATOR.createFromParcel reads the same sequence back and hands each entry
 * to TPayableDetailsInfoAppX.CREATOR.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

/** 应付明细  */
data class TPayableDetailsInfoApp(
    val feeSubtotal: Double,
    val ftype: Int,//费用类型id
    val ftypeName: String,//费用类型名
    val payMoneySubtotal: Double,//金额
    val t_PayableDetailsInfoList_app: List<TPayableDetailsInfoAppX>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(feeSubtotal)
        parcel.writeInt(ftype)
        parcel.writeString(ftypeName)
        parcel.writeDouble(payMoneySubtotal)
        // This size prefix tells createFromParcel how many nested entries follow; an empty list
        // writes 0 and no entries.
        parcel.writeInt(t_PayableDetailsInfoList_app.size)
        for (i in t_PayableDetailsInfoList_app) {
            i.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TPayableDetailsInfoApp> {
        override fun createFromParcel(parcel: Parcel): TPayableDetailsInfoApp {
            val feeSubtotal = parcel.readDouble()
            val ftype = parcel.readInt()
            val ftypeName = parcel.readString()!!
            val payMoneySubtotal = parcel.readDouble()
            // Reads the count that writeToParcel wrote; for example, 3 means three entries are
            // read next, in the order they were written.
            val listSize = parcel.readInt()
            val t_PayableDetailsInfoList_app  = ArrayList<TPayableDetailsInfoAppX>(listSize)
            for (i in 0 until listSize){
                t_PayableDetailsInfoList_app.add(TPayableDetailsInfoAppX.CREATOR.createFromParcel(parcel))
            }
            return TPayableDetailsInfoApp(feeSubtotal,ftype,ftypeName,payMoneySubtotal,t_PayableDetailsInfoList_app)
        }

        override fun newArray(size: Int): Array<TPayableDetailsInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
