/*
 * Holds one exam sign-up entry and passes it between Android components as a Parcelable made of
 * five strings. Gson maps four properties from capitalized JSON keys and courseName from a key
 * equal to its own name.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TExamDateSignInfoApp(
    @SerializedName("ExamDate") var examDate: String,
    @SerializedName("ExamDay") var examDay: String,
    @SerializedName("ExamDayText") var examDayText: String,
    @SerializedName("ExamTime") var examTime: String,
    var courseName: String
):Parcelable {
    /**
     * All five values are strings, written in declaration order; createFromParcel reads them back
     * in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(examDate)
        out.writeString(examDay)
        out.writeString(examDayText)
        out.writeString(examTime)
        out.writeString(courseName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TExamDateSignInfoApp> {
        override fun createFromParcel(parcel: Parcel): TExamDateSignInfoApp {
            // orEmpty turns a null read into "", keeping every property non-null.
            return TExamDateSignInfoApp(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<TExamDateSignInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
