/*
 * Drives a course study page by chaining requests: it loads the course's revisions, then the
 * function grid for the chosen revision, then the exam periods, then the stage evaluation and the
 * day's preparation plan. Most steps start from the LiveData observer of the step before, with
 * showTitle, showExamPlan, initEmpty and showList drawing results as they arrive. Mutable fields
 * such as getCourseRevisionBean, examPlanBean, coursewareCode_AI and topClickBean hold the current
 * selection, and click handlers and later observers read them, so they must be set first. Grid
 * taps, list-row icons and toolbar icons either open a web page built from query strings or send a
 * view-model request whose observer opens the next screen. onActivityResult reloads the exam
 * periods for the request codes that ask for it.
 */
package com.torvifen.ui.newai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseApplication
import com.torvifen.ui.newai.bean.AddCourseConfig
import com.torvifen.ui.newai.bean.AddCourseConfigRequest
import com.torvifen.ui.newai.bean.CourseChapter
import com.torvifen.ui.newai.bean.CourseInfo
import com.torvifen.ui.newai.bean.CourseInfoRequestBean
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.newai.bean.GetCourseInfoRequest
import com.torvifen.ui.newai.bean.GetCourseRevisionBean
import com.torvifen.ui.newai.bean.GetCourseRevisionRequest
import com.torvifen.ui.newai.bean.GetExamFilingPeriodListRequest
import com.torvifen.ui.newai.bean.PlanCourseBean
import com.torvifen.ui.newai.bean.StageEvaluationBean
import com.torvifen.ui.newai.bean.StageEvaluationRequestBean
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.ui.newai.pdfList.HomePagePdfListActivity
import com.torvifen.ui.newai.popup.GifPopup
import com.torvifen.ui.newai.subpage.AddEvaluationLogRequest
import com.torvifen.ui.newai.subpage.CourseInfoDetailsBean
import com.torvifen.ui.newai.subpage.CourseInfoDetailsRequestBean
import com.torvifen.ui.newai.subpage.DailyClassRequest
import com.torvifen.ui.newai.subpage.DailyCourseRequest
import com.torvifen.ui.newai.subpage.GetCurrentExamPeriodRequest
import com.torvifen.ui.newai.subpage.GetExamUrlRequest
import com.torvifen.ui.newai.subpage.NewExamVideoActivity
import com.torvifen.ui.newai.subpage.OpenUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.widget.popupwindow.PopTitleContentButtonTip
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import jp.wasabeef.glide.transformations.GrayscaleTransformation

import kotlinx.android.synthetic.main.activity_new_course.*

class NewCourseActivity : BaseActivity<NewViewModel, ViewDataBinding>() {
    // Request codes for startActivityForResult. onActivityResult reloads the exam period list for
    // BackToRefresh on any result, and for ChangeToRefresh only on RESULT_OK. NoRefresh matches no
    // branch, so returning from those pages changes nothing.
    val NoRefresh = 999
    val BackToRefresh = 1000
    val ChangeToRefresh = 1001
    // Grid of function entries. Its openState and days are copied from the current revision and
    // exam plan before it draws, and a tap on an item sets topClickBean.
    var topItemAdapter = NewCourseTopAdapter()
    var newCourseAdapter = NewCourseAdapter()
    // Course from the "data" extra. getData and every plan request read its code and name with !!,
    // so it has to be set before they run.
    var planCourseBean: PlanCourseBean? = null
    // The full revision list from the last load and the selected revision. The selected bean
    // supplies netCourseId, revisionValue, courseName, courseId and openState to many of the
    // requests and URLs below.
    var courseRevisionList: List<GetCourseRevisionBean>? = null
    var getCourseRevisionBean: GetCourseRevisionBean? = null
    // getAICourseBean fills these three from the course info list by contentId 6, 8 and 0
    // respectively. Each stays null when the list has no entry with that contentId.
    var aiCourseInfoBean: GetCourseInfoBean? = null
    var getCourseInfoBean_yw: GetCourseInfoBean? = null
    var courseInfoBean_video: GetCourseInfoBean? = null
    // The current exam period. Once showExamPlan has run it is never null, because a null is
    // replaced by a placeholder bean. Code that needs a real period checks noExamPlan instead of
    // testing for null.
    var examPlanBean: ExamPlanBean? = null
    // Position of the selected revision in courseRevisionList. The revision picker uses it as the
    // preselected row, and it changes only when a revision is confirmed in the picker.
    var checkIndex = 0
    // Result of GetStageEvaluation. Its state decides whether a stage row is added to the plan,
    // and its catalogIdList chooses the evaluation URL parameters and the request code. The
    // placement-test tap clears it.
    var stageEvaluationBean: StageEvaluationBean? = null
    // onResume checks this flag. When it is true the whole chain reloads once from getData, and
    // the flag is then reset.
    var needRefresh = false
    // Holds the single detail item while CkeckOzArrears runs. The arrears observer does not use
    // its own value and opens this stored bean instead.
    var courseInfoDetailsBean: CourseInfoDetailsBean? = null
    // Each initEmptyView_* method inflates a new view, stores it here and hands it to the adapter
    // as its empty view. Only the latest one is kept.
    var empty_view: View? = null
    // Pickers for the exam period and the revision. The revision picker is built once and reused;
    // the period picker is rebuilt on every open.
    var mDatePop: PopListChange? = null
    var mRevisionPop: PopListChange? = null
    override fun layoutId(): Int = R.layout.activity_new_course

