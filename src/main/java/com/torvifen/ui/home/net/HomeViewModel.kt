/*
 * Home-screen view model that turns each request to HomeModel into a LiveData update that screens
 * observe. Every public method starts a call through the base class's launchOnlyresult or
 * launchWithoutParsing. It passes one lambda that calls the matching HomeModel method and one
 * callback that handles the result, which usually means storing it in a single field. Some
 * callbacks store a timestamp string or a boolean instead of the data, so that field only signals
 * that the call finished. getSystemTime chains into getLoginStatus, and GetIsOpenAICourseware also
 * writes a global copy through DataBeanUtils.
 */
package com.torvifen.ui.home.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseResultNew
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.home.entity.AiSetResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.entity.ChangeWatchVideoNumRequest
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
import com.torvifen.ui.newai.popup.bean.AddBaseConfigRequest
import com.torvifen.ui.newai.popup.bean.AllMajorBean
import com.torvifen.ui.qa.bean.AddQaRequest
import com.torvifen.ui.qa.bean.QaListBean
import com.torvifen.ui.qa.bean.QaListRequest
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper

class HomeViewModel : BaseViewModel() {
    val TAG = "HomeViewModel"
    /**
     * Built on the first request, so one HomeModel serves every call made through this view model.
     */
    private val homeModel: HomeModel by lazy {
        HomeModel()
    }

    var periodDataIndex = 0

    /**
     * Each LiveData field holds only the latest result of its request; calling a method again
     * overwrites the earlier value for every observer.
     */
    var bannerAndLogoLiveData = MutableLiveData<BannerAndLogoResult>()
    var majorLiveData = MutableLiveData<List<MajorResult>>()
    var courseLiveData = MutableLiveData<List<TCourseInfoApp>>()
    var getCourseKjListLiveData = MutableLiveData<List<TCourseInfoApp>>()
    var getExamKjListLiveData = MutableLiveData<List<GetCourseDetailsBean>>()
    var getLearningRecordListLiveData = MutableLiveData<TKjxxCourseListApp>()
    var versionAndMajorLiveData = MutableLiveData<List<VersionAndMajor>>()
    var learnReportLiveData = MutableLiveData<LearnReportResult>()
    var learnReport2LiveData = MutableLiveData<LearnReportResult2>()
    var getLearnReportKjInfoLiveData = MutableLiveData<getLearnReportKjInfoResult>()
    var getLearnReportExamInfoLiveData = MutableLiveData<getLearnReportExamInfoResult>()
    var learnReportHistoryListLiveData = MutableLiveData<List<LearnReportHistroyResult>>()
    var learnReportHistoryLiveData = MutableLiveData<LearnReportResult>()
    var ChangeWatchVideoNumLiveData = MutableLiveData<String>()
    var loginStatusLiveData = MutableLiveData<String>()

    //错题本
    var liveDataGetWrongQuestionSetForAPP = MutableLiveData<ArrayList<GetWrongQuestionSetForAPPResult>>()
    var wrongQuestionTitle: String = ""

    //试题篮
    var liveDataGetQuestionBank = MutableLiveData<ArrayList<GetQuestionBankResult>>()

    //我的提问
    var addExamQuestionsLiveData = MutableLiveData<String>()
    var myExamQuestionsListLiveData = MutableLiveData<ArrayList<QaListBean>>()

    //AI课件是否开放
    var getIsOpenAICoursewareLiveData = MutableLiveData<AiSetResult>()
    var isExistBaseConfigLiveData = MutableLiveData<Boolean>()
    //获取所有专业
    var getAllMajorListLiveData = MutableLiveData<ArrayList<AllMajorBean>>()
    var addBaseConfigLiveData = MutableLiveData<String>()
    //获取规划OrPlan
    var getExamPeriodListLiveData = MutableLiveData<ArrayList<ExamPlanBean>>()
    /**
     * These two fields hold the whole BaseResultNew response rather than unwrapped data, because
     * they are filled through launchWithoutParsing.
     */
    var getPlanCourseListLiveData = MutableLiveData<BaseResultNew<ArrayList<PlanCourseBean>>>()
    var getOutCourseListLiveData = MutableLiveData<BaseResultNew<ArrayList<PlanCourseBean>>>()
    var addCourseConfigLiveData = MutableLiveData<String>()

