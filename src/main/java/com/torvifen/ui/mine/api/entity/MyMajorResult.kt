package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable

data class MyMajorResult(@com.google.gson.annotations.SerializedName("BkSchool") val bkSchool: String, val educationName: String,
                         val enterDate: String, val examineeNo: String,
                         val majorName: String, val studyTypeName: String,
                         val title: String, @com.google.gson.annotations.SerializedName("EdtClassTypeName") val edtClassTypeName: String,
                         @com.google.gson.annotations.SerializedName("ClassName") val className: String, @com.google.gson.annotations.SerializedName("StudentNo") val studentNo: String): Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MyMajorResult> = Creator()
    }

    // Reads the fields in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<MyMajorResult> {
        override fun createFromParcel(parcel: Parcel): MyMajorResult = MyMajorResult(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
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
        out.writeString(bkSchool)
        out.writeString(educationName)
        out.writeString(enterDate)
        out.writeString(examineeNo)
        out.writeString(majorName)
        out.writeString(studyTypeName)
        out.writeString(title)
        out.writeString(edtClassTypeName)
        out.writeString(className)
        out.writeString(studentNo)
    }

}
