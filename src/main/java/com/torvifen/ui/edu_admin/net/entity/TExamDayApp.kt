/*
 * Holds one exam day, read from JSON through Gson key mappings, and carries it between Android
 * components as a Parcelable. writeToParcel writes the three strings, then the sign-info count and
 * each entry. Creator.createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TExamDayApp (
    @SerializedName("ExamDate") var examDate: String,
    @SerializedName("ExamDay") var examDay: String,
    @SerializedName("ExamDayText") var examDayText: String,
    var t_ExamDateSignInfoList_app: List<TExamDateSignInfoApp>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TExamDayApp> = Creator()
    }

    class Creator : Parcelable.Creator<TExamDayApp> {
        override fun createFromParcel(parcel: Parcel): TExamDayApp {
            // Fields are read in the order writeToParcel writes them, and a null read here throws
            // NullPointerException.
            val examDate = parcel.readString()!!
            val examDay = parcel.readString()!!
            val examDayText = parcel.readString()!!
            // List is stored as its size followed by each item without null markers
            val size = parcel.readInt()
            val list = ArrayList<TExamDateSignInfoApp>(size)
            // A written size of 2 makes this loop consume exactly two entries before the object is
            // built.
            for (i in 0 until size) {
                list.add(TExamDateSignInfoApp.CREATOR.createFromParcel(parcel))
            }
            return TExamDayApp(
                examDate,
                examDay,
                examDayText,
                list)
        }

        override fun newArray(size: Int): Array<TExamDayApp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examDate)
        parcel.writeString(examDay)
        parcel.writeString(examDayText)
        parcel.writeInt(t_ExamDateSignInfoList_app.size)
        for (app in t_ExamDateSignInfoList_app) {
            app.writeToParcel(parcel, flags)
        }
    }
}
