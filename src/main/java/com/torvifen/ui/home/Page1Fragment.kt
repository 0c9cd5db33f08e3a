/*
 * Runs the home page: it shows the student's course list, today's and yesterday's study records, a
 * grid of study shortcuts and a brush-question list, and opens a courseware player, web page or
 * list screen when an entry is tapped. HomeViewModel LiveData observers registered in initData
 * feed the lists, while taps on course and record items arrive as EventBus BaseEvents. A tapped
 * item is stored in mBaseEvent and the server time is requested; the loginStatusLiveData observer
 * then checks the item's open window and routes it through clickCourseList or clickCws. When a
 * module needs one more lookup, getCourseKjList or getExamKjList is called, and their observers
 * finish in openCourse or openExam. initView must run first, since it creates the adapters, the
 * observers and the EventBus registration the rest depends on.
 */
package com.torvifen.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.edu.hxdd_player.bean.parameters.GetChapter
import com.edu.hxdd_player.utils.StartPlayerUtils
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.home.adapter.BrushQuestionsAdapter
import com.torvifen.ui.home.adapter.CurriculumLearningInfoAdapter
import com.torvifen.ui.home.adapter.NowadayStudyAdapter
import com.torvifen.ui.home.cwsList.CwsListActivity
import com.torvifen.ui.home.entity.ChangeWatchVideoNumRequest
import com.torvifen.ui.home.entity.GetCourseDetails
import com.torvifen.ui.home.entity.GetCourseDetailsBean
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.ui.home.entity.MoocParam
import com.torvifen.ui.home.entity.ShikekParam
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.home.entity.TNowadaysApp
import com.torvifen.ui.home.entity.TYesterdayApp
import com.torvifen.ui.home.entity.getCourseKjListRequest
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.home.newlist.NewExamListActivity
import com.torvifen.ui.home.newlist.NewListActivity
import com.torvifen.ui.home.newlist.TopItemAdapter
import com.torvifen.ui.home.newlist.TopItemBean
import com.torvifen.ui.home.studyReport2.StudyReportListActivity2
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.ui.mine.api.MyViewModel
import com.torvifen.ui.newai.pdfList.HomePagePdfListActivity
import com.torvifen.ui.qa.QaListActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.highlightpro.HighlightPro
import com.torvifen.widget.highlightpro.parameter.Constraints
import com.torvifen.widget.highlightpro.parameter.HighlightParameter
import com.torvifen.widget.highlightpro.parameter.MarginOffset
import com.torvifen.widget.highlightpro.util.getDp
import com.torvifen.widget.popupwindow.PopHistoryCourseTip
import com.torvifen.widget.popupwindow.PopupWindowList
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bound to fragment_page1 through layoutId. Every view is looked up with
 * requireView().findViewById, so these methods may only run while the fragment's view exists.
 */
class Page1Fragment : BaseFragment<HomeViewModel, ViewDataBinding>() {

    val TAG = "HomeFragment"
    /**
     * Created in initRecyclerView. Each tap on a row opens that row's examUrl as a web page.
     */
    var brushQuestionsAdapter: BrushQuestionsAdapter? = null

    var tabList: ArrayList<TabBean> = ArrayList()

    override fun layoutId(): Int = R.layout.fragment_page1
    /**
     * Created together with the fragment, so initRecyclerView and the courseLiveData observer can
     * use it without a null check. The observer replaces its whole list on each emission.
     */
    var homePageAdapter: CurriculumLearningInfoAdapter =
        CurriculumLearningInfoAdapter(R.layout.item_home_course_learning_info2)
    /**
     * Both record lists use NowadayStudyAdapter. They stay null until initRecyclerView runs, and
     * the record observer reaches them with ?., so an emission that arrives earlier is dropped
     * instead of crashing.
     */
    var nowadayAdapter: NowadayStudyAdapter? = null
    var yesterdayAdapter: NowadayStudyAdapter? = null
    var popupWindowList: PopupWindowList<VersionAndMajor>? = null
    var timer: Timer? = null
    var timerTask: TimerTask? = null


    /**
     * Refreshed from DataBeanUtils in every onResume. initRefresh refuses to reload while it is
     * null.
     */
    var mMajorData: TMajorApp? = null
    var mVersionData: VersionAndMajor? = null

