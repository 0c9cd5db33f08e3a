/*
 * Declares the Retrofit endpoints for the home screens as suspend POST calls. Each call takes a
 * JSON RequestBody that the caller builds, which is why the Content-Type header is fixed on every
 * method. The response is parsed into one of two wrappers. Paths under /MD/ return BaseResult.
 * Paths under /api/ also carry a Domain-Name: new header and return BaseResultNew.
 */
package com.torvifen.ui.home.net

import com.torvifen.common.base.BaseResult
import com.torvifen.common.base.BaseResultNew
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.entity.GetCourseDetailsBean
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPResult
import com.torvifen.ui.home.entity.LearnReportHistroyResult
import com.torvifen.ui.home.entity.LearnReportResult
import com.torvifen.ui.home.entity.LearnReportResult2
import com.torvifen.ui.home.entity.MajorResult
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TKjxxCourseListApp
import com.torvifen.ui.home.entity.getLearnReportExamInfoResult
import com.torvifen.ui.home.entity.getLearnReportKjInfoResult
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.newai.popup.bean.AllMajorBean
import com.torvifen.ui.qa.bean.QaListBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApi {

    /**
     * Returns a single BannerAndLogoResult, not a list.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getBannerAndLogo")
    suspend fun getBannerAndLogo(@Body body: RequestBody?): BaseResult<BannerAndLogoResult>

    /**
     * The method name and the path differ: getExamKjList posts to GetCourseDetails and receives a
     * list of GetCourseDetailsBean.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/GetCourseDetails")
    suspend fun getExamKjList(@Body body: RequestBody?): BaseResult<List<GetCourseDetailsBean>>
    /**
     * getCourseKjList and getCourseList use different paths but share the TCourseInfoApp result
     * type.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/getCourseKjList")
    suspend fun getCourseKjList(@Body body: RequestBody?): BaseResult<List<TCourseInfoApp>>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/getCourseList")
    suspend fun getCourseList(@Body body: RequestBody?): BaseResult<List<TCourseInfoApp>>


    /**
     * The time comes back as a String inside BaseResult, so callers parse it themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/getSystemTime")
    suspend fun getSystemTime(@Body body: RequestBody?): BaseResult<String>


    /**
     * Returns one TKjxxCourseListApp object, not a list.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/getLearningRecordList")
    suspend fun getLearningRecordList(@Body body: RequestBody?): BaseResult<TKjxxCourseListApp>

    /**
     * Only a String comes back, so callers get no updated record from this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/ChangeWatchVideoNum")
    suspend fun ChangeWatchVideoNum(@Body body: RequestBody?): BaseResult<String>


    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getMajorList")
    suspend fun getMajorList(@Body body: RequestBody?): BaseResult<List<MajorResult>>

    /**
     * getLearnReport and getLearnReport2 post to the same path; they parse the same response into
     * different models, LearnReportResult and LearnReportResult2.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getLearnReport")
    suspend fun getLearnReport(@Body body: RequestBody?): BaseResult<LearnReportResult>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getLearnReport")
    suspend fun getLearnReport2(@Body body: RequestBody?): BaseResult<LearnReportResult2>

    /**
     * Uses the gethisLearnReport path but parses into LearnReportResult, the same type as
     * getLearnReport.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/gethisLearnReport")
    suspend fun gethisLearnReport(@Body body: RequestBody?): BaseResult<LearnReportResult>

    /**
     * The payload is a Boolean inside BaseResult.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/getLoginStatus")
    suspend fun getLoginStatus(@Body body: RequestBody?): BaseResult<Boolean>

    /**
     * Returns a list of LearnReportHistroyResult entries.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getStuHisVersionTime")
    suspend fun getStuHisVersionTime(@Body body: RequestBody?): BaseResult<List<LearnReportHistroyResult>>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getLearnReportKjInfo")
    suspend fun getLearnReportKjInfo(@Body body: RequestBody?): BaseResult<getLearnReportKjInfoResult>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getLearnReportExamInfo")
    suspend fun getLearnReportExamInfo(@Body body: RequestBody?): BaseResult<getLearnReportExamInfoResult>


    /**
     * Posts a new question and returns only a String.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/ExamQuestions/AddExamQuestions")
    suspend fun AddExamQuestions(@Body body: RequestBody?): BaseResult<String>

    /**
     * The first of the calls that carry the Domain-Name: new header; these use /api/ paths and
     * wrap results in BaseResultNew with ArrayList payloads.
     */
    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/ExamPeriod/GetExamPeriodList")
    suspend fun GetExamPeriodList(@Body body: RequestBody?): BaseResultNew<ArrayList<ExamPlanBean>>

    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuCourse/GetPlanCourseList")
    suspend fun GetPlanCourseList(@Body body: RequestBody?): BaseResultNew<ArrayList<PlanCourseBean>>

    /**
     * GetOutCourseList and GetPlanCourseList both parse into PlanCourseBean lists.
     */
    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuCourse/GetOutCourseList")
    suspend fun GetOutCourseList(@Body body: RequestBody?): BaseResultNew<ArrayList<PlanCourseBean>>

    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuInfo/GetAllMajorList")
    suspend fun GetAllMajorList(@Body body: RequestBody?): BaseResultNew<ArrayList<AllMajorBean>>

    /**
     * AddCourseConfig, AddBaseConfig and IsExistBaseConfig each return a String, so a yes/no
     * answer from IsExistBaseConfig must be read from that String.
     */
    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuPersonalizedConfig/AddCourseConfig")
    suspend fun AddCourseConfig(@Body body: RequestBody?): BaseResultNew<String>

    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuPersonalizedConfig/AddBaseConfig")
    suspend fun AddBaseConfig(@Body body: RequestBody?): BaseResultNew<String>

    @Headers("Domain-Name: new","Content-Type: application/json")
    @POST("/api/StuPersonalizedConfig/IsExistBaseConfig")
    suspend fun IsExistBaseConfig(@Body body: RequestBody?): BaseResultNew<String>

    /**
     * This call is back on an /MD/ path, so it has no Domain-Name header and uses BaseResult.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/GetIsOpenAICourseware")
    suspend fun GetIsOpenAICourseware(@Body body: RequestBody?): BaseResult<AiSetResult>


    /**
     * Returns the user's posted questions as QaListBean items.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/ExamQuestions/MyExamQuestionsList")
    suspend fun MyExamQuestionsList(@Body body: RequestBody?): BaseResult<ArrayList<QaListBean>>


    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/GetQuestionBank")
    suspend fun GetQuestionBank(@Body body: RequestBody?): BaseResult<ArrayList<GetQuestionBankResult>>

    /**
     * Returns the wrong-question sets; each item has the title and url used by the error-exam list
     * screen and its web view.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuCourse/GetWrongQuestionSetForAPP")
    suspend fun GetWrongQuestionSetForAPP(@Body body: RequestBody?): BaseResult<ArrayList<GetWrongQuestionSetForAPPResult>>
}
