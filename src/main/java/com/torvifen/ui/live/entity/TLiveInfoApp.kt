/*
 * Carries one live class session record parsed from JSON by Gson, and lets Android pass it between
 * components as a Parcelable. Gson fills the fields by their serialized keys. writeToParcel
 * flattens them in constructor order, and Creator.createFromParcel rebuilds the object by reading
 * the same sequence back into the positional constructor. The two sides share nothing but the
 * parcel, so the order of writes and reads is the only contract between them.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * The last three properties are var, so they can change after parsing, while equality and copy
 * cover all 27 constructor properties. imgUrl and liveUrl carry no SerializedName, so Gson maps
 * them from JSON keys spelled exactly like the property names.
 */
data class TLiveInfoApp(
    @SerializedName("ClassBeginDate") val classBeginDate: String?,
    @SerializedName("ClassGuid") val classGuid: String?,
    @SerializedName("MealGuid") val mealGuid: String?,
    @SerializedName("EnrollId") val enrollId: String?,
    @SerializedName("ClassBeginTime") val classBeginTime: String?,
    @SerializedName("ClassEndDate") val classEndDate: String?,
    @SerializedName("ClassEndTime") val classEndTime: String?,
    @SerializedName("ClassName") val className: String?,
    @SerializedName("ClassTimeSpan") val classTimeSpan: String?,
    @SerializedName("LiveState") val liveState: String?,
    @SerializedName("LiveType") val liveType: String?,
    @SerializedName("TeacherName") val teacherName: String?,
    @SerializedName("Week") val week: Int?,
    val imgUrl: String?,
    val liveUrl: String?,
    @SerializedName("AuditState") val auditState: String?,
    @SerializedName("Status") val status: String,
    @SerializedName("IsEvaluate") val isEvaluate: String?,
    @SerializedName("RoomName") val roomName: String?,
    @SerializedName("RoomAddr") val roomAddr: String?,
    @SerializedName("IsSupPlayback") val isSupPlayback: String?,
    @SerializedName("IsClassFile") val isClassFile: String?,
    @SerializedName("IsFaceChecked") val isFaceChecked: String?,
    @SerializedName("ClassTypeName") val classTypeName: String?,
    @SerializedName("AssignmentCode") var assignmentCode: String?,
    @SerializedName("ExamUrl") var examUrl: String?,
    @SerializedName("BrushQuestionsUrl") var brushQuestionsUrl: String?

) : Parcelable {

    // Writes every property in declaration order. Adding, removing or reordering a property needs
    // the same change in createFromParcel, or every later read shifts onto the wrong value.
    // writeString accepts null, so week is the only property that needs its own presence marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(classBeginDate)
        parcel.writeString(classGuid)
        parcel.writeString(mealGuid)
        parcel.writeString(enrollId)
        parcel.writeString(classBeginTime)
        parcel.writeString(classEndDate)
        parcel.writeString(classEndTime)
        parcel.writeString(className)
        parcel.writeString(classTimeSpan)
        parcel.writeString(liveState)
        parcel.writeString(liveType)
        parcel.writeString(teacherName)
        // Presence flag 1 followed by the value, or a single 0 when absent
        parcel.writeInt(week?.also { parcel.writeInt(1) } ?: 0)
        parcel.writeString(imgUrl)
        parcel.writeString(liveUrl)
        parcel.writeString(auditState)
        // status is the only non-nullable property, and the reader asserts non-null at this same
        // position, so a null written here makes unparcelling throw.
        parcel.writeString(status)
        parcel.writeString(isEvaluate)
        parcel.writeString(roomName)
        parcel.writeString(roomAddr)
        parcel.writeString(isSupPlayback)
        parcel.writeString(isClassFile)
        parcel.writeString(isFaceChecked)
        parcel.writeString(classTypeName)
        parcel.writeString(assignmentCode)
        parcel.writeString(examUrl)
        parcel.writeString(brushQuestionsUrl)
    }

    // Returns 0 because the object holds only strings and an int, with no file descriptors to
    // flag.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TLiveInfoApp> {
        override fun createFromParcel(parcel: Parcel): TLiveInfoApp {
            // Arguments are read in exactly the order writeToParcel wrote them. For week, the
            // marker is read first: 0 gives null, and any other value means the next int is the
            // week. For example, a parcel holding 1 then 3 yields week 3 and consumes two ints.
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
         * Supplies a typed array whose slots all start as null, for Android to fill when it
         * unparcels lists of these objects.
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
