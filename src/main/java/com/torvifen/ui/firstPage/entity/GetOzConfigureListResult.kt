package com.torvifen.ui.firstPage.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The "0" defaults apply only to direct construction; unparcelling always passes every value.
 */
data class GetOzConfigureListResult(
    var HideTeacherByAPP: String?,
    var OpenLBBrushQuestion: String?,
    var IsHideOther_PayFees: String?,
    var IsShowFeeInfo: String = "0",
    var AppDisplayH5OnlineSchool: String = "0",
    var IsFaceRecognitionLogin: String = "0",
    var DailyClassUnlock: String = "0"
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOzConfigureListResult> = object : Parcelable.Creator<GetOzConfigureListResult> {
            override fun createFromParcel(parcel: Parcel): GetOzConfigureListResult {
                // Reads must follow writeToParcel's order exactly. The last four fields are
                // non-null, so a null read there throws.
                return GetOzConfigureListResult(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GetOzConfigureListResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This write order is the layout createFromParcel reads back. Add or reorder fields in both
     * places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(HideTeacherByAPP)
        parcel.writeString(OpenLBBrushQuestion)
        parcel.writeString(IsHideOther_PayFees)
        parcel.writeString(IsShowFeeInfo)
        parcel.writeString(AppDisplayH5OnlineSchool)
        parcel.writeString(IsFaceRecognitionLogin)
        parcel.writeString(DailyClassUnlock)
    }

    override fun describeContents(): Int {
        return 0
    }
}
