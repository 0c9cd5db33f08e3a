/*
 * Fetches a course's video list or exam course list by serializing the course into a JSON request
 * body and posting it through a Retrofit-created StudyApi. One shared instance is handed out by
 * getInstance, which uses double-checked locking. The API proxy is built lazily on first use. Both
 * fetch methods wrap the course in the same VideoRequest type, so the two endpoints receive the
 * same JSON shape.
 */
package com.torvifen.ui.study.model

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.study.api.StudyApi
import com.torvifen.ui.study.entity.ExamResult
import com.torvifen.ui.study.entity.VideoRequest
import com.torvifen.ui.study.entity.VideoResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StudyModel : BaseModel() {

    companion object {
        /**
         * Volatile makes a thread that skips the lock see the fully built instance.
         */
        @Volatile
        private var studyModel: StudyModel? = null

        fun getInstance(): StudyModel {
            if (studyModel == null) {
                synchronized(this) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (studyModel == null)
                        studyModel = StudyModel()
                }
            }

            return studyModel!!
        }
    }

    private val studyApi: StudyApi by lazy {
        RetrofitClient.getInstance().create(StudyApi::class.java)
    }

    /**
     * 根据课程信息获取课程详情（视频列表）
     */
    suspend fun getVideoList(courseResult: TCourseInfoApp): BaseResult<List<VideoResult>> {
        var requestBody =
            Gson().toJson(VideoRequest(courseResult)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return studyApi.getVideoList(requestBody)
    }

    /**
     * 根据课程信息获取考试课程列表
     */
    suspend fun getExamCourseList(courseResult: TCourseInfoApp): BaseResult<List<ExamResult>> {
        var requestBody =
            Gson().toJson(VideoRequest(courseResult)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return studyApi.getExamCourseList(requestBody)
    }
}
