package com.torvifen.ui.live.entity

import android.os.Parcel
import android.os.Parcelable

data class TLiveInfoApp(
    val ClassBeginDate: String?,
    val ClassGuid: String?,
    val MealGuid: String?,
    val EnrollId: String?,
    val ClassBeginTime: String?,
    val ClassEndDate: String?,
    val ClassEndTime: String?,
    val ClassName: String?,
    val ClassTimeSpan: String?,
    val LiveState: String?,
    val LiveType: String?,
    val TeacherName: String?,
    val Week: Int?,
    val imgUrl: String?,
    val liveUrl: String?,
    val AuditState: String?,
    val Status: String,
    val IsEvaluate: String?,
    val RoomName: String?,
    val RoomAddr: String?,
    val IsSupPlayback: String?,
    val IsClassFile: String?,
    val IsFaceChecked: String?,
    val ClassTypeName: String?,
    var AssignmentCode: String?,
    var ExamUrl: String?,
    var BrushQuestionsUrl: String?

) : Parcelable {

    /**
     * Fields are written in constructor order. Adding a field means adding it at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ClassBeginDate)
        parcel.writeString(ClassGuid)
        parcel.writeString(MealGuid)
        parcel.writeString(EnrollId)
        parcel.writeString(ClassBeginTime)
        parcel.writeString(ClassEndDate)
        parcel.writeString(ClassEndTime)
        parcel.writeString(ClassName)
        parcel.writeString(ClassTimeSpan)
        parcel.writeString(LiveState)
        parcel.writeString(LiveType)
        parcel.writeString(TeacherName)
        // Presence flag 1 followed by the value, or a single 0 when absent
        parcel.writeInt(Week?.also { parcel.writeInt(1) } ?: 0)
        parcel.writeString(imgUrl)
        parcel.writeString(liveUrl)
        parcel.writeString(AuditState)
        // Status is the only non-nullable field. The reader asserts it is non-null.
        parcel.writeString(Status)
        parcel.writeString(IsEvaluate)
        parcel.writeString(RoomName)
        parcel.writeString(RoomAddr)
        parcel.writeString(IsSupPlayback)
        parcel.writeString(IsClassFile)
        parcel.writeString(IsFaceChecked)
        parcel.writeString(ClassTypeName)
        parcel.writeString(AssignmentCode)
        parcel.writeString(ExamUrl)
        parcel.writeString(BrushQuestionsUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TLiveInfoApp> {
        override fun createFromParcel(parcel: Parcel): TLiveInfoApp {
            // Arguments are positional and must follow the exact order of writeToParcel. One
            // swapped or missing read shifts every later field. Week is read as a flag, then the
            // value only when the flag is non-zero. Status uses !! because it is never written as
            // null.
            return TLiveInfoApp(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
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
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TLiveInfoApp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TLiveInfoApp> = Creator()
    }
}
