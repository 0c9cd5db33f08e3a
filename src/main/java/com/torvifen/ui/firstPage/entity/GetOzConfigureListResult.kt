/*
 * Carries a set of string configuration flags and makes them Parcelable, so an instance can be
 * passed between Android components. writeToParcel stores all seven fields in declaration order,
 * and CREATOR rebuilds an instance by reading them back by position in that same order, so both
 * sides must change together.
 */
package com.torvifen.ui.firstPage.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetOzConfigureListResult(
    @JvmField var HideTeacherByAPP: String?,
    @JvmField @SerializedName("OpenLBBrushQuestion") var openLBBrushQuestion: String?,
    var IsHideOther_PayFees: String?,
    @JvmField var IsShowFeeInfo: String = "0",
    @SerializedName("AppDisplayH5OnlineSchool") var appDisplayH5OnlineSchool: String = "0",
    @SerializedName("IsFaceRecognitionLogin") var isFaceRecognitionLogin: String = "0",
    @SerializedName("DailyClassUnlock") var dailyClassUnlock: String = "0"
) : Parcelable {
    fun getHideTeacherByAPP() = HideTeacherByAPP
    fun getOpenLBBrushQuestion() = openLBBrushQuestion
    fun getIsShowFeeInfo() = IsShowFeeInfo
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOzConfigureListResult> = object : Parcelable.Creator<GetOzConfigureListResult> {
            override fun createFromParcel(parcel: Parcel): GetOzConfigureListResult {
                // Reads fields by position. The first three may be null, but the last four are
                // non-null properties, so they are never written as null and the !! assertions
                // hold.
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
     * This write order is the read order in createFromParcel, so adding or reordering a field must
     * be done in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(HideTeacherByAPP)
        parcel.writeString(openLBBrushQuestion)
        parcel.writeString(IsHideOther_PayFees)
        parcel.writeString(IsShowFeeInfo)
        parcel.writeString(appDisplayH5OnlineSchool)
        parcel.writeString(isFaceRecognitionLogin)
        parcel.writeString(dailyClassUnlock)
    }

    override fun describeContents(): Int {
        return 0
    }
}