    /**
     * Order matters: the adapters made in initRecyclerView must exist before initData's observers
     * deliver lists. EventBus is unregistered first so that a second initView on the same instance
     * does not register twice, which EventBus rejects with an exception.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Users for whom getUserTypeRegister is true get the message icon hidden. INVISIBLE keeps
        // its layout space, and the icon's click handler ignores these users as well.
        if (DataBeanUtils.getUserTypeRegister()){
            requireView().findViewById<AppCompatImageView>(R.id.iv_message).visibility = View.INVISIBLE
        }
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
        initClick()
        initRecyclerView()
        initData()
        initRefresh()
        // A new MyViewModel is built directly here rather than through a ViewModelProvider, and
        // nothing in this class observes its result.
        MyViewModel().getStuInfo()
    }

    /**
     * Runs on every return to the page. It retries the guide, re-reads the selected major, reloads
     * the course and record lists, and shows the cached logo at once. It then asks for a fresh
     * banner and logo; that observer stores any non-empty URL and reloads the image.
     */
    override fun onResume() {
        super.onResume()
        initGuide()
        mMajorData = DataBeanUtils.getMajorData()
        getList()


        ImageLoadUtils.loadImg(
            context,
            DataBeanUtils.getLogoUrl(),
            requireView().findViewById<AppCompatImageView>(R.id.iv_logo)
        )
        viewModel.getBannerAndLogo()
    }

