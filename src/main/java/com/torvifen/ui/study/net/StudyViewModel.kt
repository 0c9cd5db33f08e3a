/*
 * Gives screens LiveData for the video list, exam course list and exam URL. Each public method
 * runs the matching StudyModel call through launchOnlyresult. It then posts the unwrapped payload
 * to its LiveData, where observers receive it. A new call replaces the previous value.
 */
package com.torvifen.ui.study.net

import androidx.lifecycle.MutableLiveData
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.study.net.entity.ExamResult
import com.torvifen.ui.study.net.entity.GetExamUrlRequest
import com.torvifen.ui.study.net.entity.VideoResult

class StudyViewModel : BaseViewModel() {
    private val studyModel: StudyModel by lazy {
        StudyModel.getInstance()
    }

    var liveDataVideoList: MutableLiveData<List<VideoResult>> = MutableLiveData()
    var liveDataExamList: MutableLiveData<List<ExamResult>> = MutableLiveData()
    var liveDataGetExamUrl: MutableLiveData<String> = MutableLiveData()

    fun getVideoList(courseResult: TCourseInfoApp) {
        // The second block receives the payload with its BaseResult envelope stripped, as its
        // assignment to a List LiveData shows. It uses setValue, which LiveData only permits on
        // the main thread.
        launchOnlyresult({
            studyModel.getVideoList(courseResult)
        }, {
            liveDataVideoList.value = it
        })
    }

    fun getExamCourseList(courseResult: TCourseInfoApp) {
        launchOnlyresult({
            studyModel.getExamCourseList(courseResult)
        }, {
            liveDataExamList.value = it
        })
    }

    fun GetExamUrl(request: GetExamUrlRequest) {
        launchOnlyresult({
            studyModel.GetExamUrl(request)
        }, {
            liveDataGetExamUrl.value = it
        })
    }
}
