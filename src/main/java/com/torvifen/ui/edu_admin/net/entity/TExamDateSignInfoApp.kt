package com.torvifen.ui.edu_admin.net.entity

import android.os.Parcel
import android.os.Parcelable

data class TExamDateSignInfoApp(
    var ExamDate: String,
    var ExamDay: String,
    var ExamDayText: String,
    var ExamTime: String,
    var courseName: String
):Parcelable {
    /**
     * All five fields are strings, so a mismatched order would not fail. It would silently swap
     * values, so createFromParcel must read in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ExamDate)
        out.writeString(ExamDay)
        out.writeString(ExamDayText)
        out.writeString(ExamTime)
        out.writeString(courseName)
    }

    /**
     * 0: nothing here carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TExamDateSignInfoApp> {
        override fun createFromParcel(parcel: Parcel): TExamDateSignInfoApp {
            return TExamDateSignInfoApp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TExamDateSignInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
