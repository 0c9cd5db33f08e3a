/*
 * Holds one major record and implements Parcelable by hand, so it can be passed between Android
 * components; ConfirmAdapter shows five of its fields.
 */
package com.torvifen.ui.newai.popup.bean

import android.os.Parcel
import android.os.Parcelable

class AllMajorBean (
    val bkSchool: String,
    val edtClassTypeName: String,
    val enterDate: String,
    val majorId: Int,
    val majorName: String,
    val studyTypeName: String,
    val type: Int,
    val versionId: Int,
    val versionName: String,
    val userCard: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the ten fields in constructor order; createFromParcel must read them back in exactly
     * this order and type, or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(bkSchool)
            writeString(edtClassTypeName)
            writeString(enterDate)
            writeInt(majorId)
            writeString(majorName)
            writeString(studyTypeName)
            writeInt(type)
            writeInt(versionId)
            writeString(versionName)
            writeString(userCard)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllMajorBean> = object : Parcelable.Creator<AllMajorBean> {
            override fun createFromParcel(parcel: Parcel): AllMajorBean {
                // Reads mirror writeToParcel one for one: string, string, string, int, string,
                // string, int, int, string, string.
                return AllMajorBean(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AllMajorBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
