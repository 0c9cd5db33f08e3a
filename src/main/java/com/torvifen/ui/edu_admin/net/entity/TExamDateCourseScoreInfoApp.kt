/*
 * Carries one exam-date course score entry from Gson-parsed JSON and across Android components as
 * a Parcelable. ExamDate, AdmissionStatus and IsPass map from capitalized JSON keys, while
 * courseName and finalScore map from keys equal to their names. The properties are var, so a
 * holder may change them after parsing or unparceling.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TExamDateCourseScoreInfoApp(
    @SerializedName("ExamDate") var examDate: String,
    @SerializedName("AdmissionStatus") var admissionStatus: String,
    @SerializedName("IsPass") var isPass: Int,
    var courseName: String,
    var finalScore: String
    ):Parcelable {
    /**
     * isPass is the only Int and sits third, between strings. createFromParcel must read string,
     * string, int, string, string in this order, or the values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(examDate)
        out.writeString(admissionStatus)
        out.writeInt(isPass)
        out.writeString(courseName)
        out.writeString(finalScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TExamDateCourseScoreInfoApp> {
        override fun createFromParcel(parcel: Parcel): TExamDateCourseScoreInfoApp {
            // Strings that arrive as null are replaced with "", while isPass is read as a plain
            // int in third position.
            return TExamDateCourseScoreInfoApp(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<TExamDateCourseScoreInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