    // Views and listeners are built first, then the course is read from the "data" extra. The
    // as-cast throws if the extra is missing or has another type.
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initTopView()
        initRecyclerview()
        initClick()
        planCourseBean = intent.getSerializableExtra("data") as PlanCourseBean
    }

    // All observers are registered before getData at the end, so the first revision response
    // already has a receiver. Each observer reads selection fields that earlier observers set.
    override fun initData() {
        viewModel.getCourseRevisionLiveData.observe(this) {
            // An empty revision list stops the chain here with a toast asking the user to contact
            // an administrator, and nothing further on the page loads.
            if (it.isNullOrEmpty()) {
                ToastHelper.showToast("课程版本为空，请联系管理员")
                return@observe
            }
            run {
                // On a reload, the revision with the same netCourseId as the current one is kept,
                // so a revision chosen in showRevisionDialog survives the refetch. On the first
                // load the first entry is taken. If no entry matches, find yields null.
                if (getCourseRevisionBean != null) {
                    getCourseRevisionBean = it.find {
                        it.netCourseId == getCourseRevisionBean!!.netCourseId
                    }
                } else {
                    getCourseRevisionBean = it[0]
                }
                courseRevisionList = it
                // showTitle ends by requesting GetCourseInfo, so the next link of the chain starts
                // here.
                showTitle()
            }
        }
        viewModel.getCourseInfoLiveData.observe(this) { list ->
            if (list == null || list.isEmpty()) {
                ToastHelper.showToast("功能区为空，请联系管理员")
                return@observe
            }
            // This has to run before the filter below: the contentId 7 check reads
            // coursewareCode_AI, which getAICourseBean refreshes from this list.
            getAICourseBean(list)
            val newList = mutableListOf<GetCourseInfoBean>()

            val isOpenDailyClass = DataBeanUtils.getAiSetResult()?.isOpenDailyClass
            val openLBBrushQuestion =
                ConfigOzUtils.mOzConfigureListResult!!.openLBBrushQuestion
            // Filter, traced case by case. contentId 7 is dropped when openLBBrushQuestion is "0"
            // and either coursewareCode_AI is empty or the AI settings report isOpenDailyClass 0.
            // contentIds 6, 8 and 9 are dropped when the AI settings exist and isOpenDailyClass is
            // 0. Every other contentId is kept. With openLBBrushQuestion "1", a contentId 7 entry
            // is always kept.
            list.forEach {
                if (it.contentId == 7) {

                    //不开启刷题时，有AI资源才显示刷题
                    if (ConfigOzUtils.mOzConfigureListResult!!.openLBBrushQuestion == "0"
                    ) {
                        if (TextUtils.isEmpty(coursewareCode_AI)) {
                            return@forEach
                        }
                    }
                    if (ConfigOzUtils.mOzConfigureListResult!!.openLBBrushQuestion == "0"
                    ) {
                        if (DataBeanUtils.getAiSetResult() != null &&
                            DataBeanUtils.getAiSetResult()?.isOpenDailyClass == 0) {
                            return@forEach
                        }
                    }
                    newList.add(it)
                } else if (it.contentId == 6 || it.contentId == 8 || it.contentId == 9) {
                    if (DataBeanUtils.getAiSetResult() != null &&
                        DataBeanUtils.getAiSetResult()?.isOpenDailyClass == 0) {
                    } else {
                        newList.add(it)
                    }
                } else {
                    newList.add(it)
                }
            }
            // The !! requires a non-null openState. The grid later blocks taps when it is 0.
            topItemAdapter.openState = getCourseRevisionBean?.openState!!
            topItemAdapter.setList(newList)
            // This shared request is filled only here. onActivityResult and the history icon reuse
            // it unchanged, so they query the course name, AI courseware code and revision from
            // the last course info load.
            getExamFilingPeriodListRequest.courseName = planCourseBean!!.courseName
            getExamFilingPeriodListRequest.courseWareCode = aiCourseInfoBean?.coursewareCode
            getExamFilingPeriodListRequest.revision =
                getCourseRevisionBean?.revisionValue
            viewModel.GetExamFilingPeriodList(getExamFilingPeriodListRequest)
        }
        // Reached after getListData. The evaluation is stored, then the plan is requested with
        // selfStudy 0. isFailure is 1 only for plan state 2 or -2: state -2 sends 1, and state 1
        // sends 0.
        viewModel.getStageEvaluationLiveData.observe(this) {
            stageEvaluationBean = it
            val requestBean = CourseInfoRequestBean()
            requestBean.courseName =
                planCourseBean!!.courseName
            requestBean.courseWareCode = coursewareCode_AI
            requestBean.examPeriod = examPlanBean?.examPlan
            requestBean.isFailure = if (examPlanBean?.state == 2 || examPlanBean?.state == -2) 1 else 0
            requestBean.selfStudy = 0
            requestBean.revision = getCourseRevisionBean?.revisionValue
            viewModel.GetPreparationPlan(requestBean)
        }
        // An empty list leaves no plan. On the first load, the plan saved in DataBeanUtils is
        // matched by examPlan text. On a reload, the current plan is matched by the same text, so
        // the refreshed bean replaces the old one. The first entry is the fallback. kqIndex
        // records the matched position for the picker.
        viewModel.getExamFilingPeriodListLiveData.observe(this) { list ->
            run {
                if (list.isNullOrEmpty()) {
                    examPlanBean = null
                } else {
                    if (examPlanBean == null) {
                        var index = 0
                        for (bean in list) {
                            if (bean.examPlan == DataBeanUtils.getExamPlanBean()?.examPlan) {
                                examPlanBean = bean
                                viewModel.kqIndex = index
                                break
                            }
                            index++
                        }
                        if (examPlanBean == null) {
                            examPlanBean = list[0]
                        }
                    } else {
                        val currentPlan = examPlanBean?.examPlan
                        examPlanBean = null
                        var index = 0
                        for (bean in list) {
                            if (bean.examPlan == currentPlan) {
                                examPlanBean = bean
                                viewModel.kqIndex = index
                                break
                            }
                            index++
                        }
                        if (examPlanBean == null) {
                            examPlanBean = list[0]
                        }
                    }
                }
                examPlanList = list
                // showExamPlan goes on to initEmpty, which decides whether the plan list is loaded
                // at all.
                showExamPlan()
            }
        }
        // Each extra row is inserted at position 0. When both apply, the CourseChapter(1) row ends
        // up first and the CourseChapter(2) row second, ahead of the plan's own chapters. A null
        // or empty chapter list is first replaced by a new list so the inserts have somewhere to
        // go.
        viewModel.getPreparationPlanLiveData.observe(this) {
            refreshLayout.finishRefresh()
            showNewStudy(it)
            if (stageEvaluationBean != null) {
                // A stage row is added only for a state above 0, and it carries that state for the
                // adapter.
                if (stageEvaluationBean!!.state > 0) {
                    if (it?.courseChapterList.isNullOrEmpty()) {
                        it.courseChapterList = ArrayList()
                    }
                    val chapter = CourseChapter(2)
                    chapter.state = stageEvaluationBean?.state
                    it.courseChapterList!!.add(0, chapter)
                }
            }
            if (getCourseInfoBean_yw != null) {
                // The CourseChapter(1) row is added only when the contentId 8 bean has reminder 1.
                if (getCourseInfoBean_yw!!.reminder == 1) {
                    if (it?.courseChapterList.isNullOrEmpty()) {
                        it.courseChapterList = ArrayList()
                    }
                    val chapter = CourseChapter(1)
                    it.courseChapterList!!.add(0, chapter)
                }
            }
            recyclerView.visibility = View.VISIBLE
            showList(it)
        }
        // Failure path of GetPreparationPlan. It stops the refresh, shows the "today is not your
        // study day" empty view and clears the rows.
        viewModel.getPreparationPlanELiveData.observe(this) {
            refreshLayout.finishRefresh()
            initEmptyView_NOT_STUDY()
            newCourseAdapter.setList(null)
        }
        viewModel.getCourseInfoDetailsLiveData.observe(this) {
            // Dispatch by result size. Two or more items open NewExamVideoActivity with the whole
            // list and the tapped grid bean. Exactly one item opens directly. A null or empty
            // result shows a no-data toast.
            if (it != null && it.size >= 1) {
                if (it.size == 1) {
                    // For contentId 7 with a non-empty AI courseware code, a brushing-mode web
                    // page is opened instead of OpenUtils. Without that code the item opens like
                    // any other.
                    if (topClickBean!!.contentId == 7) {
                        if (TextUtils.isEmpty(coursewareCode_AI)) {
                            OpenUtils.open(this, it[0], topClickBean!!)
                        } else {
                            var url =
                                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/brushingQuestionMode"
                            url += "?personToken=" + DataBeanUtils.getPersonId()
                            url += "&dailyClassCode=" + coursewareCode_AI
                            url += "&courseName=" + getCourseRevisionBean!!.courseName
                            url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
                            url += "&type=" + DataBeanUtils.getMajorData().type
                            url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
                            url += "&contentId=" + 7
                            url += "&coursewareCode=" + it[0].coursewareCode
                            url += "&isOpenAICourseware=" + DataBeanUtils.getAiSetResult()?.isOpenAICourseware
                            url += "&netCourseId=" + getCourseRevisionBean?.netCourseId
                            url += "&days=" + examPlanBean?.days
                            url += "&contentType=" + courseInfoBean_video?.contentType
                            // The daily-class and brushing-question flags are appended only when
                            // the contentId 6 bean exists and has enable 1.
                            if (aiCourseInfoBean != null &&
                                aiCourseInfoBean!!.enable == 1) {
                                url += "&isOpenDailyClass=" + DataBeanUtils.getAiSetResult()?.isOpenDailyClass
                                url += "&OpenLBBrushQuestion=" + ConfigOzUtils.mOzConfigureListResult!!.openLBBrushQuestion
                            }
                            val intent =
                                Intent(this@NewCourseActivity, WebViewActivity::class.java)
                            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
                            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
                            startActivity(intent)
                        }
                    } else {
                        // openClassType 1 goes through CkeckOzArrears first: the item is parked in
                        // courseInfoDetailsBean and opened by that observer. Other types open at
                        // once.
                        if (it[0].openClassType == 1) {
                            courseInfoDetailsBean = it[0]
                            viewModel.CkeckOzArrears()
                        } else {
                            OpenUtils.open(this, it[0], topClickBean!!)
                        }
                    }
                } else {
                    val intent =
                        Intent(this@NewCourseActivity, NewExamVideoActivity::class.java)
                    intent.putExtra("list", it as Serializable)
                    intent.putExtra("data", topClickBean as Serializable?)
                    startActivity(intent)
                }
            } else {
                ToastHelper.showToast("没有数据")
            }
        }
        // Both beans used here were set just before the request: the parked detail and the grid
        // bean that was tapped.
        viewModel.ckeckOzArrearsLiveData.observe(this) {
            OpenUtils.open(this, courseInfoDetailsBean!!, topClickBean!!)
        }
        // The contentId 5 grid tap asks for this URL. The !! requires the response to be non-null.
        viewModel.getExamUrlLiveData.observe(this) {
            MoocWebActivityUtils.startMooc(this, it!!, "错题集")
        }
        viewModel.getDailyClassParameterLiveData.observe(this) {
            // A grid tap sets topClickBean and the anti-forgetting row clears it, so the page opens
            // for the bean the request was made for.
            val id = if (topClickBean != null) topClickBean!!.courseId else getCourseInfoBean_yw?.courseId
            val code = if (topClickBean != null) topClickBean!!.coursewareCode else getCourseInfoBean_yw?.coursewareCode
            var url =
                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/antiForgetting"
            url += "?personToken=" + (DataBeanUtils.getPersonId())
            url += "&course_Id=$id"
            url += "&dailyResourceCode=$code"
            url += "&coursename=" + (getCourseRevisionBean!!.courseName)
            url += "&isList=1"
            url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
            url += "&type=" + DataBeanUtils.getMajorData().type
            url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
            // Started with NoRefresh, so coming back from this page reloads nothing.
            startActivityForResult(intent, NoRefresh)
        }
        // This URL comes as-is from GetDailyCourseUrl, which the play icon on a plan row starts.
        // The page title is the revision's course name.
        viewModel.getDailyCourseUrlLiveData.observe(this) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, getCourseRevisionBean!!.courseName)
            intent.putExtra(WebViewActivity.EXTRAS_URL, it)
            startActivityForResult(intent, NoRefresh)
        }
        // Opens the evaluation page after AddEvaluationLog succeeds. With a catalogIdList such as
        // [3, 5], the page gets catalogIds=3,5, answerShow=1, isAssessSituation=2 and request code
        // NoRefresh. Without one it gets answerShow=0, isAssessSituation=1 and BackToRefresh, so
        // the exam periods reload on return.
        viewModel.addEvaluationLogLiveData.observe(this) {
            var url =
                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/infoHobbyComponents/diagnostic-drawing/assessment-plan"
            url += "?personToken=" + (DataBeanUtils.getPersonId())
            url += "&courseWareCode=" + (coursewareCode_AI)
            url += "&examDate=" + (examPlanBean!!.examPlan)
            url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
            url += "&type=" + DataBeanUtils.getMajorData().type
            url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
            url += "&courseName=" + (getCourseRevisionBean?.courseName)
            url += "&revision=" + (getCourseRevisionBean?.revisionValue)
            if (stageEvaluationBean != null) {
                if (stageEvaluationBean!!.catalogIdList != null) {
                    url += "&catalogIds=" + (stageEvaluationBean!!.catalogIdList?.joinToString(",")
                    )
                    url += "&title=阶段测评"
                    url += "&answerShow=1"
                    url += "&isAssessSituation=2"
                } else {
                    url += "&title=阶段测评"
                    url += "&answerShow=0"
                    url += "&isAssessSituation=1"
                }
            } else {
                url += "&title=阶段测评"
                url += "&answerShow=0"
                url += "&isAssessSituation=1"
            }
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
            if (stageEvaluationBean != null
                &&
                stageEvaluationBean!!.catalogIdList != null) {
                startActivityForResult(intent, NoRefresh)
            } else {
                startActivityForResult(intent, BackToRefresh)
            }
        }
        // Result of the placement-test tap. A non-empty string names a period already in progress
        // and leads to showAlert. When it is empty, state 0 logs the evaluation at once, and state
        // -1 first saves a course config and lets addCourseConfigLiveData log it. Any other state
        // does nothing.
        viewModel.getCurrentExamPeriodLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                if (examPlanBean != null && examPlanBean!!.state == 0) {
                    val requestBean = AddEvaluationLogRequest()
                    requestBean.examDate = examPlanBean!!.examPlan
                    requestBean.type = "0"
                    requestBean.courseWareCode = coursewareCode_AI.toString()
                    viewModel.AddEvaluationLog(requestBean)
                } else if (examPlanBean != null && examPlanBean!!.state == -1) {
                    val requestBean = AddCourseConfigRequest()
                    requestBean.list = ArrayList()
                    val config = AddCourseConfig()
                    config.courseId = planCourseBean?.courseId
                    config.courseName = planCourseBean?.courseName
                    config.courseWareCode = coursewareCode_AI
                    config.examDate = examPlanBean?.examPlan
                    // A value shaped like yyyy-MM-ddTHH:mm:ss is sent as yyyy-MM-dd HH:mm:ss.
                    config.studyEndTime = examPlanBean?.examTime?.replace("T", " ")
                    config.revision = getCourseRevisionBean?.revisionValue
                    config.provinceId = examPlanBean?.provinceId.toString()
                    requestBean.list?.add(config)
                    viewModel.AddCourseConfig(requestBean)
                }
            } else {
                showAlert(it)
            }
        }
        // Second half of the state -1 path. Once the config is saved, the same type "0" evaluation
        // log is added as in the state 0 path.
        viewModel.addCourseConfigLiveData.observe(this) {
            val requestBean = AddEvaluationLogRequest()
            requestBean.examDate = examPlanBean!!.examPlan
            requestBean.type = "0"
            requestBean.courseWareCode = coursewareCode_AI.toString()
            viewModel.AddEvaluationLog(requestBean)
        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            getData()
            needRefresh = false
        }
    }

    //检查是否有未完成的计划，温馨提示，手动关闭
    var playBackPop: PopTitleContentButtonTip? = null
    // The popup and its callback are built only once, on the first alert. The callback therefore
    // reads the period from this field rather than from showAlert's parameter, so a later alert
    // opens ModifyPlanActivity with its own period.
    private var alertExamPlan: String? = null

    private fun showAlert(examPlan: String) {
        val tip =
            "   同学你好，你有正在备考中的计划($examPlan)，现如需启用新的计划请前往设置页面，手动关闭现有计划"

        //设置特殊颜色
        val builder = SpannableString(tip);
        // Colours only the text between the brackets. For an examPlan "X", the span starts one
        // past '(' and ends before ')', so it covers exactly "X".
        builder.setSpan(ForegroundColorSpan(Color.RED),
            tip.indexOf('(') + 1,
            tip.indexOf(')'),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        alertExamPlan = examPlan
        if (playBackPop == null) {
            playBackPop = PopTitleContentButtonTip(this, object : PopTitleContentButtonTip.CallBack {
                override fun onDismissCallback() {
                }

                override fun clickBtn() {
                    val intent = Intent(this@NewCourseActivity, ModifyPlanActivity::class.java)
                    intent.putExtra("examDate", alertExamPlan)
                    intent.putExtra("courseWareCode", coursewareCode_AI)
                    playBackPop!!.dismiss()
                    // ChangeToRefresh reloads the exam periods only if ModifyPlanActivity returns
                    // RESULT_OK.
                    startActivityForResult(intent, ChangeToRefresh)
                }

            })
        }
        playBackPop!!.showPop("温馨提示", builder, "前往设置")
    }

    // The grid bean tapped last. The detail, arrears and daily-class observers read it after their
    // requests return, and the anti-forgetting row on the list sets it to null.
    var topClickBean: GetCourseInfoBean? = null

    //新备学按钮
    var coursewareCode_AI: String? = ""//ai用的是可能为空
    // The button shows only when isAllStudy is true for the plan. Its tap requests the plan again
    // with selfStudy 1, whereas the stage evaluation observer sends 0. The listener reads the
    // selection fields when tapped, so it uses the current period and revision.
    private fun showNewStudy(courseInfo: CourseInfo) {
        if (courseInfo.isAllStudy()) {
            btn.visibility = View.VISIBLE
            btn.setOnClickListener {
                val requestBean = CourseInfoRequestBean()
                requestBean.courseName =
                    planCourseBean!!.courseName
                requestBean.courseWareCode = coursewareCode_AI
                requestBean.examPeriod = examPlanBean?.examPlan
                requestBean.isFailure = if (examPlanBean?.state == 2 || examPlanBean?.state == -2) 1 else 0
                requestBean.selfStudy = 1
                requestBean.revision = getCourseRevisionBean?.revisionValue
                viewModel.GetPreparationPlan(requestBean)
            }
        } else {
            btn.visibility = View.GONE
        }
    }

    // All three beans and the AI code are cleared first, so an entry missing from the new list
    // cannot survive from the previous revision. If several entries share a contentId, the last
    // one wins.
    private fun getAICourseBean(list: ArrayList<GetCourseInfoBean>?) {
        if (list != null) {
            aiCourseInfoBean = null
            getCourseInfoBean_yw = null
            courseInfoBean_video = null
            coursewareCode_AI = ""
            for (bean in list) {
                if (bean.contentId == 6) {
                    aiCourseInfoBean = bean
                    coursewareCode_AI = bean.coursewareCode
                } else if (bean.contentId == 8) {
                    getCourseInfoBean_yw = bean
                } else if (bean.contentId == 0) {
                    courseInfoBean_video = bean
                }

            }
        } else {
            aiCourseInfoBean = null
            getCourseInfoBean_yw = null
            courseInfoBean_video = null
            coursewareCode_AI = ""
        }
    }

    // Start of the load chain. planType comes from the intent and defaults to 0. It runs again
    // after a revision is confirmed, and from onResume when needRefresh is set.
    private fun getData() {
        val request = GetCourseRevisionRequest()
        request.courseCode = planCourseBean!!.courseCode
        request.courseName = planCourseBean!!.courseName
        request.planType = intent.getIntExtra("planType", 0)
        viewModel.GetCourseRevision(request)
    }

    // Pushes the header down by the display cutout height. The casts assume the toolbar sits in a
    // LinearLayout, or, when there is no toolbar, that cl_nobg sits in a ConstraintLayout.
    private fun initHead() {
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            val params = findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams
            params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
            findViewById<Toolbar>(R.id.toolbar).layoutParams = params
        } else {
            val params = findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
            findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams = params
        }

    }

    // Five-column grid. topClickBean is assigned before the openState check, so even a blocked tap
    // replaces it.
    fun initTopView() {
        recyclerView_top.layoutManager = GridLayoutManager(this, 5)
        recyclerView_top.adapter = topItemAdapter
        topItemAdapter.setOnItemClickListener { _, _, position ->
            topClickBean = topItemAdapter.getItem(position)
            //  版本到期，则不让跳转
            if (topItemAdapter.openState == 0 && topClickBean!!.contentId != 9) {
                return@setOnItemClickListener
            }

            // 知识图谱
            if (topClickBean!!.contentId == 6) {
                var url =
                    ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/knowledgeGraph"
                url += "?personToken=" + (DataBeanUtils.getPersonId())
                url += "&dailyResourceCode=" + (topClickBean!!.coursewareCode)
                url += "&coursename=" + (getCourseRevisionBean!!.courseName)
                url += "&course_Id=" + topClickBean!!.courseId
                url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
                url += "&type=" + DataBeanUtils.getMajorData().type
                url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
                url += "&examDate=" + (examPlanBean?.examPlan)

                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
                intent.putExtra(WebViewActivity.EXTRAS_URL, url)
                startActivity(intent)
            } else if (topClickBean!!.contentId == 4) {
                // 复习资料
                if (getCourseRevisionBean?.netCourseId == 0) {
                    ToastHelper.showToast("暂无复习资料")
                    return@setOnItemClickListener
                }
                val intent = Intent(this, HomePagePdfListActivity::class.java)
                intent.putExtra("netCourseId", getCourseRevisionBean?.netCourseId.toString())
                intent.putExtra("newType", topClickBean!!.isCenter == 1)
                startActivity(intent)
            } else if (topClickBean!!.contentId == 5) {
                // 错题集
                val requestBean = GetExamUrlRequest()
                requestBean.examCourseType = topClickBean?.contentId.toString()
                requestBean.ModuleCode = topClickBean!!.coursewareCode
                viewModel.GetExamUrl(requestBean)
            } else if (topClickBean!!.contentId == 8) {
                // 抗遗忘
                if (topClickBean!!.reminder == 0) {
                    ToastHelper.showToast("暂无抗遗忘")
                } else {
                    val requestBean = DailyClassRequest()
                    requestBean.courseId = topClickBean!!.courseId.toString()
                    requestBean.dailyResourceCode = topClickBean!!.coursewareCode
                    viewModel.GetDailyClassParameter(requestBean)
                }
            } else if (topClickBean!!.contentId == 9) {
                // 学习报告
                var url =
                    ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/StudyReportList"
                url += "?personToken=" + (DataBeanUtils.getPersonId())
                url += "&coursename=" + (getCourseRevisionBean!!.courseName)
                url += "&coursewareCode=" + (topClickBean!!.coursewareCode)
                url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
                url += "&type=" + DataBeanUtils.getMajorData().type
                url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
                intent.putExtra(WebViewActivity.EXTRAS_URL, url)
                startActivity(intent)
            } else {
                val requestBean = CourseInfoDetailsRequestBean()
                requestBean.contentId = topClickBean!!.contentId.toString()
                requestBean.netCourseId = getCourseRevisionBean?.netCourseId.toString()
                requestBean.coursewareCode = topClickBean!!.coursewareCode
                viewModel.GetCourseInfoDetails(requestBean)
            }
        }
    }

    // Pull-to-refresh reloads only the stage evaluation and the plan, not the revisions or the
    // exam periods. Taps on the play and status icons are ignored while the adapter is marked
    // expired.
    fun initRecyclerview() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = newCourseAdapter
        refreshLayout.setOnRefreshListener {
            getListData()
        }
        newCourseAdapter.addChildClickViewIds(R.id.iv_play, R.id.iv_status)
        newCourseAdapter.setOnItemChildClickListener { _, view, position ->
            if (newCourseAdapter.expired) {
                return@setOnItemChildClickListener
            }
            val bean = newCourseAdapter.getItem(position)
            when (view.id) {
                R.id.iv_play -> {   //播放视频
                    // Playing is refused when the period has isEnable 0 or state 2. The !!
                    // requires examPlanBean, which showExamPlan sets before any rows appear.
                    if (examPlanBean!!.isEnable == 0 || examPlanBean?.state == 2) {
                        return@setOnItemChildClickListener
                    }
                    val requestBean = DailyCourseRequest()
                    requestBean.catalogId = bean.id.toString()
                    requestBean.dailyResourceCode = bean.courseWare_Code
                    requestBean.coursename = getCourseRevisionBean!!.courseName.toString()
                    requestBean.courseId = getCourseRevisionBean!!.courseId
                    requestBean.examDate = examPlanBean?.examPlan.toString()
                    requestBean.isPZ = 1
                    requestBean.userType = DataBeanUtils.getMajorData().type
                    viewModel.GetDailyCourseUrl(requestBean)
                }
                R.id.iv_status -> {
                    // Status icon by row style. Style 1 opens anti-forgetting for the contentId 8
                    // bean. Style 2 logs a type "1" evaluation, but only while the stage state is
                    // 1. Any other style opens the per-chapter assessment page directly.
                    if (bean.style == 1) {
                        if (getCourseInfoBean_yw == null) {
                            return@setOnItemChildClickListener
                        }
                        // the page then opens for this row's bean, not the last grid item's
                        topClickBean = null
                        val requestBean = DailyClassRequest()
                        requestBean.courseId =
                            getCourseInfoBean_yw!!.courseId.toString()
                        requestBean.dailyResourceCode =
                            getCourseInfoBean_yw!!.coursewareCode
                        viewModel.GetDailyClassParameter(requestBean)
                    } else if (bean.style == 2) {
                        // 专项测评
                        if (examPlanBean!!.isEnable == 0 || examPlanBean?.state == 2) {
                            return@setOnItemChildClickListener
                        }
                        if (stageEvaluationBean!!.state == 1) {
                            val requestBean = AddEvaluationLogRequest()
                            requestBean.examDate = examPlanBean!!.examPlan
                            requestBean.type = "1"
                            requestBean.courseWareCode = coursewareCode_AI.toString()
                            viewModel.AddEvaluationLog(requestBean)
                        } else {
                            ToastHelper.showToast("该专项测评已结束")
                        }
                    } else {
                        if (examPlanBean!!.isEnable == 0 || examPlanBean?.state == 2) {
                            return@setOnItemChildClickListener
                        }
                        // Per-chapter page: answerShow=1, isAssessSituation=0 and the row's own
                        // catalog id, started with NoRefresh.
                        var url =
                            ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/infoHobbyComponents/diagnostic-drawing/assessment-plan"
                        url += "?personToken=" + (DataBeanUtils.getPersonId())
                        url += "&title=" + (bean.title)
                        url += "&catalogId=" + (bean.id)
                        url += "&courseWareCode=" + (bean.courseWare_Code)
                        url += "&examDate=" + (examPlanBean?.examPlan)
                        url += "&answerShow=1"
                        url += "&isAssessSituation=0"
                        url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
                        url += "&type=" + DataBeanUtils.getMajorData().type
                        url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
                        url += "&courseName=" + (getCourseRevisionBean?.courseName)
                        url += "&revision=" + (getCourseRevisionBean?.revisionValue)
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
                        intent.putExtra(WebViewActivity.EXTRAS_URL, url)
                        startActivityForResult(intent, NoRefresh)
                    }
                }
            }
        }
    }

    // The revision label and its icon are hidden when the revision text is empty. The picker is
    // wired only for two or more revisions; with one, the arrow is hidden and the name cannot be
    // tapped. Ends by requesting course info for the selected netCourseId.
    fun showTitle() {
        tv_major.text = getCourseRevisionBean?.courseName
        if (TextUtils.isEmpty(getCourseRevisionBean?.revision)) {
            tv_school.visibility = View.GONE
            iv_school.visibility = View.GONE
        } else {
            tv_school.text = getCourseRevisionBean?.revision
        }
        if (courseRevisionList?.size!! > 1) {
            tv_major.setOnClickListener {
                showRevisionDialog()
            }
        } else {
            iv_major_tip.visibility = View.GONE
        }

        val requestBean = GetCourseInfoRequest()
        requestBean.isOpenAICourseware = DataBeanUtils.getAiSetResult()?.isOpenAICourseware.toString()
        requestBean.netCourseId = getCourseRevisionBean?.netCourseId.toString()
        viewModel.GetCourseInfo(requestBean)
    }

    // Confirming clears the rows and finds the revision whose revision text equals the picked
    // value. If found, it reloads via getData, and the revision observer then keeps that bean by
    // netCourseId. An unmatched value only clears the rows.
    private fun showRevisionDialog() {
        var list = courseRevisionList
        if (mRevisionPop == null) {
            mRevisionPop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickCancaler() {
                    iv_major_tip.setImageResource(R.mipmap.new_course_down)
                }

                override fun clickConfirm(content: PopListChangeData) {
                    newCourseAdapter.setList(null)
                    val index = list!!.indexOfFirst { it.revision == content.getValueOrId() }
                    if (index >= 0) {
                        checkIndex = index
                        getCourseRevisionBean = list[index]
                        getData()
                    }
                }

            })
        }
        mRevisionPop!!.showPop(list!!, checkIndex, "请选择课程版本")
    }

    // The last fetched exam periods. The history page receives them together with the shared
    // request below.
    var examPlanList: ArrayList<ExamPlanBean>? = null
    var getExamFilingPeriodListRequest = GetExamFilingPeriodListRequest()
    // Several empty-view builders call this again. That restores these listeners after
    // initEmptyView_Expired has replaced them with empty ones.
    fun initClick() {
        iv_back.setOnClickListener {
            finish()
        }
        tv_kq.setOnClickListener {
            showExamPlanDialog()
        }
        iv_set.setOnClickListener {
            val intent = Intent(this, ModifyPlanActivity::class.java)
            intent.putExtra("examDate", examPlanBean?.examPlan)
            intent.putExtra("courseWareCode", coursewareCode_AI)
            // ChangeToRefresh: the exam periods reload only if the settings page returns
            // RESULT_OK.
            startActivityForResult(intent, ChangeToRefresh)
        }
        iv_l.setOnClickListener {
            val intent = Intent(this, NewCourseHistoryActivity::class.java)
            intent.putExtra("data", getExamFilingPeriodListRequest as Serializable)
            intent.putExtra("examPlanList", examPlanList as Serializable?)
            startActivity(intent)
        }
        iv_ll.setOnClickListener {
            var url =
                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/antiForgettingRecord"
            url += "?personToken=" + (DataBeanUtils.getPersonId())
            url += "&courseId=" + (getCourseRevisionBean!!.courseId)
            url += "&dailyClassCode=" + coursewareCode_AI
            url += "&courseName=" + (getCourseRevisionBean!!.courseName)
            url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
            url += "&type=" + DataBeanUtils.getMajorData().type
            url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
            startActivity(intent)
        }
        iv_cpbg.setOnClickListener {
            var url =
                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/infoHobbyComponents/HistoricalEvaluation"
            url += "?personToken=" + (DataBeanUtils.getPersonId())
            url += "&courseWareCode=" + (coursewareCode_AI)
            url += "&examDate=" + (examPlanBean!!.examPlan)
            url += "&version_id=" + DataBeanUtils.getMajorData().version_Id
            url += "&type=" + DataBeanUtils.getMajorData().type
            url += "&major_id=" + DataBeanUtils.getMajorData().major_Id
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
            startActivityForResult(intent, NoRefresh)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ChangeToRefresh && resultCode == RESULT_OK) {
            viewModel.GetExamFilingPeriodList(getExamFilingPeriodListRequest)
        } else if (requestCode == BackToRefresh) {
            viewModel.GetExamFilingPeriodList(getExamFilingPeriodListRequest)
        }
    }

    // The list comes straight from the LiveData value, so it shows the last fetched periods, and
    // kqIndex preselects the current one. Picking the current bean again does nothing. Picking
    // another one updates the header and grid days, then reloads the plan through getListData.
    private fun showExamPlanDialog() {
        var list = viewModel.getExamFilingPeriodListLiveData.value
        mDatePop = PopListChange(this, object : PopListChange.CallBack {
            override fun clickCancaler() {
                iv_kq_tip.setImageResource(R.mipmap.new_course_down)
            }

            override fun clickConfirm(pos: PopListChangeData) {
                newCourseAdapter.setList(null)
                val choosedIndex = list!!.indexOfFirst { it.examPlan == pos.getValueOrId() }
                if (choosedIndex >= 0) {
                    if (examPlanBean == list[choosedIndex]) {
                    } else {
                        examPlanBean = list[choosedIndex]
                        viewModel.kqIndex = choosedIndex
                        showExamPlan()
                        topItemAdapter.days = examPlanBean?.days!!//改变考期，调整器模块内容
                        getListData()
                    }

                } else {
                    ToastHelper.showToast("没有找到对应考期")
                }
            }

        })
        viewModel.kqIndex
        mDatePop!!.showPop(list!!, viewModel.kqIndex, "请选择考期")
    }

    var noExamPlan = false
    // Progress text, traced. finishProgress 0.125 formats as "12.50", trailing zeros are trimmed
    // to "12.5", and it shows as 12.5%. 0.5 gives "50.00", then "50.", then "50". A value of 0 or
    // below clears the text.
    fun showExamPlan() {
        noExamPlan = false
        if (examPlanBean != null) {
            tv_kq.visibility = View.VISIBLE
            view_kq_bg.visibility = View.VISIBLE
            tv_state.visibility = View.VISIBLE
            tv_kq.text = examPlanBean!!.examPlan + "考期"
            if (examPlanBean!!.finishProgress > 0) {
                val format = String.format("%.2f", examPlanBean!!.finishProgress * 100)
                    .trimEnd { c -> c == '0' }.trimEnd { c -> c == '.' }
                tv_state.text = "备考进度" + format + "%"
            } else {
                tv_state.text = ""
            }
        } else {
            // With no period, the header parts are hidden and a placeholder with empty and zero
            // fields is stored, so the !! reads later in this class find a bean. noExamPlan marks
            // it as not a real period.
            tv_kq.visibility = View.GONE
            view_kq_bg.visibility = View.GONE
            tv_state.visibility = View.GONE
            examPlanBean = ExamPlanBean("", "", 0, "",
                "", "", 0, 0, 0, 0.0, 0, 0)
            noExamPlan = true
        }
        // The grid needs the period's days before it redraws. initEmpty then picks what the list
        // area shows.
        topItemAdapter.days = examPlanBean?.days!!
        topItemAdapter.notifyDataSetChanged()
        initEmpty()
    }

    // Chooses the list state after the period changes. An expired revision shows the expired view
    // but still refreshes. An enabled AI bean with a real period in state -1 or 0 shows the
    // placement-test view. Any other real state refreshes the plan. Every other case shows the
    // no-AI view.
    fun initEmpty() {
        if (getCourseRevisionBean?.openState == 0) {
            initEmptyView_Expired()
            newCourseAdapter.expired = true
            // autoRefresh starts the pull-to-refresh, whose listener calls getListData. Only these
            // two branches go on to load the plan.
            refreshLayout.autoRefresh()
            return
        } else {
            if (aiCourseInfoBean != null &&
                aiCourseInfoBean!!.enable == 1 && examPlanBean != null && !noExamPlan) {
                if (examPlanBean!!.state == -1 || examPlanBean!!.state == 0) {
                    tv_state.text = ""
                    initEmptyView_PinCe()
                    newCourseAdapter.setList(null)
                } else {
                    newCourseAdapter.expired = false
                    refreshLayout.autoRefresh()
                }
            } else {
                initEmptyView_NOT_AI()
                newCourseAdapter.setList(null)
            }
        }
    }

    // The stage evaluation uses the AI courseware code and the current period. Its observer then
    // requests the plan.
    fun getListData() {
        val requestBean = StageEvaluationRequestBean()
        requestBean.coursewareCode = coursewareCode_AI
        requestBean.examPlan = examPlanBean?.examPlan
        viewModel.GetStageEvaluation(requestBean)
    }

    // The header is rebuilt on every call, and only for plan state 1. The adapter then gets the
    // period's state and isEnable. The same branching as in initEmpty chooses between the expired
    // view with rows, the placement-test view with no rows, the empty-data view with rows and the
    // no-AI view.
    fun showList(it: CourseInfo) {
        newCourseAdapter.removeAllHeaderView()
        if (examPlanBean?.state == 1) {
            val headerView = LayoutInflater.from(this).inflate(R.layout.head_view_course, null);
            var progress = headerView.findViewById<ProgressBar>(com.edu.jgxl.R.id.progress);
            var tv_jd = headerView.findViewById<TextView>(R.id.tv_jd);

            var value = 0;
            try {
                // learningProgress 0.456 gives 45, since toInt truncates, and the header shows
                // 45%.
                value = (it.learningProgress * 100).toInt();
            } catch (e: Exception) {

            }
            progress.setProgress(value);
            tv_jd.text = "$value%";
            val tv_des = headerView.findViewById<TextView>(R.id.tv_des);
            // The day name comes from getWeekDay, for example 3 gives 周三. The counts of chapters
            // and questions follow it.
            tv_des.text = "今日-" + getWeekDay(it.weekDay) + ": " + it.courseChapterCount.toString() + "个考点、" + it.questionCount.toString() + "个练习题"

            val tv_cp = headerView.findViewById<TextView>(R.id.tv_cp);
            // Reads as studied over total, for example 2/5.
            tv_cp.text = it.getStudyNum().toString() + "/" + it.courseChapterCount.toString()

            if (newCourseAdapter.expired) {
                tv_cp.setTextColor(Color.parseColor("#999999"))
                progress.progressDrawable = resources.getDrawable(R.drawable.new_progressbar_grey)
            }
            newCourseAdapter.addHeaderView(headerView)
        }

        newCourseAdapter.state = examPlanBean!!.state
        newCourseAdapter.isEnable = examPlanBean!!.isEnable
        if (getCourseRevisionBean?.openState == 0) {
            initEmptyView_Expired()
            newCourseAdapter.expired = true
            newCourseAdapter.setList(it.courseChapterList)
            return
        } else {
            if (aiCourseInfoBean != null &&
                aiCourseInfoBean!!.enable == 1 && examPlanBean != null && !noExamPlan) {
                if (aiCourseInfoBean != null &&
                    aiCourseInfoBean!!.enable == 1) {
                    if (examPlanBean != null && examPlanBean!!.state == -1) {
                        initEmptyView_PinCe()
                        newCourseAdapter.setList(null)
                        return
                    } else if (examPlanBean != null && examPlanBean!!.state == 0) {
                        initEmptyView_PinCe()
                        newCourseAdapter.setList(null)
                        return
                    }
                }
                initEmptyView_EMPTY()
                newCourseAdapter.setList(it.courseChapterList)
            } else {
                initEmptyView_NOT_AI()
                newCourseAdapter.setList(null)
            }
        }
    }

    // Full weekday name of the current date in the device locale, for example "Monday" under an
    // English locale.
    fun getTodayWeekday(): String {
        val sdf = SimpleDateFormat("EEEE", Locale.getDefault())
        val weekday = sdf.format(Date())
        return weekday
    }

    // Empty view with the period and the test button. A test tap is refused with a toast when the
    // AI settings report isOpenDailyClass 0, and ignored without the contentId 8 bean. Otherwise
    // it clears stageEvaluationBean, so the evaluation URL later takes the no-catalog branch, and
    // it asks GetCurrentExamPeriod whether another period is in progress.
    fun initEmptyView_PinCe() {
        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_ai, null)

        val tv_kq = empty_view!!.findViewById<TextView>(R.id.empty_tv_kq)
        tv_kq.text = examPlanBean!!.examPlan + "考期"
        tv_kq.visibility = View.VISIBLE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_1).visibility = View.VISIBLE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_2).visibility = View.VISIBLE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_test).setOnClickListener {
            if (DataBeanUtils.getAiSetResult() != null &&
                DataBeanUtils.getAiSetResult()?.isOpenDailyClass == 0) {
                ToastHelper.showToast("当前机构未开启AI精准学暂不支持测评并定制！")
            } else {
                if (getCourseInfoBean_yw == null) {
                    return@setOnClickListener
                }
                stageEvaluationBean = null
                val requestBean = GetCurrentExamPeriodRequest()
                requestBean.dailyResourceCode = getCourseInfoBean_yw!!.coursewareCode
                viewModel.GetCurrentExamPeriod(requestBean)
            }
        }

        //功能区
        iv_set.visibility = View.VISIBLE
        // History is hidden here, and the visibility of iv_cpbg is left as it was.
        iv_l.visibility = View.GONE
        iv_ll.visibility = View.VISIBLE
        newCourseAdapter.setEmptyView(empty_view!!)
        // Restores the icon listeners that an earlier expired view may have blanked.
        initClick()
    }

    // Hides the period texts and the test button, and colours the four characters of 上方入口 from
    // start to start + 4 in blue. It also hides all four toolbar icons. Unlike the other builders,
    // it does not call initClick.
    fun initEmptyView_NOT_AI() {
        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_ai, null)
        empty_view!!.findViewById<TextView>(R.id.empty_tv_kq).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_1).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_2).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_test).visibility = View.GONE

        empty_view!!.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.new_empty_up)
        val tv_empty2 = empty_view!!.findViewById<TextView>(R.id.tv_empty2)
        tv_empty2.visibility = View.VISIBLE
        var content = "本课程暂不支持AI个性化备考，\n可从上方入口进入学习哦~"
        val builder = SpannableStringBuilder(content)
        val start = content.indexOf("上方入口")
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#5475F0")), start, start + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_empty2.text = builder

        //功能区
        iv_set.visibility = View.GONE
        iv_l.visibility = View.GONE
        iv_ll.visibility = View.GONE
        iv_cpbg.visibility = View.GONE
        newCourseAdapter.setEmptyView(empty_view!!)
    }

    // Shown when the plan request fails. The three characters of 提前学 are highlighted, and tapping
    // the text runs showGif, which ends by requesting a self-study plan.
    fun initEmptyView_NOT_STUDY() {
        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_ai, null)
        empty_view!!.findViewById<TextView>(R.id.empty_tv_kq).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_1).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_2).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_test).visibility = View.GONE

        val tv_empty2 = empty_view!!.findViewById<TextView>(R.id.tv_empty2)
        tv_empty2.visibility = View.VISIBLE
        var content = "今天不是您的指定学习日!\n和我一起提前学吧~"
        val builder = SpannableStringBuilder(content)
        val start = content.indexOf("提前学")
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#5475F0")), start, start + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_empty2.text = builder
        tv_empty2.setOnClickListener {
            showGif()
        }

        newCourseAdapter.setEmptyView(empty_view!!)
        initClick()
    }

    // Used when a real AI plan exists: a plain empty-data text, and all four toolbar icons visible
    // again.
    fun initEmptyView_EMPTY() {
        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_ai, null)
        empty_view!!.findViewById<TextView>(R.id.empty_tv_kq).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_1).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_2).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_test).visibility = View.GONE

        val tv_empty2 = empty_view!!.findViewById<TextView>(R.id.tv_empty2)
        tv_empty2.visibility = View.VISIBLE
        tv_empty2.text = "数据为空"
        tv_empty2.setOnClickListener {
        }

        newCourseAdapter.setEmptyView(empty_view!!)
        //功能区
        iv_set.visibility = View.VISIBLE
        iv_l.visibility = View.VISIBLE
        iv_ll.visibility = View.VISIBLE
        iv_cpbg.visibility = View.VISIBLE

        initClick()
    }

    // Greys the period texts and blanks the listeners on the period label and three icons, while
    // history stays visible. The Glide override takes its size from the image's current drawable,
    // so iv_empty must already hold one when this runs.
    fun initEmptyView_Expired() {
        empty_view = LayoutInflater.from(this).inflate(R.layout.empty_ai, null)
        empty_view!!.findViewById<TextView>(R.id.empty_tv_kq).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_1).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_2).visibility = View.GONE
        empty_view!!.findViewById<TextView>(R.id.empty_tv_test).visibility = View.GONE

        val tv_empty2 = empty_view!!.findViewById<TextView>(R.id.tv_empty2)
        tv_empty2.visibility = View.VISIBLE
        tv_empty2.text = "该课程已过期，暂不支持操作历史考期及其他学习功能按钮，具体情况可以联系你的班主任~"
        tv_empty2.setOnClickListener {
        }
        val imageView = empty_view!!.findViewById<ImageView>(R.id.iv_empty)
        Glide.with(imageView.context)
            .load(R.mipmap.new_empty)
            .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()).override(
                imageView.drawable.intrinsicWidth, imageView.drawable.intrinsicHeight))
            .into(imageView)


        newCourseAdapter.setEmptyView(empty_view!!)

        tv_kq.setTextColor(Color.parseColor("#999999"))
        tv_state.setTextColor(Color.parseColor("#999999"))
        tv_kq.setOnClickListener {
        }

        //功能区
        iv_set.setOnClickListener {
        }
        iv_ll.setOnClickListener {

        }
        iv_cpbg.setOnClickListener {

        }
        iv_l.setVisibility(View.VISIBLE)
    }


    // The popup dismisses itself after 3800 ms. The selfStudy 1 plan request is posted at 3900 ms,
    // 100 ms later, so the list changes after the popup is gone. Handler() binds to the calling
    // thread's looper, which here is the main thread.
    fun showGif() {
        XPopup.Builder(BaseApplication.instance)
            // 捕获回退按键，默认为true关闭; false是不能关闭
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(true)
            .offsetY(150)
            .asCustom(GifPopup(this@NewCourseActivity))
            .show().delayDismiss(3800)
        Handler().postDelayed(Runnable {
            val requestBean = CourseInfoRequestBean()
            requestBean.courseName =
                planCourseBean!!.courseName
            requestBean.courseWareCode = coursewareCode_AI
            requestBean.examPeriod = examPlanBean?.examPlan
            requestBean.isFailure = if (examPlanBean?.state == 2 || examPlanBean?.state == -2) 1 else 0
            requestBean.selfStudy = 1
            requestBean.revision = getCourseRevisionBean?.revisionValue
            viewModel.GetPreparationPlan(requestBean)
        }, 3900)

    }

    // Maps 0 to Sunday through 6 to Saturday. Any other value gives an empty string, so the header
    // line then has no day name.
    fun getWeekDay(i: Int): String {
        return when (i) {
            0 -> {
                "周日"
            }
            1 -> {
                "周一"
            }
            2 -> {
                "周二"
            }
            3 -> {
                "周三"
            }
            4 -> {
                "周四"
            }
            5 -> {
                "周五"
            }
            6 -> {
                "周六"
            }
            else -> {
                ""
            }
        }
    }

}
