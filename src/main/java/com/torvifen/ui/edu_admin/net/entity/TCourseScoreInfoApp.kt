/*
 * Holds one course's score record as parsed by Gson and lets it travel between Android components
 * as a Parcelable. Gson fills isPass from the JSON key "IsPass" and every other property from a
 * key equal to its name. writeToParcel and CREATOR.createFromParcel must agree on order: seven
 * strings first, then six ints, each in declaration order.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TCourseScoreInfoApp(
    @SerializedName("IsPass") val isPass: String,
    val checkLookName: String,
    val courseCode: String,
    val courseName: String,
    val coursePoint: String,
    val finalScore: String,
    val isNetCourse: String,
    val isShowCheckLookName: Int,
    val isShowCourseCode: Int,
    val isShowCoursePoint: Int,
    val isShowFinalScore: Int,
    val isShowIsNetCourse: Int,
    val isShowIsPass: Int
):Parcelable {
    /**
     * Returns 0 because no property is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding or moving a property means changing the write here and the read at the same position
     * in createFromParcel, or every later value lands in the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isPass)
        out.writeString(checkLookName)
        out.writeString(courseCode)
        out.writeString(courseName)
        out.writeString(coursePoint)
        out.writeString(finalScore)
        out.writeString(isNetCourse)
        out.writeInt(isShowCheckLookName)
        out.writeInt(isShowCourseCode)
        out.writeInt(isShowCoursePoint)
        out.writeInt(isShowFinalScore)
        out.writeInt(isShowIsNetCourse)
        out.writeInt(isShowIsPass)
    }

    companion object CREATOR : Parcelable.Creator<TCourseScoreInfoApp> {
        override fun createFromParcel(parcel: Parcel): TCourseScoreInfoApp {
            // A null string read from the parcel becomes "", so the non-null String properties
            // never receive null.
            return TCourseScoreInfoApp(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TCourseScoreInfoApp?> {
            return arrayOfNulls(size)
        }
    }
}
