/*
 * Gson-mapped exam record; PK_Id lacks SerializedName, so its field name is the JSON key.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
data class GetExamDataResult(
    @SerializedName("BatchId") val batchId: String,
    @SerializedName("ExamDate") val examDate: String,
    @SerializedName("ExamState") val examState: Int,
    @SerializedName("ExaminationList") val examinationList: List<Examination>,
    val PK_Id: String,
    @SerializedName("StudentAck") val studentAck: Int
){
    /**
     * Like choose below, it is left out of data class equality and copy; both start false.
     */
    var recyclerVisiable = false
    var choose = false
}
