package com.torvifen.ui.edu_admin.net.entity

data class GetExamDataResult(
    val BatchId: String,
    val ExamDate: String,
    val ExamState: Int,
    val ExaminationList: List<Examination>,
    val PK_Id: String,
    val StudentAck: Int
){
    /**
     * Body properties stay outside equals and copy, so copies reset both to false.
     */
    var recyclerVisiable = false
    var choose = false
}