    fun getMajorList() {
        // The first lambda performs the model call and the second receives the unwrapped result;
        // where a third lambda is passed, it receives the error object and its errMsg.
        launchOnlyresult(
            { homeModel.getMajorList() },
            {
                majorLiveData.value = it
            })
    }

    /**
     * examType defaults to an empty string, and all four arguments go to HomeModel unchanged.
     */
    fun getCourseList(version_id: String, major_id: String, type: String, examType: String = "") {
        launchOnlyresult(
            { homeModel.getCourseList(version_id, major_id, type, examType) },
            {
                courseLiveData.value = it
            })
    }

    fun getCourseKjList(request: getCourseKjListRequest) {
        launchOnlyresult(
            { homeModel.getCourseKjList(request) },
            {
                getCourseKjListLiveData.value = it
            })
    }

    fun getExamKjList(request: GetCourseDetails) {
        launchOnlyresult(
            { homeModel.getExamKjList(request) },
            {
                getExamKjListLiveData.value = it
            })
    }

    fun getLearningRecordList() {
        launchOnlyresult(
            { homeModel.getLearningRecordList() },
            {
                getLearningRecordListLiveData.value = it
            })
    }

    fun getVersionAndMajor() {
        launchOnlyresult(
            { homeModel.getVersionAndMajorList() },
            {
                versionAndMajorLiveData.value = it
            })
    }

    fun getLearnReport() {
        launchOnlyresult(
            { homeModel.getLearnReport() },
            {
                learnReportLiveData.value = it
            })
    }

    fun getLearnReport2(request: LearnReportRequest2) {
        launchOnlyresult(
            { homeModel.getLearnReport2(request) },
            {
                learnReport2LiveData.value = it
            })
    }

    fun getLearnReportKjInfo(request: getLearnReportKjInfoRequest) {
        launchOnlyresult(
            { homeModel.getLearnReportKjInfo(request) },
            {
                getLearnReportKjInfoLiveData.value = it
            })
    }

    fun getLearnReportExamInfo(request: getLearnReportExamInfoRequest) {
        launchOnlyresult(
            { homeModel.getLearnReportExamInfo(request) },
            {
                getLearnReportExamInfoLiveData.value = it
            })
    }

    fun getStuHisVersionTime() {
        launchOnlyresult(
            { homeModel.getStuHisVersionTime() },
            {
                learnReportHistoryListLiveData.value = it
            })
    }

    fun gethisLearnReport(createDate: String) {
        // The date is wrapped in a LearnReportHistoryRequest, and the result goes to
        // learnReportHistoryLiveData, so a historical report never replaces the current one in
        // learnReportLiveData even though both have the same type.
        launchOnlyresult(
            { homeModel.gethisLearnReport(LearnReportHistoryRequest(createDate)) },
            {
                learnReportHistoryLiveData.value = it
            })
    }

    fun getBannerAndLogo() {
        launchOnlyresult(
            { homeModel.getBannerAndLogo() },
            {
                bannerAndLogoLiveData.value = it
            })
    }

    fun ChangeWatchVideoNum(request: ChangeWatchVideoNumRequest) {
        launchOnlyresult({ homeModel.ChangeWatchVideoNum(request) }, {
            ChangeWatchVideoNumLiveData.value = it
        }
        )
    }

    fun getSystemTime(openClassType: String, ozId: String) {
        // Use the server time to check the login status
        launchOnlyresult({ homeModel.getSystemTime() }, {
            // The server time returned here is forwarded as serviceTime, so that the login check
            // can publish it once it succeeds; no LiveData is written at this step.
            getLoginStatus(getLoginStatusRequest("-1", openClassType, ozId), it)
        })
    }

    fun getLoginStatus(request: getLoginStatusRequest, serviceTime: String) {
        launchOnlyresult({ homeModel.getLoginStatus(request) }, {
            // Comparing with true also sends a null result to the toast branch, so only an
            // explicit true publishes the time.
            if (it == true) {
                // Observers receive the server time string, not the status itself; a false status
                // leaves this field untouched.
                loginStatusLiveData.postValue(serviceTime)
            } else {
                ToastHelper.showToast("登录状态为false")
            }
        }
        )
    }

