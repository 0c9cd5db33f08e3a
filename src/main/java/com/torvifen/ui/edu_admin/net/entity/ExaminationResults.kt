/*
 * Parcelable exam result for one date, holding admission status, term, type and a list of
 * TExamDateCourseScoreInfoApp entries. Gson maps ExamDate and AdmissionStatus by annotation and
 * term and type by field name. The Parcel constructor reads in the order writeToParcel writes:
 * four strings, the list size, then each element.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ExaminationResults(
    @SerializedName("ExamDate") var examDate: String,
    @SerializedName("AdmissionStatus") var admissionStatus: String,
    var term: String,
    var type: String,
    var t_ExamDateCourseScoreInfoList_app: List<TExamDateCourseScoreInfoApp>
) : Parcelable {
    /**
     * Each !! throws if the matching string was written as null, which writeString allows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // size followed by the elements, without per-element markers
        List(parcel.readInt()) { TExamDateCourseScoreInfoApp.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(examDate)
        parcel.writeString(admissionStatus)
        parcel.writeString(term)
        parcel.writeString(type)
        // The size comes before the elements so List(size) on read knows the count. An empty list
        // writes only 0.
        parcel.writeInt(t_ExamDateCourseScoreInfoList_app.size)
        for (app in t_ExamDateCourseScoreInfoList_app) {
            app.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the name Android requires. newArray returns a null-filled array of the given
     * size.
     */
    companion object CREATOR : Parcelable.Creator<ExaminationResults> {
        override fun createFromParcel(parcel: Parcel): ExaminationResults {
            return ExaminationResults(parcel)
        }

        override fun newArray(size: Int): Array<ExaminationResults?> {
            return arrayOfNulls(size)
        }
    }
}
