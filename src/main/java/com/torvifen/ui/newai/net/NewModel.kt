/*
 * Wraps NewApi in a process-wide singleton that turns typed request objects into JSON bodies
 * before each call. Each method builds a fresh Gson and serializes its argument. It then wraps the
 * text as a RequestBody with media type application/json; charset=utf-8, forwards it to the
 * same-named NewApi method and returns the result unchanged. The Retrofit proxy is created lazily,
 * on the first request through any method. No method catches errors, so HTTP and I/O exceptions
 * reach the caller's coroutine.
 */
package com.torvifen.ui.newai.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseResultNew
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.home.entity.getTeachingMaterialsListRequest
import com.torvifen.ui.newai.bean.CourseInfo
import com.torvifen.ui.newai.bean.CourseInfoRequestBean
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.newai.bean.GetCourseInfoRequest
import com.torvifen.ui.newai.bean.GetCourseRevisionBean
import com.torvifen.ui.newai.bean.GetCourseRevisionRequest
import com.torvifen.ui.newai.bean.GetExamFilingPeriodListRequest
import com.torvifen.ui.newai.bean.GetPlanDataBean
import com.torvifen.ui.newai.bean.GetPlanDataRequestBean
import com.torvifen.ui.newai.bean.NewBaseRequest
import com.torvifen.ui.newai.bean.StageEvaluationBean
import com.torvifen.ui.newai.bean.StageEvaluationRequestBean
import com.torvifen.ui.newai.bean.StudyPlan
import com.torvifen.ui.newai.pdfList.NewGetFilesResult
import com.torvifen.ui.newai.subpage.AddEvaluationLogRequest
import com.torvifen.ui.newai.subpage.CourseInfoDetailsBean
import com.torvifen.ui.newai.subpage.CourseInfoDetailsRequestBean
import com.torvifen.ui.newai.subpage.DailyClassBean
import com.torvifen.ui.newai.subpage.DailyClassRequest
import com.torvifen.ui.newai.subpage.DailyCourseRequest
import com.torvifen.ui.newai.subpage.GetCurrentExamPeriodRequest
import com.torvifen.ui.newai.subpage.GetExamUrlRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList

class NewModel : BaseModel() {

    companion object {
        @Volatile
        private var newModel: NewModel? = null

        /**
         * This uses double-checked locking. The first null check skips the lock once the instance
         * exists. The second check, inside synchronized on the companion object, stops two threads
         * that both saw null from each creating an instance.
         */
        fun getInstance(): NewModel {
            return newModel ?: synchronized(this) {
                newModel ?: NewModel().also { newModel = it }
            }
        }
    }

    /**
     * The default lazy mode is synchronized, so the proxy is built only once per NewModel, even
     * when the first calls arrive concurrently.
     */
    private val newApi by lazy {
        RetrofitClient.getInstance().create(NewApi::class.java)
    }

    suspend fun GetCourseRevision(
        request: GetCourseRevisionRequest
    ): BaseResultNew<ArrayList<GetCourseRevisionBean>> {
        // By default Gson omits null fields, so an unset property is left out of the JSON rather
        // than sent as null. The media type string is valid, so toMediaTypeOrNull yields a
        // non-null value, and toRequestBody encodes the text as UTF-8. The same pattern repeats in
        // every body-sending method below.
        return newApi.GetCourseRevision(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetCourseInfo(
        request: GetCourseInfoRequest
    ): BaseResultNew<ArrayList<GetCourseInfoBean>> {
        return newApi.GetCourseInfo(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetExamFilingPeriodList(
        request: GetExamFilingPeriodListRequest
    ): BaseResultNew<ArrayList<ExamPlanBean>> {
        return newApi.GetExamFilingPeriodList(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetPreparationPlan(
        request: CourseInfoRequestBean
    ): BaseResultNew<CourseInfo> {
        return newApi.GetPreparationPlan(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetStageEvaluation(
        request: StageEvaluationRequestBean
    ): BaseResultNew<StageEvaluationBean> {
        return newApi.GetStageEvaluation(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * Unlike the others, this sends no body: both strings go straight into the GET query. The
     * return type BaseResultNew<StudyPlan> is inferred from NewApi.
     */
    suspend fun LoadStuPersonalizedCourseConfig(
        examDate: String,
        courseWareCode: String
    ) = newApi.LoadStuPersonalizedCourseConfig(examDate, courseWareCode)

    /**
     * Accepts the same StudyPlan type that LoadStuPersonalizedCourseConfig returns, so a loaded
     * plan can be modified and passed back here whole.
     */
    suspend fun SetCourseConfig(
        request: StudyPlan
    ): BaseResultNew<String> {
        return newApi.SetCourseConfig(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetPlanDataLog(
        request: GetPlanDataRequestBean
    ): BaseResultNew<GetPlanDataBean> {
        return newApi.GetPlanDataLog(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetCourseInfoDetails(
        request: CourseInfoDetailsRequestBean
    ): BaseResultNew<ArrayList<CourseInfoDetailsBean>> {
        return newApi.GetCourseInfoDetails(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * The parameter type comes from the home entity package rather than the newai bean packages,
     * though it is serialized the same way.
     */
    suspend fun getTeachingMaterialsList(
        body: getTeachingMaterialsListRequest
    ) : BaseResultNew<List<NewGetFilesResult>> {
        return newApi.getTeachingMaterialsList(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetExamUrl(
        body: GetExamUrlRequest
    ) : BaseResultNew<String> {
        return newApi.GetExamUrl(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetDailyClassParameter(
        body: DailyClassRequest
    ) : BaseResultNew<DailyClassBean> {
        return newApi.GetDailyClassParameter(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetDailyCourseUrl(
        body: DailyCourseRequest
    ) : BaseResultNew<String> {
        return newApi.GetDailyCourseUrl(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun AddEvaluationLog(
        body: AddEvaluationLogRequest
    ) : BaseResultNew<String> {
        return newApi.AddEvaluationLog(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetCurrentExamPeriod(
        body: GetCurrentExamPeriodRequest
    ) : BaseResultNew<String> {
        return newApi.GetCurrentExamPeriod(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * CkeckOzArrears and GetStuPublicAccountsPictures both take NewBaseRequest, so the two calls
     * share one request shape.
     */
    suspend fun CkeckOzArrears(
        request: NewBaseRequest
    ): BaseResultNew<String> {
        return newApi.CkeckOzArrears(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * The Any payload from NewApi is passed through untyped, so callers must inspect it
     * themselves.
     */
    suspend fun GetStuPublicAccountsPictures(
        body: NewBaseRequest
    ) : BaseResultNew<Any> {
        return newApi.GetStuPublicAccountsPictures(Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }
}
