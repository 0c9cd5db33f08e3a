package com.torvifen.ui.edu_admin.net.entity

import android.os.Parcel
import android.os.Parcelable

data class TExamDateCourseScoreInfoApp(
    var ExamDate: String,
    var AdmissionStatus: String,
    var IsPass: Int,
    var courseName: String,
    var finalScore: String
    ):Parcelable {
    /**
     * IsPass is the only Int and sits third, between strings. createFromParcel must read string,
     * string, int, string, string in this order, or the values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ExamDate)
        out.writeString(AdmissionStatus)
        out.writeInt(IsPass)
        out.writeString(courseName)
        out.writeString(finalScore)
    }

    /**
     * 0: no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TExamDateCourseScoreInfoApp> {
        override fun createFromParcel(parcel: Parcel): TExamDateCourseScoreInfoApp {
            return TExamDateCourseScoreInfoApp(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TExamDateCourseScoreInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
