/*
 * Exposes the education admin screens' remote data as LiveData. Each public fetch method hands
 * launchOnlyresult a request block on the shared EduAdminModel, or on a new HomeModel for the
 * version list, plus a callback that writes the result into one matching LiveData field that the
 * UI observes. Only the course-score fetch does more than store the result: it carries each course
 * type's expanded state over from the previous list into the new one. Calls do not depend on one
 * another and may run in any order.
 */
package com.torvifen.ui.edu_admin.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.edu_admin.net.entity.AckExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.ExaminationResults
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseResult
import com.torvifen.ui.edu_admin.net.entity.GetExamDataRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamDataResult
import com.torvifen.ui.edu_admin.net.entity.GetPeriodDataResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperInfoResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperResult
import com.torvifen.ui.edu_admin.net.entity.TimeResults
import com.torvifen.ui.edu_admin.net.entity.UpdateExamDataRequset
import com.torvifen.ui.edu_admin.net.entity.UploadStudentPaperFileRequest
import com.torvifen.ui.home.net.HomeModel
import com.torvifen.ui.selectMajor.entity.VersionAndMajor

class EduAdminViewModel : BaseViewModel(){

    val TAG = "EduAdminViewModel"
    /**
     * Created on first use by any fetch method except getVersionAndMajor, which builds its own
     * HomeModel on every call.
     */
    private val eduAdminModel : EduAdminModel by lazy { EduAdminModel.getInstance() }

    //所有数据
    var versionAndMajorLiveList = MutableLiveData<List<VersionAndMajor>>()
    /**
     * These fields are var, so an observer attached before a field is reassigned keeps watching
     * the old instance; each setter assigns .value, which LiveData allows only on the main thread.
     */
    var courseScoreLiveData = MutableLiveData<List<CourseScore>>()
    var timeLiveData = MutableLiveData<List<TimeResults>>()
    var examinationListLiveData = MutableLiveData<List<ExaminationResults>>()
    var liveDataGetStudentPaper = MutableLiveData<GetStudentPaperResult>()
    var liveDataGetStudentPaperInfo = MutableLiveData<GetStudentPaperInfoResult>()
    var liveDataUpdatedbStatus = MutableLiveData<String>()
    var liveDataUploadStudentPaperFile = MutableLiveData<String>()
    var liveDataGetPeriodData = MutableLiveData<List<GetPeriodDataResult>>()
    var liveDataGetExamData = MutableLiveData<List<GetExamDataResult>>()
    var liveDataGetExamCourse = MutableLiveData<List<GetExamCourseResult>>()
    var liveDataAckExamData = MutableLiveData<String>()
    var liveDataUpdateExamData = MutableLiveData<String>()

    //版本列表加载
    fun getVersionAndMajor() {
        // The first block produces the result and the second receives it, so whatever
        // launchOnlyresult passes as it lands directly in the field.
        launchOnlyresult(
            {HomeModel().getVersionAndMajorList() },
            {versionAndMajorLiveList.value = it}
        )
    }


    //获取课程成绩列表
    fun getCourseScoreInfoList(version_id: String,major_id: String,type: String) {
        launchOnlyresult(
            {eduAdminModel.getCourseScoreInfoList(version_id,major_id,type) },
            { list ->
                //沿用旧列表中同类型条目的展开状态
                try {
                    // An empty old list has indices 0..-1, so first is 0 and last is -1; the range
                    // check below then skips the loop. A null old value skips it through the safe
                    // calls.
                    courseScoreLiveData.value?.indices?.first?.let {
                        var rangeItem = it
                        courseScoreLiveData.value?.indices?.last?.let{
                            val size = it
                            if (rangeItem <= size) {
                                // Walks every old index from first to last; for each one, every
                                // new item with the same courseTypeName takes that item's
                                // showRecycler. If the old list repeats a name, the later entry
                                // wins. Example: old [A shown, B hidden] and new [B, A, C] give B
                                // hidden and A shown, while C keeps whatever showRecycler it
                                // arrived with.
                                do {
                                    val item = rangeItem
                                    rangeItem++
                                    list?.let{
                                        for (i in it.indices) {
                                            if (courseScoreLiveData.value!![item].courseTypeName == it[i].courseTypeName) {
                                                it[i].showRecycler = courseScoreLiveData.value!![item].showRecycler
                                            }
                                        }
                                    }
                                }while (item != size)
                            }
                        }
                    }
                }catch (exception: Exception) {

                }
                // The value is replaced only after the copy, because the loop reads the old list
                // through courseScoreLiveData.value.
                courseScoreLiveData.value = list
            }
        )
    }

    //获取考期和考期状态
    fun getExamDateSignInfoList(version_id: String,major_id: String,type: String) {
        launchOnlyresult(
            {eduAdminModel.getExamDateSignInfoList(version_id,major_id,type)	 },
            {timeLiveData.value = it}
        )
    }

    fun getExamDateCourseScoreInfoList(version_id: String,major_id: String,type: String) {
        launchOnlyresult(
            {eduAdminModel.getExamDateCourseScoreInfoList(version_id,major_id,type)},
            {examinationListLiveData.value = it}
        )
    }

    fun getStudentPaper() {
        launchOnlyresult(
            {eduAdminModel.getStudentPaper() },
            {liveDataGetStudentPaper.value = it}
        )
    }

    fun getStudentPaperInfo() {
        launchOnlyresult(
            {eduAdminModel.getStudentPaperInfo() },
            {liveDataGetStudentPaperInfo.value = it}
        )
    }

    fun UpdatedbStatus() {
        launchOnlyresult(
            {eduAdminModel.UpdatedbStatus() },
            {liveDataUpdatedbStatus.value = it}
        )
    }

    fun UploadStudentPaperFile(request: UploadStudentPaperFileRequest) {
        launchOnlyresult(
            {eduAdminModel.UploadStudentPaperFile(request) },
            {liveDataUploadStudentPaperFile.value = it}
        )
    }

    fun GetPeriodData() {
        launchOnlyresult(
            {eduAdminModel.GetPeriodData() },
            {liveDataGetPeriodData.value = it}
        )
    }

    fun GetExamData(request: GetExamDataRequest){
        launchOnlyresult(
            {eduAdminModel.GetExamData(request) },
            {liveDataGetExamData.value = it}
        )
    }


    fun GetExamCourse(request: GetExamCourseRequest){
        launchOnlyresult(
            {eduAdminModel.GetExamCourse(request) },
            {liveDataGetExamCourse.value = it}
        )
    }

    fun AckExamData(request: AckExamDataRequest){
        launchOnlyresult(
            {eduAdminModel.AckExamData(request) },
            {liveDataAckExamData.value = it}
        )
    }

    fun UpdateExamData(request: UpdateExamDataRequset){
        launchOnlyresult(
            {eduAdminModel.UpdateExamData(request) },
            {liveDataUpdateExamData.value = it}
        )
    }

    /**
     * An index held on the ViewModel for the UI to read and write; no method in this class reads
     * or changes it.
     */
    var periodDataIndex = 0

}
