/*
 * Declares the Retrofit endpoints for course videos, exam courses and exam URLs. Each one is a
 * suspend POST that takes a prebuilt JSON RequestBody and returns a BaseResult envelope.
 * StudyModel builds those bodies.
 */
package com.torvifen.ui.study.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.study.net.entity.ExamResult
import com.torvifen.ui.study.net.entity.VideoResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StudyApi {
    @POST("/MD/StuCourse/getCourseDetailList")
    @Headers("Content-Type: application/json")
    suspend fun getVideoList(@Body body: RequestBody): BaseResult<List<VideoResult>>

    @POST("/MD/StuCourse/getExamCourseList")
    @Headers("Content-Type: application/json")
    suspend fun getExamCourseList(@Body body: RequestBody): BaseResult<List<ExamResult>>


    /**
     * The payload is a single String inside the BaseResult envelope.
     */
    @POST("/MD/StuCourse/GetExamUrl")
    @Headers("Content-Type: application/json")
    suspend fun GetExamUrl(@Body body: RequestBody): BaseResult<String>
}
