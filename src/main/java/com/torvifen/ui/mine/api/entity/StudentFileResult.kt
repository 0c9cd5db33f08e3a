/*
 * Describes one student file entry, with its image URL, type, status and pixel dimensions, parsed
 * by Gson and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must treat the twelve fields in the same order. The two nullable Ints carry a
 * presence flag, while width, height and size are written bare.
 */
package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentFileResult(
    var fileType_name: String?,
    var id: String?,
    var imgurl: String?,
    var remark: String?,
    var status: Int?,
    var statusText: String?,
    var studentstatus: Int?,
    var fileType_id: String?,
    var width: Int,
    var height: Int,
    var size: Int,
    @com.google.gson.annotations.SerializedName("NoneduClass_Id") var noneduClass_Id:String
) : Parcelable {
    // Nullable Ints are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileType_name)
        parcel.writeString(id)
        parcel.writeString(imgurl)
        parcel.writeString(remark)
        // Copying the var into a local lets the compiler smart-cast it to Int, which it will not
        // do for a mutable property.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(statusText)
        val studentstatus = this.studentstatus
        // A null studentstatus writes just 0, while a value of 3 writes 1 then 3.
        if (studentstatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studentstatus)
        }
        parcel.writeString(fileType_id)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(size)
        // Written last, so the constructor reads it last and asserts with !! that it is present.
        parcel.writeString(noneduClass_Id)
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
