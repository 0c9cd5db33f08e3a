/*
 * Parcelable record for one student file entry, made of strings and two nullable Ints. The Parcel
 * constructor and writeToParcel must read and write the fields in exactly the same order, so any
 * added, removed or reordered field must be changed in both places.
 */
package com.torvifen.ui.mine.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 实体
 */
data class StudentFileResult(
    var fileType_name: String?,
    var id: String?,
    var imgurl: String?,
    var remark: String?,
    var status: Int?,
    var statusText: String?,
    var studentstatus: Int?,
    var fileType_id: String?
) : Parcelable {

    /**
     * Reads the fields in declaration order. Each nullable Int is preceded by a flag: a flag of 0
     * yields null, and any other flag means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType_name)
        parcel.writeString(id)
        parcel.writeString(imgurl)
        parcel.writeString(remark)
        // The presence flag goes before the value. For example, status 3 writes 1 then 3, while a
        // null status writes only 0. This matches the constructor's two-read branch.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(statusText)
        if (studentstatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studentstatus!!)
        }
        parcel.writeString(fileType_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentFileResult> {
        override fun createFromParcel(parcel: Parcel): StudentFileResult {
            return StudentFileResult(parcel)
        }

        override fun newArray(size: Int): Array<StudentFileResult?> {
            return arrayOfNulls(size)
        }
    }
}
