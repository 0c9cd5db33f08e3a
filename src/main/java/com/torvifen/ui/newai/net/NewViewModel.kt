/*
 * Turns page requests about courses, study plans, exams and evaluations into LiveData updates.
 * Each public method passes its request to the shared NewModel inside launchOnlyresult. One call
 * uses a new HomeModel instead. The result lambda writes the returned value into the LiveData
 * field declared just above the method, and pages observe that field. Error handling varies: some
 * methods pass no error lambda, some show errMsg as a toast, and a few also send failures to
 * LiveData. Because results are set with value rather than postValue, these lambdas must run on
 * the main thread.
 */
package com.torvifen.ui.newai.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseViewModel
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.home.entity.getTeachingMaterialsListRequest
import com.torvifen.ui.home.net.HomeModel
import com.torvifen.ui.newai.bean.AddCourseConfigRequest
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

/**
 * Holds one MutableLiveData per kind of request, and each is overwritten by the latest response. A
 * page that starts observing later still receives the last value stored.
 */
class NewViewModel : BaseViewModel() {

    /**
     * Created on the first request and reused by every later call except AddCourseConfig.
     */
    private val newModel by lazy {
        NewModel.getInstance()
    }

    var getCourseRevisionLiveData = MutableLiveData<ArrayList<GetCourseRevisionBean>>()

    /**
     * The request passes through unchanged. This method writes getCourseRevisionLiveData only from
     * its result lambda, so observers only ever see lists that came back successfully.
     */
    fun GetCourseRevision(bean: GetCourseRevisionRequest) {
        this.launchOnlyresult(
            {
                newModel.GetCourseRevision(bean)
            },
            {
                getCourseRevisionLiveData.value = it
            }
        )
    }

    var getCourseInfoLiveData = MutableLiveData<ArrayList<GetCourseInfoBean>>()

    fun GetCourseInfo(bean: GetCourseInfoRequest) {
        this.launchOnlyresult(
            {
                newModel.GetCourseInfo(bean)
            },
            {
                getCourseInfoLiveData.value = it
            }
        )
    }

    var getExamFilingPeriodListLiveData = MutableLiveData<ArrayList<ExamPlanBean>>()
    /**
     * The returned list replaces the stored one as it is, so an empty list from the model also
     * clears what an observer showed before.
     */
    fun GetExamFilingPeriodList(bean: GetExamFilingPeriodListRequest) {
        this.launchOnlyresult(
            {
                newModel.GetExamFilingPeriodList(bean)
            },
            {
                getExamFilingPeriodListLiveData.value = it
            }
        )
    }

    var getPreparationPlanLiveData = MutableLiveData<CourseInfo>()
    var getPreparationPlanELiveData = MutableLiveData<String>()
    /**
     * Failures are split in two. An error whose statusCode is "200" has its message posted to
     * getPreparationPlanELiveData for the page, and any other error only shows a toast.
     */
    fun GetPreparationPlan(bean: CourseInfoRequestBean) {
        this.launchOnlyresult(
            {
                newModel.GetPreparationPlan(bean)
            },
            {
                getPreparationPlanLiveData.value = it
            }, {
                if (it.statusCode == "200") {
                    getPreparationPlanELiveData.value = it.errMsg
                } else {
                    ToastUtils.showToast(it.errMsg)
                }
            }
        )
    }


    var getStageEvaluationLiveData = MutableLiveData<StageEvaluationBean>()
    /**
     * Unlike the list calls above, a failure here shows errMsg as a toast and leaves
     * getStageEvaluationLiveData holding its previous value.
     */
    fun GetStageEvaluation(bean: StageEvaluationRequestBean) {
        this.launchOnlyresult(
            {
                newModel.GetStageEvaluation(bean)
            },
            {
                getStageEvaluationLiveData.value = it

            }, {
                ToastUtils.showToast(it.errMsg)
            }
        )
    }

    //获取已选择的计划数据
    var loadStuPersonalizedCourseConfigLiveData = MutableLiveData<StudyPlan>()
    /**
     * Null arguments become empty strings before the call, so NewModel always receives non-null
     * values. For example, (null, "A1") is sent as ("", "A1").
     */
    fun LoadStuPersonalizedCourseConfig(examDate: String?, courseWareCode: String?) {
        this.launchOnlyresult(
            {
                newModel.LoadStuPersonalizedCourseConfig(examDate ?: "", courseWareCode ?: "")
            },
            {
                loadStuPersonalizedCourseConfigLiveData.value = it
            }
        )
    }

    //设置学习计划
    var setCourseConfigLiveData = MutableLiveData<String>()
    /**
     * Stores the String the model returns. The StudyPlan sent here is not copied into
     * loadStuPersonalizedCourseConfigLiveData.
     */
    fun SetCourseConfig(request: StudyPlan) {
        this.launchOnlyresult(
            {
                newModel.SetCourseConfig(request)
            },
            {
                setCourseConfigLiveData.value = it
            }
        )
    }

    /**
     * 获取学情分析
     */
    var getPlanDataLogLiveData = MutableLiveData<GetPlanDataBean>()
    fun GetPlanDataLog(request: GetPlanDataRequestBean) {
        this.launchOnlyresult(
            {
                newModel.GetPlanDataLog(request)
            },
            {
                getPlanDataLogLiveData.value = it
            }
        )
    }

