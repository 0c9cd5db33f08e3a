/*
 * Declares the Retrofit endpoints of one backend as suspend functions, each mapping an HTTP call
 * to a typed BaseResultNew payload. Every method but one is a POST whose JSON body arrives already
 * encoded as an okhttp3 RequestBody, so Retrofit passes the request through without converting it.
 * The single GET sends its two inputs as query parameters instead. Responses are decoded into the
 * wrapper type named in each signature by whatever converter the Retrofit instance was built with.
 */
package com.torvifen.ui.newai.net

import com.torvifen.common.base.BaseResultNew
import com.torvifen.ui.newai.bean.CourseInfo
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.newai.bean.GetCourseRevisionBean
import com.torvifen.ui.newai.bean.GetPlanDataBean
import com.torvifen.ui.newai.bean.StageEvaluationBean
import com.torvifen.ui.newai.bean.StudyPlan
import com.torvifen.ui.newai.pdfList.NewGetFilesResult
import com.torvifen.ui.newai.subpage.CourseInfoDetailsBean
import com.torvifen.ui.newai.subpage.DailyClassBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

/**
 * Because every path starts with "/", Retrofit resolves it against the root of the base URL's host
 * and drops any path segment the base URL carries. Each suspend call throws HttpException on a
 * non-2xx status and lets I/O failures propagate, rather than returning a failed wrapper.
 */
interface NewApi {
    /**
     * Every endpoint sends the same two static headers. Domain-Name is not a standard HTTP header,
     * so it affects routing only if something in the client reads it.
     */
    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/GetCourseRevision")
    suspend fun GetCourseRevision(
        @Body requestBody: RequestBody
    ): BaseResultNew<ArrayList<GetCourseRevisionBean>>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/GetCourseInfo")
    suspend fun GetCourseInfo(
        @Body requestBody: RequestBody
    ): BaseResultNew<ArrayList<GetCourseInfoBean>>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/ExamPeriod/GetExamFilingPeriodList")
    suspend fun GetExamFilingPeriodList(
        @Body requestBody: RequestBody
    ): BaseResultNew<ArrayList<ExamPlanBean>>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/ExamPeriod/GetPreparationPlan")
    suspend fun GetPreparationPlan(
        @Body requestBody: RequestBody
    ): BaseResultNew<CourseInfo>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/ExamPeriod/GetStageEvaluation")
    suspend fun GetStageEvaluation(
        @Body requestBody: RequestBody
    ): BaseResultNew<StageEvaluationBean>

    /**
     * This is the only GET. Retrofit URL-encodes both values into the query string, and since
     * there is no body, the Content-Type header describes nothing here.
     */
    @Headers("Domain-Name: new", "Content-Type: application/json")
    @GET("/api/StuPersonalizedConfig/LoadStuPersonalizedCourseConfig")
    suspend fun LoadStuPersonalizedCourseConfig(
        @Query("examDate") examDate: String,
        @Query("courseWareCode") courseWareCode: String
    ): BaseResultNew<StudyPlan>

    /**
     * This endpoint and five later ones declare a plain String payload, so callers receive the raw
     * string value and nothing typed.
     */
    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuPersonalizedConfig/SetCourseConfig")
    suspend fun SetCourseConfig(
        @Body requestBody: RequestBody
    ): BaseResultNew<String>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/ExamPeriod/GetPlanDataLog")
    suspend fun GetPlanDataLog(
        @Body requestBody: RequestBody
    ): BaseResultNew<GetPlanDataBean>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/GetCourseInfoDetails")
    suspend fun GetCourseInfoDetails(
        @Body requestBody: RequestBody
    ): BaseResultNew<ArrayList<CourseInfoDetailsBean>>

    /**
     * Unlike the list endpoints above, this declares List rather than java.util.ArrayList, so
     * callers get only the read-only interface type.
     */
    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/GetTeachingMaterialsList")
    suspend fun getTeachingMaterialsList(
        @Body body: RequestBody
    ): BaseResultNew<List<NewGetFilesResult>>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/GetExamUrl")
    suspend fun GetExamUrl(
        @Body body: RequestBody
    ): BaseResultNew<String>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/DailyClassroom/GetDailyClassParameter")
    suspend fun GetDailyClassParameter(
        @Body body: RequestBody
    ): BaseResultNew<DailyClassBean>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/DailyClassroom/GetDailyCourseUrl")
    suspend fun GetDailyCourseUrl(
        @Body body: RequestBody
    ): BaseResultNew<String>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuPersonalizedConfig/AddEvaluationLog")
    suspend fun AddEvaluationLog(
        @Body body: RequestBody
    ): BaseResultNew<String>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/ExamPeriod/GetCurrentExamPeriod")
    suspend fun GetCurrentExamPeriod(
        @Body body: RequestBody
    ): BaseResultNew<String>

    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/StuCourse/CkeckOzArrears")
    suspend fun CkeckOzArrears(
        @Body body: RequestBody
    ): BaseResultNew<String>

    /**
     * The payload is typed Any, so its JSON structure is not fixed here and callers must check the
     * runtime type of the data themselves.
     */
    @Headers("Domain-Name: new", "Content-Type: application/json")
    @POST("/api/PublicAccounts/GetStuPublicAccountsPictures")
    suspend fun GetStuPublicAccountsPictures(
        @Body body: RequestBody
    ): BaseResultNew<Any>
}
