/*
 * Wraps endpoints of the HomeApi Retrofit service (majors, courses, learning records, learning
 * reports, questions and AI plans) in suspend functions. Most of them serialize a request object
 * with Gson into a JSON body and return the service's parsed result unchanged. One lazily created
 * instance is shared through getInstance, and the Retrofit proxy is built only when homeApi is
 * first used. getVersionAndMajorList also reads and writes a major-list cache held on
 * BaseApplication, and on a miss regroups the fetched majors through groupDataByVersionAndType.
 * Every network call is a suspend function, so callers must invoke them from a coroutine.
 */
package com.torvifen.ui.home.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.base.BaseResultNew
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.entity.ChangeWatchVideoNumRequest
import com.torvifen.ui.home.entity.CourseRequest2
import com.torvifen.ui.home.entity.GetCourseDetails
import com.torvifen.ui.home.entity.GetCourseDetailsBean
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPRequest
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPResult
import com.torvifen.ui.home.entity.LearnReportHistoryRequest
import com.torvifen.ui.home.entity.LearnReportHistroyResult
import com.torvifen.ui.home.entity.LearnReportRequest2
import com.torvifen.ui.home.entity.LearnReportResult
import com.torvifen.ui.home.entity.LearnReportResult2
import com.torvifen.ui.home.entity.MajorResult
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TKjxxCourseListApp
import com.torvifen.ui.home.entity.getCourseKjListRequest
import com.torvifen.ui.home.entity.getLearnReportExamInfoRequest
import com.torvifen.ui.home.entity.getLearnReportExamInfoResult
import com.torvifen.ui.home.entity.getLearnReportKjInfoRequest
import com.torvifen.ui.home.entity.getLearnReportKjInfoResult
import com.torvifen.ui.home.entity.getLoginStatusRequest
import com.torvifen.ui.newai.bean.AddCourseConfigRequest
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.NewBaseRequest
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.newai.bean.PlanCourseRequestBean
import com.torvifen.ui.newai.popup.bean.AllMajorBean
import com.torvifen.ui.qa.bean.AddQaRequest
import com.torvifen.ui.qa.bean.QaListBean
import com.torvifen.ui.qa.bean.QaListRequest
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 首页及专业相关接口的Model层
 */
class HomeModel : BaseModel() {

    /**
     * Holds the single shared HomeModel for the process.
     */
    companion object {
        @Volatile
        private var homeModel: HomeModel? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check under the companion's monitor stops two threads that both saw null from each
         * creating one.
         */
        fun getInstance(): HomeModel {
            if (homeModel == null) {
                synchronized(this) {
                    if (homeModel == null) {
                        homeModel = HomeModel()
                    }
                }
            }
            // The !! cannot throw because both branches leave homeModel set, and nothing here sets
            // it back to null.
            return homeModel!!
        }
    }

    /**
     * The lazy delegate is synchronized by default and creates the proxy once, on first access, so
     * RetrofitClient only has to be ready by the first request, not when the model is constructed.
     */
    private val homeApi by lazy { RetrofitClient.getInstance().create(HomeApi::class.java) }

    /**
     * 专业POP的专业数据；专业选择页面；第一个界面的专业数据集合
     */
    suspend fun getMajorList(): BaseResult<List<MajorResult>> {
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val requestMajorList = BaseRequest()
        // A default-constructed BaseRequest is sent, so whatever its constructor fills in is
        // exactly what the server receives.
        val requestJson = Gson().toJson(requestMajorList)
        // The media type is a constant, well-formed string, so toMediaTypeOrNull yields a non-null
        // type and the body goes out as UTF-8 JSON; the other functions build their bodies the
        // same way.
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // The result is handed back as is; checking success and catching network exceptions is
        // left to the caller.
        return homeApi.getMajorList(requestBody)
    }

