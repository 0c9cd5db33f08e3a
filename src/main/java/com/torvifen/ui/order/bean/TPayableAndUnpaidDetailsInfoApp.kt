/*
 * Parcelable record of one fee type's year, average, total, unpaid and paid amounts, so it can
 * travel in Android Bundles or Intents. The Parcel constructor must read fields in the same order
 * that writeToParcel writes them, and the Android framework calls CREATOR to rebuild instances.
 */
package com.torvifen.ui.order.bean

import android.os.Parcel
import android.os.Parcelable

/** 应付未付明细  */
data class TPayableAndUnpaidDetailsInfoApp(
    val avgfee: Double,//平均费用
    val fee: Double,//金额
    val feeType_Name: String,//费用类型名
    val feeYearName: String,//年份
    val notPay: Double,//未付金额
    val payMoney: Double//已付金额
) : Parcelable {
    /**
     * A null string in the parcel makes the !! reads throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * The order is two doubles, two strings, then two doubles; reordering breaks the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(avgfee)
        parcel.writeDouble(fee)
        parcel.writeString(feeType_Name)
        parcel.writeString(feeYearName)
        parcel.writeDouble(notPay)
        parcel.writeDouble(payMoney)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TPayableAndUnpaidDetailsInfoApp> {
        override fun createFromParcel(parcel: Parcel): TPayableAndUnpaidDetailsInfoApp {
            return TPayableAndUnpaidDetailsInfoApp(parcel)
        }

        override fun newArray(size: Int): Array<TPayableAndUnpaidDetailsInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
