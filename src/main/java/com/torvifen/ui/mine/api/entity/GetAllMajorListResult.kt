/*
 * Holds one major entry that a pop-up list can show, and that can be passed between Android
 * components through a Parcel. The list shows majorName and uses major_id, turned into a string,
 * as the value.
 */
package com.torvifen.ui.mine.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

data class GetAllMajorListResult(
    var BkSchool: String,
    var educationName: String,
    var majorCode: String,
    var majorName: String,
    var major_id: Int,
    var type: Int,
    var version_id: Int
) : PopListChangeData(), Parcelable {
    
    override fun getWheelText(): String {
        return majorName
    }
    
    override fun getValueOrId(): String {
        return major_id.toString()
    }

    /**
     * The order here must match createFromParcel: four strings, then three ints. Changing one side
     * alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BkSchool)
        parcel.writeString(educationName)
        parcel.writeString(majorCode)
        parcel.writeString(majorName)
        parcel.writeInt(major_id)
        parcel.writeInt(type)
        parcel.writeInt(version_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAllMajorListResult> {
        override fun createFromParcel(parcel: Parcel): GetAllMajorListResult {
            // Each !! turns a null string read into an exception, because the constructor accepts
            // only non-null strings.
            return GetAllMajorListResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GetAllMajorListResult?> {
            return arrayOfNulls(size)
        }
    }
}
