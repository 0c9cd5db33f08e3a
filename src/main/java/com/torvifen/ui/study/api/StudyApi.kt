/*
 * Retrofit service with two suspend POST calls, each sending a caller-built JSON RequestBody and
 * returning a BaseResult that wraps a list of course entries.
 */
package com.torvifen.ui.study.api

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.study.entity.ExamResult
import com.torvifen.ui.study.entity.VideoResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StudyApi {

    /**
     * 课件列表
     */
    @POST("/MD/StuCourse/getCourseDetailList")
    @Headers("Content-Type: application/json")
    suspend fun getVideoList(@Body requestBody: RequestBody): BaseResult<List<VideoResult>>

    /**
     * 考试列表
     */
    @POST("/MD/StuCourse/getExamCourseList")
    @Headers("Content-Type: application/json")
    suspend fun getExamCourseList(@Body requestBody: RequestBody): BaseResult<List<ExamResult>>
}
