/*
 * Holds a registration download response parsed by Gson, where three fields take capitalized JSON
 * keys through SerializedName, and lets it move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The receipt
 * list and isSignTreaty are each wrapped in a presence flag, and CREATOR is the entry point the
 * platform uses to rebuild instances.
 */
package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.ui.order.bean.PaidDetailsResult

data class RegistrationDownloadResult(
    @com.google.gson.annotations.SerializedName("IsSplit") val isSplit: String?,
    @com.google.gson.annotations.SerializedName("ReceiptList") val receiptList: List<PaidDetailsResult>?,
    @com.google.gson.annotations.SerializedName("SignTreatyUrl") val signTreatyUrl: String?,
    val bkSchool: String?,
    val educationName: String?,
    val enterDate: String?,
    val isSignTreaty: Int?,
    val majorName: String?,
    val url: String?,
    val versionName: String?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { PaidDetailsResult.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isSplit)
        // A null list writes only the flag 0. A list of two receipts writes 1, then 2, then each
        // receipt's own parcel data in order, which the constructor reads back through
        // PaidDetailsResult.CREATOR.
        if (receiptList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiptList.size)
            for (item in receiptList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(signTreatyUrl)
        parcel.writeString(bkSchool)
        parcel.writeString(educationName)
        parcel.writeString(enterDate)
        // Reordering any write here or in the constructor shifts every later read, so the fields
        // after it would be decoded from the wrong data.
        if (isSignTreaty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isSignTreaty)
        }
        parcel.writeString(majorName)
        parcel.writeString(url)
        parcel.writeString(versionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationDownloadResult> {
        override fun createFromParcel(parcel: Parcel): RegistrationDownloadResult {
            return RegistrationDownloadResult(parcel)
        }

        override fun newArray(size: Int): Array<RegistrationDownloadResult?> {
            return arrayOfNulls(size)
        }
    }
}
