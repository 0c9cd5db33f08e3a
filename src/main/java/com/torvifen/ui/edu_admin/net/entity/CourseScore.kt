/*
 * Parcelable course-score group: a count, a type name, a list of TCourseScoreInfoApp entries and a
 * showRecycler int. writeToParcel and the Parcel constructor must use the same order: count, name,
 * list size, each element, then showRecycler.
 */
package com.torvifen.ui.edu_admin.net.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseScore(
    var count: Int,
    var courseTypeName: String,
    var t_CourseScoreInfoList_app: List<TCourseScoreInfoApp>,
    var showRecycler: Int
) : Parcelable {
    /**
     * Reads fields back in the order they were written. The !! throws if courseTypeName was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,

        // size followed by the elements, without per-element markers
        List(parcel.readInt()) { TCourseScoreInfoApp.CREATOR.createFromParcel(parcel) },

        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(courseTypeName)
        // The size goes first so the reader knows how many elements to read. An empty list writes
        // only 0.
        parcel.writeInt(t_CourseScoreInfoList_app.size)
        for (app in t_CourseScoreInfoList_app) {
            // Each element is written inline, so its reader must read back exactly what this
            // writes.
            app.writeToParcel(parcel, flags)
        }
        parcel.writeInt(showRecycler)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Parcelable creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<CourseScore> {
        override fun createFromParcel(parcel: Parcel): CourseScore {
            return CourseScore(parcel)
        }

        override fun newArray(size: Int): Array<CourseScore?> {
            return arrayOfNulls(size)
        }
    }
}