    /**
     * 课程列表数据；通过专业ID获取专业数据
     */
    suspend fun getCourseList(
        version_id: String,
        major_id: String,
        type: String,
        examType: String = ""
    ): BaseResult<List<TCourseInfoApp>> {
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val requestCourseList = CourseRequest2(version_id, major_id, type, examType)
        // Gson omits only null fields by default, so an empty examType is still written as an
        // empty string if CourseRequest2 stores it as a field.
        val requestJson = Gson().toJson(requestCourseList)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getCourseList(requestBody)
    }

    /**
     * 根据教学班获取课程列表数据；通过专业ID获取专业数据
     */
    suspend fun getCourseKjList(request: getCourseKjListRequest): BaseResult<List<TCourseInfoApp>> {
        // The caller's request is serialized as given, with no defaults added here.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getCourseKjList(requestBody)
    }

    /**
     * Serializes a GetCourseDetails request and returns the GetCourseDetailsBean list from the
     * exam endpoint.
     */
    suspend fun getExamKjList(request: GetCourseDetails): BaseResult<List<GetCourseDetailsBean>> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getExamKjList(requestBody)
    }

    /**
     * 学习记录；最近浏览的所有的数据
     */
    suspend fun getLearningRecordList(): BaseResult<TKjxxCourseListApp> {
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val baseRequest = BaseRequest2()
        // This endpoint receives a BaseRequest2 body while getMajorList sends BaseRequest, so keep
        // each call's request type when editing it.
        val requestJson = Gson().toJson(baseRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getLearningRecordList(requestBody)
    }

    /**
     * 获取专业列表数据；POPWindow的数据
     */
    suspend fun getVersionAndMajorList(): BaseResultNew<List<VersionAndMajor>> {
        //先取出当前已存储的专业列表数据，如果有数据从中取；没数据，则重新请求接口；
        if (BaseApplication.getInstance().majorList != null) {
            // A cache hit makes no network call, so server-side changes to the major list are not
            // seen until majorList is set back to null.
            return BaseApplication.getInstance().majorList!!
        }

        //通过接口获取专业数据
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val requestMajorList = BaseRequest()
        // The same default BaseRequest as in getMajorList is sent.
        val requestJson = Gson().toJson(requestMajorList)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        //获取专业数据
        val result = homeApi.GetAllMajorList(requestBody)
        // The result is built whatever result.success says. Null data becomes an empty list, and
        // only a non-empty list is cached, so an empty or failed response is requested again later.
        val versionAndMajorList = groupDataByVersionAndType(result.data)
        // The wrapper keeps message, token, success, statusCode and total from the server response
        // and replaces only data with the grouped list.
        val newResult = BaseResultNew(
            result.message,
            result.token,
            versionAndMajorList,
            result.success,
            result.statusCode,
            result.total
        )

        //赋值；并用于第二次查询时直接返回
        if (versionAndMajorList.isNotEmpty()) {
            // Storing the result on the application object lets it outlive this call, and later
            // calls return it without a request.
            BaseApplication.getInstance().majorList = newResult
        }

        // A failed or empty response is still returned with its own success flag and message, so
        // the caller decides how to react.
        return newResult
    }

    /**
     * Builds one VersionAndMajor per distinct (versionId, versionName, type) triple, each holding
     * its beans as TMajorApp in input order. For example, beans keyed (1,"A",2), (1,"A",2),
     * (1,"A",3) yield two groups, holding two majors and one major. Both null and empty input give
     * an empty list.
     */
    fun groupDataByVersionAndType(dataList: ArrayList<AllMajorBean>?): List<VersionAndMajor> {
        if (dataList == null) return emptyList()

        // 使用 LinkedHashMap 保持原始顺序
        val groupedMap = mutableMapOf<Triple<Int, String, Int>, MutableList<AllMajorBean>>()

        // mutableMapOf returns a LinkedHashMap, so groups come out in the order their first bean
        // appears. Triple compares by value, so beans that share versionId and type but differ in
        // versionName form separate groups.
        dataList.forEach { bean ->
            val key = Triple(bean.versionId, bean.versionName, bean.type)
            // getOrPut creates the list the first time a key is seen and appends to it after that.
            groupedMap.getOrPut(key) { mutableListOf() }.add(bean)
        }
        // 转换为最终结构
        return groupedMap.map { (keyInfo, majorItems) ->
            VersionAndMajor(
                majorList_App = majorItems.map {
                    // Each bean's numeric type is carried as a string in type, so type 3
                    // becomes "3".
                    TMajorApp(
                        bkSchool = it.bkSchool,
                        educationName = it.edtClassTypeName,
                        majorName = it.majorName,
                        major_Id = it.majorId,
                        type = it.type.toString(),
                        version_Id = it.versionId,
                        enterDate = it.enterDate
                    )
                },
                version_Id = keyInfo.first,
                versionName = keyInfo.second,
                type = keyInfo.third
            )
        }
    }

    /**
     * 以年级为单位展示在学资源数据
     */
    suspend fun getLearnReport(): BaseResult<LearnReportResult> {
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val baseRequest = BaseRequest2()
        // Sends the same BaseRequest2 body as getLearningRecordList.
        val requestJson = Gson().toJson(baseRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getLearnReport(requestBody)
    }

    /**
     * 学习报告数据（根据选择的内容获取对应的结果）
     */
    suspend fun getLearnReport2(request: LearnReportRequest2): BaseResult<LearnReportResult2> {
        // Fields the caller leaves null are dropped from the JSON under Gson's default settings.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getLearnReport2(requestBody)
    }

    /**
     * 已根据教学班进行搜索
     */
    suspend fun getLearnReportKjInfo(request: getLearnReportKjInfoRequest): BaseResult<getLearnReportKjInfoResult> {
        // The request is serialized as given, and the report data comes back without any
        // processing here.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getLearnReportKjInfo(requestBody)
    }

    /**
     * Builds its body the same way as getLearnReportKjInfo, but calls the exam endpoint and
     * returns getLearnReportExamInfoResult.
     */
    suspend fun getLearnReportExamInfo(request: getLearnReportExamInfoRequest): BaseResult<getLearnReportExamInfoResult> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getLearnReportExamInfo(requestBody)
    }

    /**
     * 获取学习报告的历史学期数据
     */
    suspend fun getStuHisVersionTime(): BaseResult<List<LearnReportHistroyResult>> {
        //请求的参数体；也可以在model内部直接请求，如有变更，则修改该处的代码即可
        val baseRequest = BaseRequest2()
        // Sends only the BaseRequest2 defaults, with no semester filter from the caller.
        val requestJson = Gson().toJson(baseRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.getStuHisVersionTime(requestBody)
    }

    /**
     * 获取学习报告的所有对应人数据
     */
    suspend fun gethisLearnReport(learnReportHistoryRequest: LearnReportHistoryRequest): BaseResult<LearnReportResult> {
        // The history request chosen by the caller is serialized as is, and the result uses the
        // same LearnReportResult type as getLearnReport.
        val requestJson = Gson().toJson(learnReportHistoryRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return homeApi.gethisLearnReport(requestBody)
    }

    /**
     * Sends a BaseRequest2 body and returns the banner and logo result unchanged.
     */
    suspend fun getBannerAndLogo(): BaseResult<BannerAndLogoResult> {
        val baseRequest = BaseRequest2()
        val requestJson = Gson().toJson(baseRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.getBannerAndLogo(requestBody)
    }

    /**
     * The result's data is a Boolean; deciding what a false or missing value means is left to the
     * caller.
     */
    suspend fun getLoginStatus(request: getLoginStatusRequest): BaseResult<Boolean> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.getLoginStatus(requestBody)
    }

    /**
     * Posts the caller's ChangeWatchVideoNumRequest; the result's data is a String, which is not
     * parsed here.
     */
    suspend fun ChangeWatchVideoNum(request: ChangeWatchVideoNumRequest): BaseResult<String> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.ChangeWatchVideoNum(requestBody)
    }

    /**
     * Unlike most parameterless calls here, this sends BaseRequest rather than BaseRequest2, and
     * the time comes back as an unparsed String.
     */
    suspend fun getSystemTime(): BaseResult<String> {
        val baseRequest = BaseRequest()
        val requestJson = Gson().toJson(baseRequest)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.getSystemTime(requestBody)
    }

    /**
     * Serializes the caller's filter request and returns the list result without changing it.
     */
    suspend fun GetWrongQuestionSetForAPP(request: GetWrongQuestionSetForAPPRequest): BaseResult<ArrayList<GetWrongQuestionSetForAPPResult>> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetWrongQuestionSetForAPP(requestBody)
    }

    /**
     * Sends only BaseRequest2 defaults, so which question banks are returned depends on those
     * default fields alone.
     */
    suspend fun GetQuestionBank(): BaseResult<ArrayList<GetQuestionBankResult>> {
        val request = BaseRequest2()
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetQuestionBank(requestBody)
    }

    /**
     * Submits the caller's AddQaRequest; the result's data is a String, which is passed through
     * untouched.
     */
    suspend fun AddExamQuestions(request: AddQaRequest): BaseResult<String> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.AddExamQuestions(requestBody)
    }

    /**
     * Serializes the caller's QaListRequest and returns the QaListBean list unchanged.
     */
    suspend fun MyExamQuestionsList(request: QaListRequest): BaseResult<ArrayList<QaListBean>> {
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.MyExamQuestionsList(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询[AI]设置
     */
    suspend fun GetIsOpenAICourseware(request: BaseRequest): BaseResult<AiSetResult> {
        // Unlike the other AI plan calls below, this returns BaseResult rather than BaseResultNew,
        // so callers read its fields from that type.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetIsOpenAICourseware(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询当前考试期是否设置[基本]配置
     */
    suspend fun IsExistBaseConfig(request: BaseRequest): BaseResultNew<String> {
        // The caller supplies the BaseRequest, and the result's data is a String, which is not
        // interpreted here.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.IsExistBaseConfig(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询学生专业列表
     */
    suspend fun GetAllMajorList(request: BaseRequest): BaseResultNew<ArrayList<AllMajorBean>> {
        // Calls the same endpoint as getVersionAndMajorList but returns the flat list, with no
        // grouping and no cache read or write.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetAllMajorList(requestBody)
    }

    /**
     * 新的AI计划接口
     * 保存基本配置
     */
    suspend fun AddBaseConfig(request: BaseRequest): BaseResultNew<String> {
        // Uses the same BaseRequest type as the query calls, so the request's contents are
        // whatever the caller sets.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.AddBaseConfig(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询考试期选择数据列表
     */
    suspend fun GetExamPeriodList(request: NewBaseRequest): BaseResultNew<ArrayList<ExamPlanBean>> {
        // Uses NewBaseRequest rather than BaseRequest and returns the ExamPlanBean list unchanged.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetExamPeriodList(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询教务课程数据列表
     */
    suspend fun GetPlanCourseList(request: PlanCourseRequestBean): BaseResultNew<ArrayList<PlanCourseBean>> {
        // Shares its request and result types with GetOutCourseList; the two differ only in which
        // HomeApi method they call.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetPlanCourseList(requestBody)
    }

    /**
     * 新的AI计划接口
     * 查询外部课程数据列表
     */
    suspend fun GetOutCourseList(request: PlanCourseRequestBean): BaseResultNew<ArrayList<PlanCourseBean>> {
        // Same body building as GetPlanCourseList, sent to the outside-course endpoint.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.GetOutCourseList(requestBody)
    }

    /**
     * 新的AI计划接口
     * 添加课程配置
     */
    suspend fun AddCourseConfig(request: AddCourseConfigRequest): BaseResultNew<String> {
        // Serializes the caller's AddCourseConfigRequest and returns the server's String result
        // without checking it.
        val requestJson = Gson().toJson(request)
        val requestBody = requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return homeApi.AddCourseConfig(requestBody)
    }

}
