/*
 * Exposes a course's video list and exam course list to the UI as LiveData, filled by calls
 * delegated to the shared StudyModel. Each get method starts a request through launchOnlyresult
 * and writes the returned list into its own LiveData, so observers update when the result arrives.
 */
package com.torvifen.ui.study.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.study.entity.ExamResult
import com.torvifen.ui.study.entity.VideoResult
import com.torvifen.ui.study.model.StudyModel

class StudyViewModel : BaseViewModel() {

    private val studyModel: StudyModel by lazy { StudyModel.getInstance() }

    //视频列表
    var liveDataVideoList: MutableLiveData<List<VideoResult>> = MutableLiveData()

    //考试课程列表
    var liveDataExamList: MutableLiveData<List<ExamResult>> = MutableLiveData()

    /**
     * 请求网络并将结果写入视频列表
     */
    fun getVideoList(courseResult: TCourseInfoApp) {
        // The first lambda runs the suspend network call. The second receives the unwrapped list,
        // not the BaseResult, and stores it.
        launchOnlyresult(
            { studyModel.getVideoList(courseResult) },
            { liveDataVideoList.value = it }
        )
    }

    /**
     * 请求网络并将结果写入考试课程列表
     */
    fun getExamCourseList(courseResult: TCourseInfoApp) {
        launchOnlyresult(
            { studyModel.getExamCourseList(courseResult) },
            { liveDataExamList.value = it }
        )
    }
}