    fun GetWrongQuestionSetForAPP(request: GetWrongQuestionSetForAPPRequest) {
        launchOnlyresult({
            homeModel.GetWrongQuestionSetForAPP(request)
        }, { liveDataGetWrongQuestionSetForAPP.value = it })
    }

    fun GetQuestionBank() {
        launchOnlyresult({ homeModel.GetQuestionBank() }, { liveDataGetQuestionBank.value = it })
    }

    fun AddExamQuestions(request: AddQaRequest) {
        launchOnlyresult({
             homeModel.AddExamQuestions(request)
        }, { addExamQuestionsLiveData.value = it }, { ToastHelper.showToast(it.errMsg) })
    }

    fun MyExamQuestionsList(request: QaListRequest) {
        launchOnlyresult({  homeModel.MyExamQuestionsList(request) }, {
            // As with AddExamQuestions, a failure shows errMsg and leaves the list field
            // unchanged.
            myExamQuestionsListLiveData.value = it
        }, { ToastHelper.showToast(it.errMsg) })
    }

    fun GetIsOpenAICourseware() {
        launchOnlyresult(
            { homeModel.GetIsOpenAICourseware(BaseRequest()) },
            {
                // 设置全局数据
                if (it != null) {
                    // Only a non-null result is stored globally, while the LiveData below still
                    // receives null, so observers must handle that case.
                    DataBeanUtils.setAiSetResult(it)
                }
                // 通知UI层
                getIsOpenAICoursewareLiveData.value = it
            })
    }

    /**
     * 是否存在存在学习规划相关基础设置，true是还存在，false不存在
     */
    fun IsExistBaseConfig() {
        // The response body is discarded; success maps to true, and anything that reaches the
        // failure callback maps to false.
        launchOnlyresult({  homeModel.IsExistBaseConfig(BaseRequest()) }, {
            isExistBaseConfigLiveData.value = true
        }, {
            isExistBaseConfigLiveData.value = false
        }
        )
    }

    /**
     * 获取所有专业
     */

    fun GetAllMajorList() {
        launchOnlyresult({
             homeModel.GetAllMajorList(BaseRequest())
        }, {
            // No failure callback is passed here, so an error leaves getAllMajorListLiveData at
            // its last value.
            getAllMajorListLiveData.value = it
        })
    }

    /**
     * 学习规划相关基础设置
     */
    fun AddBaseConfig(bean: AddBaseConfigRequest) {
        launchOnlyresult(
            { homeModel.AddBaseConfig(bean) },
            {
                // The stored value is the current time as a string, not server data; it only tells
                // observers that the call finished.
                addBaseConfigLiveData.value = System.currentTimeMillis().toString()
            },
            {
                // A failure shows errMsg and then emits a timestamp just like success, so
                // observers of addBaseConfigLiveData cannot tell the two apart from this field
                // alone.
                ToastHelper.showToast(it.errMsg)
                addBaseConfigLiveData.value = System.currentTimeMillis().toString()
            })
    }

    fun GetExamPeriodList(bean: NewBaseRequest) {
        launchOnlyresult({
            homeModel.GetExamPeriodList(bean)
        }, {
            // No failure callback is passed here, so observers receive nothing when the request
            // fails.
            getExamPeriodListLiveData.value = it
        })
    }

    fun GetPlanCourseList(bean: PlanCourseRequestBean) {
        // launchWithoutParsing passes the full BaseResultNew object, so observers get the response
        // wrapper together with the course list.
        launchWithoutParsing({
            homeModel.GetPlanCourseList(bean)
        }, {
            getPlanCourseListLiveData.value = it
        })
    }

    fun GetOutCourseList(bean: PlanCourseRequestBean) {
        // This method has the same shape as GetPlanCourseList but writes to a separate field, so
        // plan courses and out courses can be observed independently.
        launchWithoutParsing({
            homeModel.GetOutCourseList(bean)
        }, {
            getOutCourseListLiveData.value = it
        })
    }

    fun AddCourseConfig(bean: AddCourseConfigRequest) {
        launchOnlyresult({
            homeModel.AddCourseConfig(bean)
        }, {
            // Unlike AddBaseConfig, a timestamp is emitted only on success; a failure just shows
            // errMsg and leaves addCourseConfigLiveData unchanged.
            addCourseConfigLiveData.value = System.currentTimeMillis().toString()
        }, { ToastHelper.showToast(it.errMsg) })
    }

}
