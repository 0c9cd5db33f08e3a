/*
 * Parcelable group of student file entries under a title. writeToParcel writes the title, then the
 * list size, then each entry's fields inline. The Parcel constructor reads them back in that same
 * sequence.
 */
package com.torvifen.ui.mine.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentFileResultV2(
    var title: String,
    var t_StudentFileInfo_app: List<StudentFileResult>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { StudentFileResult.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(t_StudentFileInfo_app.size)
        // Entries are written with no class header, which is why the constructor reads them
        // through StudentFileResult's CREATOR.
        for (item in t_StudentFileInfo_app) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentFileResultV2> {
        override fun createFromParcel(parcel: Parcel): StudentFileResultV2 {
            return StudentFileResultV2(parcel)
        }

        override fun newArray(size: Int): Array<StudentFileResultV2?> {
            return arrayOfNulls(size)
        }
    }
}