    /**
     * 获取计划明细
     */
    var getCourseInfoDetailsLiveData = MutableLiveData<ArrayList<CourseInfoDetailsBean>>()
    /**
     * A failure shows errMsg as a toast and does not touch getCourseInfoDetailsLiveData, so the
     * detail list keeps its last successful value.
     */
    fun GetCourseInfoDetails(bean: CourseInfoDetailsRequestBean) {
        this.launchOnlyresult(
            {
                newModel.GetCourseInfoDetails(bean)
            },
            {
                getCourseInfoDetailsLiveData.value = it
            }, {
                ToastUtils.showToast(it.errMsg)
            }
        )
    }

    var getTeachingMaterialsListLiveData = MutableLiveData<List<NewGetFilesResult>>()
    /**
     * Takes a request type from the home package but sends it through NewModel, not HomeModel.
     */
    fun getTeachingMaterialsList(request: getTeachingMaterialsListRequest) {
        this.launchOnlyresult(
            {
                newModel.getTeachingMaterialsList(request)
            },
            {
                getTeachingMaterialsListLiveData.value = it
            }
        )
    }

    //获取考试连接
    var getExamUrlLiveData = MutableLiveData<String>()
    /**
     * The exam URL is stored exactly as returned, with no check for an empty or null-like string.
     */
    fun GetExamUrl(request: GetExamUrlRequest) {
        this.launchOnlyresult(
            {
                newModel.GetExamUrl(request)
            },
            {
                getExamUrlLiveData.value = it
            }
        )
    }

    //获取日清活动参数
    var getDailyClassParameterLiveData = MutableLiveData<DailyClassBean>()
    fun GetDailyClassParameter(request: DailyClassRequest) {
        this.launchOnlyresult(
            {
                newModel.GetDailyClassParameter(request)
            },
            {
                getDailyClassParameterLiveData.value = it
            }
        )
    }

    //获取闯关连接
    var getDailyCourseUrlLiveData = MutableLiveData<String>()
    /**
     * Same pattern as GetExamUrl: the returned URL string goes straight into
     * getDailyCourseUrlLiveData.
     */
    fun GetDailyCourseUrl(request: DailyCourseRequest) {
        this.launchOnlyresult(
            {
                newModel.GetDailyCourseUrl(request)
            },
            {
                getDailyCourseUrlLiveData.value = it
            }
        )
    }

    //添加测评日志
    var addEvaluationLogLiveData = MutableLiveData<String>()
    /**
     * The server reply is dropped. On success, observers receive only the current time in
     * milliseconds as a string, which marks that the log was added.
     */
    fun AddEvaluationLog(request: AddEvaluationLogRequest) {
        this.launchOnlyresult(
            {
                newModel.AddEvaluationLog(request)
            },
            {
                addEvaluationLogLiveData.value = System.currentTimeMillis().toString()
            }
        )
    }

    //获取当前考期
    var getCurrentExamPeriodLiveData = MutableLiveData<String>()
    fun GetCurrentExamPeriod(request: GetCurrentExamPeriodRequest) {
        this.launchOnlyresult(
            {
                newModel.GetCurrentExamPeriod(request)
            },
            {
                getCurrentExamPeriodLiveData.value = it
            }
        )
    }

    //新增课程配置
    var addCourseConfigLiveData = MutableLiveData<String>()
    /**
     * Uses a new HomeModel for this single call instead of newModel. Success and failure both post
     * the current time, so an observer learns only that the call finished, not whether it worked.
     */
    fun AddCourseConfig(bean: AddCourseConfigRequest) {
        this.launchOnlyresult(
            {
                HomeModel().AddCourseConfig(bean)
            },
            {
                addCourseConfigLiveData.value = System.currentTimeMillis().toString()
            },
            {
                addCourseConfigLiveData.value = System.currentTimeMillis().toString()
            }
        )
    }

    //检查是否欠费
    var ckeckOzArrearsLiveData = MutableLiveData<String>()
    /**
     * Builds its own empty NewBaseRequest, so callers pass nothing. The returned String goes
     * straight to ckeckOzArrearsLiveData.
     */
    fun CkeckOzArrears() {
        this.launchOnlyresult(
            {
                newModel.CkeckOzArrears(NewBaseRequest())
            },
            {
                ckeckOzArrearsLiveData.value = it
            }
        )
    }

    var getStuPublicAccountsPicturesLiveData = MutableLiveData<String>()
    var getStuPublicAccountsPicturesLiveDataShow = MutableLiveData<String>()
    /**
     * The two LiveData act as signals and never carry the picture data.
     * getStuPublicAccountsPicturesLiveData fires when there is nothing to show, either a null
     * result or a failure. getStuPublicAccountsPicturesLiveDataShow fires when a result exists.
     */
    fun GetStuPublicAccountsPictures() {
        this.launchOnlyresult(
            {
                // Like CkeckOzArrears, this sends a NewBaseRequest created here with no caller
                // input.
                newModel.GetStuPublicAccountsPictures(NewBaseRequest())
            },
            {
                if (it == null) {
                    getStuPublicAccountsPicturesLiveData.value =
                        System.currentTimeMillis().toString()
                } else {
                    getStuPublicAccountsPicturesLiveDataShow.value =
                        System.currentTimeMillis().toString()
                }
            },
            {
                // A failure fires the same signal as a null result, so a page observing only these
                // two fields cannot tell a failed call from an empty answer.
                getStuPublicAccountsPicturesLiveData.value = System.currentTimeMillis().toString()
            }
        )
    }
    var kqIndex =0
}
