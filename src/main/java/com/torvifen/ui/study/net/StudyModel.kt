/*
 * A process-wide singleton that turns request objects into JSON bodies with Gson and forwards them
 * to the StudyApi proxy. The proxy is created lazily from RetrofitClient. Each method is a suspend
 * call that returns the server's BaseResult unchanged. Callers such as StudyViewModel obtain it
 * through getInstance and run the calls from coroutines.
 */
package com.torvifen.ui.study.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.study.net.entity.ExamResult
import com.torvifen.ui.study.net.entity.GetExamUrlRequest
import com.torvifen.ui.study.net.entity.VideoRequest
import com.torvifen.ui.study.net.entity.VideoResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class StudyModel : BaseModel() {
    companion object {
        @Volatile
        private var studyModel: StudyModel? = null

        fun getInstance(): StudyModel {
            return studyModel ?: synchronized(this) {
                studyModel ?: StudyModel().also {
                    studyModel = it
                }
            }
        }
    }

    /**
     * The Retrofit proxy is built on first use, not when the singleton is constructed.
     */
    private val studyApi: StudyApi by lazy {
        RetrofitClient.getInstance()
            .create(StudyApi::class.java)
    }


    suspend fun getVideoList(courseResult: TCourseInfoApp): BaseResult<List<VideoResult>> {
        return studyApi.getVideoList(
            Gson().toJson(VideoRequest(courseResult)).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        )
    }

    /**
     * Sends the same VideoRequest wrapper of the course as getVideoList, so both endpoints receive
     * an identical body for a given course.
     */
    suspend fun getExamCourseList(courseResult: TCourseInfoApp): BaseResult<List<ExamResult>> {
        return studyApi.getExamCourseList(
            Gson().toJson(VideoRequest(courseResult)).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        )
    }

    /**
     * Unlike the other calls, the request object is serialized as-is with no wrapper.
     */
    suspend fun GetExamUrl(request: GetExamUrlRequest): BaseResult<String> {
        return studyApi.GetExamUrl(
            Gson().toJson(request).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        )
    }
}