    /**
     * Switches between the learning section (0) and the brush-question section (1); any other
     * value leaves both visibilities as they are.
     */
    fun formatTab(pos: Int) {
        when (pos) {
            0 -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_learn).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_brush_question).visibility =
                    View.GONE
            }

            1 -> {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_learn).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_brush_question).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * finishRefresh is called right after the requests are sent, so the spinner stops before new
     * data arrives; the lists update later through the observers. Without major data only a toast
     * is shown and nothing is requested.
     */
    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { layout1 ->
                if (null == mMajorData) {
                    ToastHelper.showToast("找不到专业数据")
                    return@setOnRefreshListener
                }
                viewModel.GetIsOpenAICourseware()
                layout1.finishRefresh()
                getList()
                viewModel.getBannerAndLogo()
            }
    }

    /**
     * Reads version and major fresh from DataBeanUtils; these locals shadow the fields. If either
     * version_Id is -33, it re-posts itself on the calling thread's looper every 300 ms until both
     * differ. For example, if valid data is stored 700 ms later, the third retry sends the
     * requests.
     */
    fun getList() {
        val mVersionData = DataBeanUtils.getVersionData()
        val mMajorData = DataBeanUtils.getMajorData()
        if (mVersionData.version_Id == -33 || mMajorData.version_Id == -33) {
            //数据加载错误，重新初始化
            Handler().postDelayed(Runnable { getList() }, 300L)
        } else {
            // The course list is requested with the major's version_Id, major_Id and type, and
            // results arrive in courseLiveData.
            viewModel.getCourseList(
                DataBeanUtils.getMajorData().version_Id.toString(),
                DataBeanUtils.getMajorData().major_Id.toString(),
                DataBeanUtils.getMajorData().type
            )
            viewModel.getLearningRecordList()
        }
    }

    /**
     * Counts 200 ms polls made while the fragment is visible; the guide only shows once the count
     * reaches 2. It can be read and written from outside through the getter and setter below.
     */
    private var showGuideCount = 0

    fun setShowGuideCount(showGuideCount: Int) {
        this.showGuideCount = showGuideCount
    }

    fun getShowGuideCount(): Int {
        return showGuideCount
    }

    /**
     * Shows the three-step highlight guide only while the GUIDE_HOME flag in the default MMKV
     * store is unset. While showGuideCount is below 2 and the fragment is visible, it polls every
     * 200 ms, so from 0 it shows after the second poll, about 400 ms later. If the fragment is not
     * visible, the count resets to 0 and polling stops until the next onResume.
     */
    fun initGuide() {
        if (showGuideCount >= 2) {
            if (!MMKV.defaultMMKV().decodeBool("GUIDE_HOME")) {

                // The flag is written before the guide is shown, so the guide is not offered again
                // even if the user leaves partway through it.
                MMKV.defaultMMKV().encode("GUIDE_HOME", true)

                val infoList = ArrayList<HighlightParameter>()
                val ALIGN_BOTTOM = Constraints.TopToBottomOfHighlight
                val toEndOfView = Constraints.EndToEndOfHighlight
                val toStartView = Constraints.StartToStartOfHighlight
                val toStartEndView = Constraints.EndToEndOfHighlight
                // Steps are added in order: toolbar, then tv_version, then space_guide. The first
                // two ids come from the com.edu.jgxl R class rather than this module's own.
                infoList!!.add(
                    HighlightParameter.Builder()
                        .setHighlightViewId(com.edu.jgxl.R.id.toolbar)
                        .setTipsViewId(R.layout.guide_home1)
                        .setConstraints(toEndOfView + ALIGN_BOTTOM)
                        .setMarginOffset(MarginOffset(0, 0, 40.getDp(), 0))
                        .build()
                )
                infoList!!.add(
                    HighlightParameter.Builder()
                        .setHighlightViewId(com.edu.jgxl.R.id.tv_version)
                        .setTipsViewId(R.layout.guide_home2)
                        .setConstraints(toStartEndView + ALIGN_BOTTOM)
                        .setHighlightVerticalPadding(10f.getDp())
                        .setHighlightHorizontalPadding(10f.getDp())
                        .setMarginOffset(MarginOffset(0, 10.getDp(), 0, 0))
                        .build()
                )
                infoList!!.add(
                    HighlightParameter.Builder()
                        .setHighlightViewId(R.id.space_guide)
                        .setTipsViewId(R.layout.guide_home3)
                        .setConstraints(toStartView + ALIGN_BOTTOM)
                        .build()
                )

                // Uses a semi-transparent black overlay, and back presses are consumed while the
                // guide is on screen.
                HighlightPro.with(this)
                    .setHighlightParameters(infoList)
                    .setBackgroundColor(Color.parseColor("#80000000"))
                    .setOnShowCallback { }
                    .setOnDismissCallback { }
                    .interceptBackPressed(true)
                    .show()
            }
        } else {

            if (isVisible) {
                Handler().postDelayed(Runnable {
                    showGuideCount++
                    initGuide()
                }, 200L)
            } else {
                showGuideCount = 0
            }
        }
    }

    /**
     * Shows one tip popup when the list contains a history-version course (isHisVersion "1") not
     * seen before. Seen courses are remembered per course_id under COURSE_HISTORY keys in MMKV.
     * For example, with A (history, unseen), B (history, seen) and C (not history), only A's key
     * is written and one popup appears; the next load of the same list shows none.
     */
    fun checkHistoryCourse(courseList: List<TCourseInfoApp>) {
        var isHaveHistoryCourse = false
        for (app in courseList) {
            if (app.isHisVersion == "1") {
                if (MMKV.defaultMMKV()
                        .decodeString("COURSE_HISTORY" + app.course_id) != "1"
                ) {
                    isHaveHistoryCourse = true
                    MMKV.defaultMMKV().encode("COURSE_HISTORY" + app.course_id, "1")
                }
            }
        }
        if (isHaveHistoryCourse) {
            Log.e(TAG, "checkHistoryCourse: showPopupWindow")
            // A single popup covers every newly seen history course in this pass, however many
            // there are.
            PopHistoryCourseTip(requireContext(), object : PopHistoryCourseTip.CallBack {
                override fun onDismissCallback() {}

                override fun clickBtn() {
                    getDialog()?.dismiss()
                }
            })
                .showPopupWindow()
        }
    }

    /**
     * Wires every LiveData this page reacts to. It is called once from initView, after the
     * adapters exist.
     */
    fun initData() {
        // Each new course list also rebuilds the top grid. initTopView reads
        // ConfigOzUtils.mOzConfigureListResult with !!, so that config must be loaded before
        // course data arrives.
        viewModel.courseLiveData.observe(this, Observer {
            homePageAdapter.setList(it)
            checkHistoryCourse(it)
            initTopView()
        })
        viewModel.getLearningRecordListLiveData.observe(this, Observer {
            //昨天现在学习记录
            if (it.t_nowadaysList_app.isNullOrEmpty() && it.t_yesterdayList_app.isNullOrEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_last).visibility = View.GONE
                return@Observer
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_last).visibility =
                    View.VISIBLE
            }


            // Each sub-list hides its own header when it is empty and is cleared with an empty
            // list, so rows from an earlier emission disappear.
            if (it.t_nowadaysList_app.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_nowaday).visibility =
                    View.GONE
                nowadayAdapter?.setList(arrayListOf<TNowadaysApp>())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.text_nowaday).visibility =
                    View.VISIBLE
                nowadayAdapter?.setList(it.t_nowadaysList_app)
            }
            if (it.t_yesterdayList_app.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_yestera).visibility =
                    View.GONE
                yesterdayAdapter?.setList(arrayListOf<TNowadaysApp>())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.text_yestera).visibility =
                    View.VISIBLE
                yesterdayAdapter?.setList(it.t_yesterdayList_app)
            }
        })

        // A null or empty logoUrl keeps the previously stored logo. The image is reloaded from
        // DataBeanUtils either way.
        viewModel.bannerAndLogoLiveData.observe(this, Observer {
            if (!it.logoUrl.isNullOrEmpty()) {
                DataBeanUtils.setLogo(it.logoUrl)
            }
            Log.e(TAG, "initData: " + it.logoUrl)//logo图片地址
            Log.e(TAG, "initData: " + DataBeanUtils.getLogoUrl())//存储在APP本地的logo图片地址
            ImageLoadUtils.loadImg(
                context,
                DataBeanUtils.getLogoUrl(),
                requireView().findViewById<AppCompatImageView>(R.id.iv_logo)
            )
        })
        // The emitted string is treated as the current time for the tap held in mBaseEvent, which
        // onMessageEvent stores just before calling getSystemTime. Curriculum taps go to
        // clickCourseList, and today or yesterday record taps go to clickCws.
        viewModel.loginStatusLiveData.observe(viewLifecycleOwner, Observer { s ->
            if (null == mBaseEvent) {
                return@Observer
            }
            if (mBaseEvent!!.TAG == "CURRICULUM_ITEM2HOME_T_EXAM_COURSE") {
                clickCourseList(s)
            } else {
                clickCws(s)
            }
        })
        // Only the first result is opened, and the observer assumes the list is not empty.
        viewModel.getCourseKjListLiveData.observe(viewLifecycleOwner, Observer {
            openCourse(it[0])
        })

        // As above, only the first exam detail is used.
        viewModel.getExamKjListLiveData.observe(viewLifecycleOwner, Observer {
            openExam(it[0])
        })

        // This request is also repeated on every pull-to-refresh.
        viewModel.GetIsOpenAICourseware()
    }


    /**
     * Handles a tapped course module. It first checks that the server time lies inside the
     * module's open window, saves the course name, code and oz_id, and then routes by type,
     * examCourseType and examCourseCount.
     */
    private fun clickCourseList(systemDate: String) {
        if (null == mBaseEvent) {
            return
        }
        val data = mBaseEvent!!.data
        val mExamCourse = data as TExamCourse

        // startDate and endDate are read with !!, so both must be present. The window is
        // inclusive: if start parses to 100 and end to 200, times 100 and 200 pass, while 99 and
        // 201 are rejected with a toast.
        val mOpenStartTime = DateFormatUtils.yyyyMMddHHmmss2Long(mExamCourse.startDate!!)
        val mOpenEndTime = DateFormatUtils.yyyyMMddHHmmss2Long(mExamCourse.endDate!!)
        val mSystemDate = DateFormatUtils.yyyyMMddHHmmss2Long(systemDate)
        if (mSystemDate!! < mOpenStartTime!! || mSystemDate > mOpenEndTime!!) {
            ToastHelper.showToast(mExamCourse.moduleName + "不在时间范围内")
            return
        }

        // These values are stored before routing, even when the branch taken later opens nothing.
        DataBeanUtils.setCourseName(mExamCourse.courseName.toString())
        DataBeanUtils.setCoursecode(mExamCourse.coursecode.toString())
        DataBeanUtils.setOz_id(mExamCourse.oz_Id.toString())
        // A type 1 module with exactly one courseware skips the list screen. The lookup result
        // arrives in getCourseKjListLiveData, and openCourse plays it directly.
        if (mExamCourse.type == "1") {
            if (mExamCourse.examCourseCount != null && mExamCourse.examCourseCount == 1) {
                viewModel.getCourseKjList(
                    getCourseKjListRequest(
                        mExamCourse.course_id!!,
                        mExamCourse.courseName!!,
                        mExamCourse.coursecode!!
                    )
                )
                return
            }
        }
        if (mExamCourse.type == "2") {
            // In the same way, a type 2 module with exactly one entry goes straight to
            // ExamListActivity through getExamKjList and openExam. Type 6 is the exception and is
            // handled below as a web page.
            if (mExamCourse.examCourseCount != null && mExamCourse.examCourseCount == 1 && mExamCourse.examCourseType != "6") {
                viewModel.getExamKjList(
                    GetCourseDetails(
                        mExamCourse.coursecode,
                        mExamCourse.course_id,
                        mExamCourse.examCourseType,
                        mExamCourse.studentCourseID
                    )
                )
                return
            }
        }
        // In the remaining cases, type 1 opens the courseware list and type 2 chooses by
        // examCourseType. Any other type ends here, with only the DataBeanUtils values changed.
        if (mExamCourse.type == "1") {
            val intent = Intent(context, CwsListActivity::class.java)
            intent.putExtra("COURSE_ID", mExamCourse.course_id)
            intent.putExtra("COURSE_CODE", mExamCourse.coursecode)
            intent.putExtra("COURSE_NAME", mExamCourse.courseName)
            intent.putExtra("CWS_LIST_TITLE", mExamCourse.moduleName)
            startActivity(intent)
        } else if (mExamCourse.type == "2") {
            if (mExamCourse.examCourseCount != null && mExamCourse.examCourseCount == 1 && mExamCourse.examCourseType == "6"
            ) {
                MoocWebActivityUtils.startMooc(
                    requireActivity(),
                    mExamCourse.examUrl!!,
                    "错题集"
                )
            } else if (mExamCourse.examCourseType == "5") {
                // Type 5 goes to the PDF list, with the whole TExamCourse passed as the data
                // extra.
                val intent =
                    Intent(context, HomePagePdfListActivity::class.java)
                intent.putExtra("data", mExamCourse)
                startActivity(intent)
            } else {
                // All other type 2 modules, including type 6 with more than one entry, open the
                // exam list with the module's ids and title.
                val intent = Intent(context, NewExamListActivity::class.java)
                intent.putExtra("COURSE_ID", mExamCourse.course_id)
                intent.putExtra("VERSION_ID", mExamCourse.version)
                intent.putExtra("COURSE_CODE", mExamCourse.coursecode)
                intent.putExtra("studentCourseID", mExamCourse.studentCourseID)
                intent.putExtra("ExamCourseType", mExamCourse.examCourseType)
                intent.putExtra("COURSE_NAME", mExamCourse.courseName)
                intent.putExtra("CWS_LIST_TITLE", mExamCourse.moduleName)
                startActivity(intent)


            }
        }
    }


    /**
     * Handles a tapped study record. It checks the open window, inclusive at both ends, picks
     * launch parameters by stemCode, reports the view through ChangeWatchVideoNum, and starts a
     * player or web page. It is called only from the loginStatusLiveData observer, after
     * mBaseEvent was checked for null.
     */
    private fun clickCws(systemDate: String) {

        var cws_param: GetChapter? = null
        var mooc_param: MoocParam? = null
        var shikek_param: ShikekParam? = null
        var courseName = ""
        if (mBaseEvent!!.TAG == "NOWADAY_ITEM2HOME_T_EXAM_COURSE") {
            val data = mBaseEvent!!.data
            val mNowadaysApp = data as TNowadaysApp
            val mOpenStartTime = DateFormatUtils.yyyyMMddHHmmss2Long(mNowadaysApp.startDate!!)
            val mOpenEndTime = DateFormatUtils.yyyyMMddHHmmss2Long(mNowadaysApp.endDate!!)
            val mSystemDate = DateFormatUtils.yyyyMMddHHmmss2Long(systemDate)
            if (mSystemDate!! < mOpenStartTime!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (mSystemDate > mOpenEndTime!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            // Only the parameter matching stemCode is taken. An unknown stemCode leaves all three
            // null and ends in the not-found toast.
            if (mNowadaysApp.stemCode == MoocWebActivityUtils.HXDD) {
                cws_param = mNowadaysApp.cws_param
            } else if (mNowadaysApp.stemCode == MoocWebActivityUtils.MOOC) {
                mooc_param = mNowadaysApp.mooc_param
                courseName = mNowadaysApp.courseName.toString()
            }else if (mNowadaysApp.stemCode == MoocWebActivityUtils.SHIKEK) {
                shikek_param = mNowadaysApp.shikek_param
                courseName = mNowadaysApp.courseName.toString()
            }

            // The watch count is reported whenever a studentCourseID exists, before it is known
            // whether any launch parameter was found.
            if (mNowadaysApp.studentCourseID != null) {
                viewModel.ChangeWatchVideoNum(
                    ChangeWatchVideoNumRequest(mNowadaysApp.studentCourseID!!)
                )
            }
        } else if (mBaseEvent!!.TAG == "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE") {
            val data = mBaseEvent!!.data
            val mYesterdayApp = data as TYesterdayApp
            val mOpenStartTime = DateFormatUtils.yyyyMMddHHmmss2Long(mYesterdayApp.startDate!!)
            val mOpenEndTime = DateFormatUtils.yyyyMMddHHmmss2Long(mYesterdayApp.endDate!!)
            val mSystemDate = DateFormatUtils.yyyyMMddHHmmss2Long(systemDate)
            if (mSystemDate!! < mOpenStartTime!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (mSystemDate > mOpenEndTime!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (mYesterdayApp.stemCode == MoocWebActivityUtils.HXDD) {
                cws_param = mYesterdayApp.cws_param
            } else if (mYesterdayApp.stemCode == MoocWebActivityUtils.MOOC) {
                mooc_param = mYesterdayApp.mooc_param
                courseName = mYesterdayApp.courseName.toString()
            }else if (mYesterdayApp.stemCode == MoocWebActivityUtils.SHIKEK) {
                shikek_param = mYesterdayApp.shikek_param
                courseName = mYesterdayApp.courseName.toString()
            }

            if (mYesterdayApp.studentCourseID != null) {
                viewModel.ChangeWatchVideoNum(
                    ChangeWatchVideoNumRequest(mYesterdayApp.studentCourseID!!)
                )
            }
        }
        // Launch order is the HXDD player parameters first, then MOOC, then SHIKEK. Both web
        // variants here go through startMooc with courseName.
        if (null != cws_param) {
            // Download and handout are switched off, and the two colours come from the app's
            // colour resources.
            StartPlayerUtils(context, cws_param)
                .colorPrimary(context?.resources?.getColor(R.color.colorPrimary)!!)
                .colorLearned(context?.resources?.getColor(R.color.COLOR_LEARNED)!!)
                .downLoad(false)
                .handout(false)
                .play();
        }else if (null != mooc_param) {
            MoocWebActivityUtils.startMooc(
                context as Activity,
                mooc_param!!.coursewareHtmlUrl.toString(),
                courseName
            )
        }else if (null != shikek_param) {
            MoocWebActivityUtils.startMooc(
                context as Activity,
                shikek_param!!.coursewareHtmlUrl.toString(),
                courseName
            )
        }else {
            ToastHelper.showToast("未找到课件信息")
        }
    }

    /**
     * Throttle state for item taps in onMessageEvent: the time of the last accepted tap, and
     * whether a tap may pass regardless of time.
     */
    var mLastClicktime: Long = 0
    /**
     * Holds the tap that is waiting for the server time. The loginStatusLiveData observer,
     * clickCourseList and clickCws all read it.
     */
    var mBaseEvent: BaseEvent<Any>? = null
    var mCanClickItem: Boolean = true

    /**
     * EventBus delivers these on the main thread. Tags not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
        if (baseEvent.TAG == "CURRICULUM_ITEM2HOME_T_EXAM_COURSE" ||
            baseEvent.TAG == "NOWADAY_ITEM2HOME_T_EXAM_COURSE" ||
            baseEvent.TAG == "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE"
        ) {
            // The first tap passes because mCanClickItem starts true. While it is false, a tap is
            // accepted only if it comes more than 2000 ms after the last accepted one: with taps
            // at 0, 1500 and 2100 ms, only 0 and 2100 go through. A newer accepted tap replaces
            // mBaseEvent even if an earlier time request is still pending.
            if (System.currentTimeMillis() - mLastClicktime > 2000 || mCanClickItem) {
                mLastClicktime = System.currentTimeMillis()
                mCanClickItem = false
                mBaseEvent = baseEvent
                if (baseEvent.TAG == "CURRICULUM_ITEM2HOME_T_EXAM_COURSE") {
                    val data = mBaseEvent!!.data
                    val mExamCourse = data as TExamCourse
                    // openClassType and oz_Id are read with !!, so both must be present; they are
                    // passed to the time request.
                    viewModel.getSystemTime(
                        mExamCourse.openClassType!!,
                        mExamCourse.oz_Id!!
                    )

                } else if (mBaseEvent!!.TAG == "NOWADAY_ITEM2HOME_T_EXAM_COURSE" ||
                    baseEvent.TAG == "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE"
                ) {
                    val data = mBaseEvent!!.data
                    val mNowadaysApp = data as TNowadaysApp
                    viewModel.getSystemTime(mNowadaysApp.openClassType!!, mNowadaysApp.oz_Id!!)
                }
            }
        } else if (baseEvent.TAG == "ERROR_EXAM_T_COURSE_INFOAPP") {
            // Finds the first entry of type 6 and uses its count and URL to decide the route. A
            // count of 1 opens that URL as a web page. Any other count, including 3 or no type 6
            // entry at all (MOCKS stays 0), opens NewExamListActivity with ExamCourseType fixed to
            // 6.
            val data = baseEvent.data
            val mTCourseInfoApp = data as TCourseInfoApp
            var MOCKS = 0
            var MOCKSUrl = ""
            if (!mTCourseInfoApp.t_ExamCourseList.isNullOrEmpty()) {
                for (i in 0 until mTCourseInfoApp.t_ExamCourseList!!.size) {
                    if (mTCourseInfoApp.t_ExamCourseList!![i].examCourseType == "6") {
                        // examCourseCount is read with !!, so a type 6 entry must carry a count.
                        MOCKS = mTCourseInfoApp.t_ExamCourseList!![i].examCourseCount!!
                        MOCKSUrl = mTCourseInfoApp.t_ExamCourseList!![i].examUrl.toString()
                        break
                    }
                }
            }
            if (MOCKS == 1) {
                MoocWebActivityUtils.startMooc(requireActivity(), MOCKSUrl, "错题集")
            } else {
                val intent = Intent(context?.applicationContext!!, NewExamListActivity::class.java)
                intent.putExtra("COURSE_ID", mTCourseInfoApp.course_id)
                intent.putExtra("COURSE_CODE", mTCourseInfoApp.coursecode)
                intent.putExtra("studentCourseID", mTCourseInfoApp.studentCourseID)
                intent.putExtra(
                    "ExamCourseType",
                    "6"
                )
                intent.putExtra("COURSE_NAME", mTCourseInfoApp.courseName)
                intent.putExtra("CWS_LIST_TITLE", "错题集")
                startActivity(intent)
            }

        } else if (baseEvent.TAG == "OZ_CONFIG_UPDATA") {
            formatConfig()
        }
    }


    /**
     * Reacts to org configuration updates. Without a loaded config nothing changes; otherwise the
     * learning section is shown.
     */
    fun formatConfig() {
        if (null == ConfigOzUtils.mOzConfigureListResult) {
            return
        }
        formatTab(0)
    }


    /**
     * Left empty; loading happens in initView and onResume instead.
     */
    override fun lazyLoadData() {

    }


    /**
     * Balances the register call in initView and closes the version popup if one was created.
     */
    override fun onDestroy() {
        if (null != popupWindowList) {
            if (null != popupWindowList) {
                popupWindowList!!.dismissPop()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Each icon is debounced through ClickUtils.canClick before it opens its screen.
     */
    fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_report).setOnClickListener {
            if (!ClickUtils.canClick()) { //检查是否可以点击
                return@setOnClickListener
            }
            startActivity(Intent(context, StudyReportListActivity2::class.java))
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_message).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            if (DataBeanUtils.getUserTypeRegister()) {
                return@setOnClickListener
            }
            startActivity(Intent(context, NotificationListActivity::class.java))

        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_qa).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(context, QaListActivity::class.java))
        }
    }

    /**
     * Builds the shortcut grid at four columns per row.
     */
    fun initTopView() {
        val list = ArrayList<TopItemBean>()
        var mOzConfigureListResult: GetOzConfigureListResult = ConfigOzUtils.mOzConfigureListResult!!
        // The brush-question entry (typeId 0) appears only when the org config enables that mode.
        // The AI entry (typeId -1) appears only when isOpenAIDailyClass is true. The six fixed
        // entries follow, so the grid holds 6 to 8 items, for example two full rows when both
        // options are on.
        if (mOzConfigureListResult!!.getOpenLBBrushQuestion() == ConfigOzUtils.Enum.开启刷题模式.aName) {
            list.add(TopItemBean(R.mipmap.new_t1, "刷题模式", "0"))
        }
        if (DataBeanUtils.isOpenAIDailyClass()) {
            list.add(TopItemBean(R.mipmap.new_top_ai_img, "AI考点精准学", "-1"))
        }
        list.add(TopItemBean(R.mipmap.new_t3, "课件学习", "1"))
        list.add(TopItemBean(R.mipmap.new_t4, "平时作业", "2"))
        list.add(TopItemBean(R.mipmap.new_t21, "模拟考试", "3"))
        list.add(TopItemBean(R.mipmap.new_t22, "历年真题", "4"))
        list.add(TopItemBean(R.mipmap.new_t23, "电子资料", "5"))
        list.add(TopItemBean(R.mipmap.new_t24, "错题集", "6"))
        // A fresh adapter is created and attached every time the course list updates.
        val topItemAdapter = TopItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView_top).layoutManager =
            GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.recyclerView_top).adapter = topItemAdapter
        topItemAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var item = topItemAdapter.getItem(position)
                // typeId -1 opens the H5 daily-class page in WebViewActivity, with the person
                // token and the current major's version_id, type and major_id in the query string.
                // Every other typeId opens NewListActivity with that typeId and the item's title.
                if (item.typeId == "-1") {
                    val url =
                        ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/dailyClassroom" + "?personToken=" + DataBeanUtils.getPersonId() + "&version_id=" + DataBeanUtils.getMajorData().version_Id + "&type=" + DataBeanUtils.getMajorData().type + "&major_id=" + DataBeanUtils.getMajorData().major_Id
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(WebViewActivity.EXTRAS_TITLE, "AI考点精准学")
                    intent.putExtra(WebViewActivity.EXTRAS_URL, url)
                    context?.startActivity(intent)
                } else {
                    startActivity(
                        Intent(context, NewListActivity::class.java)
                            .putExtra("type", item.typeId)
                            .putExtra("title", item.title)
                    )
                }

            }
        })

        topItemAdapter.setList(list)
    }

    /**
     * Sets up the course, today, yesterday and brush-question lists, each with a vertical
     * LinearLayoutManager.
     */
    fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Shown in place of course rows whenever the adapter's list is empty.
        homePageAdapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_course,
                "暂无课程",
                requireContext().resources.getDimension(R.dimen.sw_10)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = homePageAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_nowaday).layoutManager =
            LinearLayoutManager(context)
        nowadayAdapter = NowadayStudyAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_nowaday).adapter = nowadayAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_yesteraday).layoutManager =
            LinearLayoutManager(context)
        yesterdayAdapter = NowadayStudyAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_yesteraday).adapter = yesterdayAdapter

        requireView().findViewById<RecyclerView>(R.id.recycler_brush_questions).layoutManager =
            LinearLayoutManager(context)
        brushQuestionsAdapter = BrushQuestionsAdapter()
        brushQuestionsAdapter!!.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_course,
                "暂无刷题",
                requireContext().resources.getDimension(R.dimen.sw_10)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_brush_questions).adapter =
            brushQuestionsAdapter
        // Rows are cast to GetQuestionBankResult. A tap opens the row's examUrl with its
        // courseName.
        brushQuestionsAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var item = brushQuestionsAdapter!!.data[position] as GetQuestionBankResult
                MoocWebActivityUtils.startMooc(
                    context as Activity, item.examUrl,
                    item.courseName
                )
            }
        })


    }

    /**
     * Opens the first courseware of a course fetched through getCourseKjList. The course-level
     * fields are copied onto that first TExamCourse object, so the entry inside t_ExamCourseList
     * is changed in place.
     */
    fun openCourse(mTCourseInfoApp: TCourseInfoApp) {
        if (mTCourseInfoApp.t_ExamCourseList.isNullOrEmpty()) {
            ToastHelper.showToast("暂无可播放课件")
            return
        }
        val mTExamCourse = mTCourseInfoApp.t_ExamCourseList?.get(0)!!
        mTExamCourse.courseName = mTCourseInfoApp.courseName
        mTExamCourse.coursecode = mTCourseInfoApp.coursecode
        mTExamCourse.stemCode = mTCourseInfoApp.stemCode
        mTExamCourse.course_id = mTCourseInfoApp.course_id
        mTExamCourse.oz_Id = mTCourseInfoApp.oz_id
        mTExamCourse.openClassType = mTCourseInfoApp.openClassType

        mTExamCourse.version = mTCourseInfoApp.version
        mTExamCourse.modleCode = mTCourseInfoApp.modleCode

        mTExamCourse.jobCode = mTCourseInfoApp.jobCode
        mTExamCourse.pastYearCode = mTCourseInfoApp.pastYearCode


        var mooc_param: MoocParam? = null
        var shikek_param: ShikekParam? = null
        var courseName = ""
        var cws_param: GetChapter? = null
        // Type 1 chooses launch parameters by stemCode and reports the view. Type 2 opens
        // ExamListActivity with the enriched entry and stops. Any other type falls through with
        // nothing chosen and shows the not-found toast.
        if (mTExamCourse.type == "1") {
            if (mTExamCourse.stemCode == MoocWebActivityUtils.HXDD) {
                cws_param = mTExamCourse.cws_param
            } else if (mTExamCourse.stemCode == MoocWebActivityUtils.MOOC) {
                mooc_param = mTExamCourse.mooc_param
                courseName = mTExamCourse.courseName.toString()
            }else if (mTExamCourse.stemCode == MoocWebActivityUtils.SHIKEK) {
                shikek_param = mTExamCourse.shikek_param
                courseName = mTExamCourse.courseName.toString()
            }
            if (mTCourseInfoApp.studentCourseID != null) {
                viewModel.ChangeWatchVideoNum(
                    ChangeWatchVideoNumRequest(mTCourseInfoApp.studentCourseID!!)
                )
            }
        } else if (mTExamCourse.type == "2") {
            val intent = Intent(context, ExamListActivity::class.java)
            intent.putExtra("data", mTExamCourse)
            startActivity(intent)
            return
        }

        // Uses the same launch order as clickCws, except that SHIKEK goes through startShikek
        // here.
        if (null != cws_param) {
            Log.e(TAG, "initData: " + "\n" + cws_param)
            val s = JSON.toJSONString(cws_param)
            Log.e(TAG, "initRecyclerView: $s")
            StartPlayerUtils(context, cws_param!!)
                .colorPrimary(resources?.getColor(R.color.colorPrimary)!!)
                .colorLearned(resources?.getColor(R.color.COLOR_LEARNED)!!)
                .downLoad(false)
                .handout(false)
                .play();
        }else if (null != mooc_param) {
            MoocWebActivityUtils.startMooc(
                requireActivity(),
                mooc_param!!.coursewareHtmlUrl.toString(),
                courseName
            )
        }else if (null != shikek_param) {
            MoocWebActivityUtils.startShikek(
                requireActivity(),
                shikek_param!!.coursewareHtmlUrl.toString(),
                courseName
            )
        }else {
            ToastHelper.showToast("未找到课件信息")
        }
    }

    /**
     * Builds a TExamCourse from the fetched details and opens ExamListActivity with it under the
     * data extra, the same key openCourse uses for type 2.
     */
    fun openExam(bean: GetCourseDetailsBean) {
        val mTExamCourse = TExamCourse(
            "--",
            bean.examCourseType,
            bean.examUrl,
            "",
            bean.moduleName,
            "--",
            bean.type,
            "",
            "",
            0,
            0,
            false,
            null,
            null,
            null,
            bean.courseName,
            bean.courseCode,
            "",
            "",
            "",
            "",
            "",
            bean.version,
            bean.modleCode,
            bean.modleCode,
            bean.modleCode,
            "",
            "",
            0
        )

        val intent = Intent(context, ExamListActivity::class.java)
        intent.putExtra("data", mTExamCourse)
        startActivity(intent)
    }

}
