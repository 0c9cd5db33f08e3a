/*
 * Groups exam days under one exam date and makes the whole tree Parcelable. Writing is nested:
 * first the date, then the day count, then each TExamDayApp writes its own strings and sign-info
 * list. Reading follows the same order through TExamDayApp.CREATOR.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TimeResults(
    @SerializedName("ExamDate") var examDate: String,
    var t_ExamDayList_app: List<TExamDayApp>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeResults> = Creator()
    }

    class Creator : Parcelable.Creator<TimeResults> {
        override fun createFromParcel(parcel: Parcel): TimeResults {
            val examDate = parcel.readString()!!
            // List is stored as its size followed by each item without null markers
            val size = parcel.readInt()
            val list = ArrayList<TExamDayApp>(size)
            // Each call moves the parcel past one full day, including its nested list, so the loop
            // count must match the size that was written.
            for (i in 0 until size) {
                list.add(TExamDayApp.CREATOR.createFromParcel(parcel))
            }
            return TimeResults(
                examDate,
                list
            )
        }

        override fun newArray(size: Int): Array<TimeResults?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examDate)
        parcel.writeInt(t_ExamDayList_app.size)
        for (app in t_ExamDayList_app) {
            app.writeToParcel(parcel, flags)
        }
    }
}
