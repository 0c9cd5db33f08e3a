/*
 * Declares the Retrofit endpoints for scores, student papers and exam periods. Each endpoint is a
 * suspend POST that sends a ready-made JSON body and returns the reply wrapped in BaseResult, so
 * this interface fixes only paths, headers and reply types.
 */
package com.torvifen.ui.edu_admin.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.ExaminationResults
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseResult
import com.torvifen.ui.edu_admin.net.entity.GetExamDataResult
import com.torvifen.ui.edu_admin.net.entity.GetPeriodDataResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperInfoResult
import com.torvifen.ui.edu_admin.net.entity.GetStudentPaperResult
import com.torvifen.ui.edu_admin.net.entity.TimeResults
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit turns this interface into a proxy. A non-2xx reply or a network failure comes out as an
 * exception from the suspend call, not as a BaseResult.
 */
interface EduAdminApi {

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path the base URL has. Retrofit uses the Content-Type header in place of the media
     * type on the body the model builds.
     */
    @POST("/MD/StuScoreInfo/getCourseScoreInfoList")
    @Headers("Content-Type: application/json")
    suspend fun getCourseScoreInfoList(@Body requestBody: RequestBody): BaseResult<List<CourseScore>>

    /**
     * This endpoint takes the same CourseScoreRequest body as getCourseScoreInfoList; only the
     * path and the reply type differ.
     */
    @POST("/MD/StuScoreInfo/getExamDateSignInfoList")
    @Headers("Content-Type: application/json")
    suspend fun getExamDateSignInfoList(@Body requestBody: RequestBody): BaseResult<List<TimeResults>>

    @POST("/MD/StuScoreInfo/getExamDateCourseScoreInfoList")
    @Headers("Content-Type: application/json")
    suspend fun getExamDateCourseScoreInfoList(@Body requestBody: RequestBody): BaseResult<List<ExaminationResults>>

    @POST("/MD/StuPaper/getStudentPaper")
    @Headers("Content-Type: application/json")
    suspend fun getStudentPaper(@Body requestBody: RequestBody): BaseResult<GetStudentPaperResult>

    @POST("/MD/StuPaper/getStudentPaperInfo")
    @Headers("Content-Type: application/json")
    suspend fun getStudentPaperInfo(@Body requestBody: RequestBody): BaseResult<GetStudentPaperInfoResult>

    /**
     * This endpoint and the other String-typed ones below reply with a String payload inside
     * BaseResult.
     */
    @POST("/MD/StuPaper/UpdatedbStatus")
    @Headers("Content-Type: application/json")
    suspend fun UpdatedbStatus(@Body requestBody: RequestBody): BaseResult<String>

    @POST("/MD/StuPaper/UploadStudentPaperFile")
    @Headers("Content-Type: application/json")
    suspend fun UploadStudentPaperFile(@Body requestBody: RequestBody): BaseResult<String>

    /**
     * The model sends GetPeriodData a default BaseRequest2. GetExamData, GetExamCourse,
     * AckExamData and UpdateExamData get request objects built by the caller.
     */
    @POST("/MD/ExamByPeriod/GetPeriodData")
    @Headers("Content-Type: application/json")
    suspend fun GetPeriodData(@Body requestBody: RequestBody): BaseResult<List<GetPeriodDataResult>>

    @POST("/MD/ExamByPeriod/GetExamData")
    @Headers("Content-Type: application/json")
    suspend fun GetExamData(@Body requestBody: RequestBody): BaseResult<List<GetExamDataResult>>

    @POST("/MD/ExamByPeriod/GetExamCourse")
    @Headers("Content-Type: application/json")
    suspend fun GetExamCourse(@Body requestBody: RequestBody): BaseResult<List<GetExamCourseResult>>

    @POST("/MD/ExamByPeriod/AckExamData")
    @Headers("Content-Type: application/json")
    suspend fun AckExamData(@Body requestBody: RequestBody): BaseResult<String>

    @POST("/MD/ExamByPeriod/UpdateExamData")
    @Headers("Content-Type: application/json")
    suspend fun UpdateExamData(@Body requestBody: RequestBody): BaseResult<String>

}
