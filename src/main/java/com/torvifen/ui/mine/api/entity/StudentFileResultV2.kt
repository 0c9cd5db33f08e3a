/*
 * Groups student file entries under a title. It parcels them as a count followed by each entry
 * written through StudentFileResult's own writeToParcel, and the Parcel constructor reads them
 * back with StudentFileResult.CREATOR.
 */
package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentFileResultV2(
    var title: String,
    var t_StudentFileInfo_app: List<StudentFileResult>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            List(parcel.readInt()) { StudentFileResult.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The size comes first so the constructor knows how many entries to read. Three entries
        // write 3, then three entry payloads.
        parcel.writeInt(t_StudentFileInfo_app.size)
        for(item in t_StudentFileInfo_app) {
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
