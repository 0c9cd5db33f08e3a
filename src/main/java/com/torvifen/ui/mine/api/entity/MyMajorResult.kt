package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable

data class MyMajorResult(val BkSchool: String, val educationName: String,
                         val enterDate: String, val examineeNo: String,
                         val majorName: String, val studyTypeName: String,
                         val title: String, val EdtClassTypeName: String,
                         val ClassName: String, val StudentNo: String): Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MyMajorResult> = Creator()
    }

    // Reads the fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<MyMajorResult> {
        override fun createFromParcel(parcel: Parcel): MyMajorResult = MyMajorResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int): Array<MyMajorResult?> = arrayOfNulls(size)
    }

    /**
     * 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The write order is the wire layout. A new field must go at the same position here and in
     * createFromParcel, or every later field is read into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(BkSchool)
        out.writeString(educationName)
        out.writeString(enterDate)
        out.writeString(examineeNo)
        out.writeString(majorName)
        out.writeString(studyTypeName)
        out.writeString(title)
        out.writeString(EdtClassTypeName)
        out.writeString(ClassName)
        out.writeString(StudentNo)
    }

}
