/*
 * Shows the study report detail for one course, either a courseware list or an exam list depending
 * on the course info's type. initView first styles the header, then reads the intent extras, then
 * creates the matching adapter. onResume asks HomeViewModel for report data, and the observers in
 * initData fill the summary text, size the progress bar and load the list. Tapping a courseware
 * item in a current (non-history) report stores the report and the tapped position, then calls
 * getSystemTime. The loginStatusLiveData observer reads that stored state, checks its value
 * against the report's start and end dates, and only then lets clickCws launch the HXDD player or
 * a MOOC or SHIKEK web page.
 */
package com.torvifen.ui.home.studyReport2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.hxdd_player.bean.parameters.GetChapter
import com.edu.hxdd_player.utils.StartPlayerUtils
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.entity.ChangeWatchVideoNumRequest
import com.torvifen.ui.home.entity.MoocParam
import com.torvifen.ui.home.entity.ShikekParam
import com.torvifen.ui.home.entity.TCourseInfoAppX
import com.torvifen.ui.home.entity.TLearnReportKjInfoApp
import com.torvifen.ui.home.entity.getLearnReportExamInfoRequest
import com.torvifen.ui.home.entity.getLearnReportKjInfoRequest
import com.torvifen.ui.home.entity.getLearnReportKjInfoResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper

/**
 * 学习报告详情
 */
class StudyReportInfoActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {

    var mIsHistory = false //是否是历史学习记录
    var mHistoryDate = ""//历史学习记录查询日期
    /**
     * Picks one of four title images (0 to 3); any other value leaves the layout's default image.
     * It is also copied into whichever adapter initRecycler creates.
     */
    var mTabIndex: Int = 0
    /**
     * A type of "1", or a null value, selects the courseware path in initRecycler; onResume
     * requests no data at all while this is null.
     */
    var mCourseInfoAppX: TCourseInfoAppX? = null
    var mTitle: String = ""
    var mLiveAdapter: StudyReportInfoLiveAdapter? = null
    var mExamAdapter: StudyReportInfoExamAdapter? = null
    /**
     * Set together with the position below on each accepted item click, and read by the
     * loginStatusLiveData observer to find the item to open.
     */
    var mGetLearnReportKjInfoResult: getLearnReportKjInfoResult? = null
    var mGetLearnReportKjInfoResultPosition = 0

    /**
     * The order matters: initHead writes a placeholder title that initIntent then replaces, and
     * initRecycler reads the tab index, history flag and course info that initIntent fills.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRecycler()
    }

    fun initIntent() {
        mIsHistory = intent.getBooleanExtra("STUDY_REPORT_IS_HISTORY", false)
        // The !! means the history date and title extras must be present; a missing one throws
        // NullPointerException during initView.
        mHistoryDate = intent.getStringExtra("STUDY_REPORT_HISTORY_DATE")!!
        mTabIndex = intent.getIntExtra("STUDY_REPORT_TAB_INDEX", 0)
        mCourseInfoAppX = intent.getParcelableExtra("TCOURSE_INFO_APP")
        mTitle = intent.getStringExtra("STUDY_REPORT_TITLE")!!

        // A title of "数学" becomes "数学报告".
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "${mTitle}报告"

        // History reports and current reports each get their own progress drawable, badge
        // background, badge text color and set of title images.
        if (mIsHistory) {
            findViewById<AppCompatImageView>(R.id.progress).setImageResource(R.drawable.shape_gradient_fe955f_ffbd68_radius_9999)
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).setBackgroundResource(R.drawable.shape_radius_9999_fff7e8)
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).setTextColor(resources.getColor(R.color.colorff7934))
            when (mTabIndex) {
                0 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_history_item_title1)
                1 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_history_item_title2)
                2 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_history_item_title3)
                3 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_history_item_title4)
            }
        } else {
            findViewById<AppCompatImageView>(R.id.progress).setImageResource(R.drawable.shape_gradient_45efcf_4ba4fe_radius_9999)
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).setBackgroundResource(R.drawable.shape_radius_9999_e8f1ff)
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).setTextColor(resources.getColor(R.color.color5699ff))
            when (mTabIndex) {
                0 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_item_title1)
                1 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_item_title2)
                2 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_item_title3)
                3 -> findViewById<AppCompatImageView>(R.id.iv_title).setImageResource(R.mipmap.ic_study_report_item_title4)
            }
        }
    }

    fun initHead() {
        // The cast requires the header's parent to be a FrameLayout. The display cutout height is
        // added to the existing margin, so the header sits below the cutout; a second call would
        // add it again.
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "学习报告详情"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    fun initRecycler() {
        // Because of short-circuit evaluation, the !! is reached only when the course info is
        // non-null.
        if (mCourseInfoAppX == null || mCourseInfoAppX!!.type == "1") {
            mLiveAdapter = StudyReportInfoLiveAdapter()
            mLiveAdapter!!.mTabIndex = mTabIndex
            mLiveAdapter!!.mIsHistory = mIsHistory
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = mLiveAdapter!!
            mLiveAdapter!!.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无记录"))

            mLiveAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (!ClickUtils.canClick()) {
                    return@setOnItemClickListener
                }

                // Items in a history report can be viewed but not opened.
                if (mIsHistory) {
                    return@setOnItemClickListener
                }

                // The click does nothing until a courseware result has arrived with a non-empty
                // list.
                if (viewModel.getLearnReportKjInfoLiveData.value != null) {
                    val item = viewModel.getLearnReportKjInfoLiveData.value!!
                    if (item.t_LearnReportKjInfo_app != null && item.t_LearnReportKjInfo_app!!.isNotEmpty()) {
                        // The adapter's list is loaded from this same LiveData, so the same
                        // position indexes both lists.
                        val data = adapter.data[position] as TLearnReportKjInfoApp
                        viewModel.getSystemTime(data.openClassType,data.oz_Id)
                        // Keeps the result the click was made against, so the later time check and
                        // clickCws use this item.
                        mGetLearnReportKjInfoResult = viewModel.getLearnReportKjInfoLiveData.value
                        mGetLearnReportKjInfoResultPosition = position
                    }
                }
            }
        } else {
            mExamAdapter = StudyReportInfoExamAdapter()
            mExamAdapter!!.mTabIndex = mTabIndex
            mExamAdapter!!.mIsHistory = mIsHistory
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = mExamAdapter!!
            mExamAdapter!!.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无记录"))
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_study_report_info
    }

    override fun initData() {
        // Every emission scrolls the list back to the top before the new data is shown.
        viewModel.getLearnReportKjInfoLiveData.observe(this) {
            val layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)

            findViewById<AppCompatTextView>(R.id.tv_title).text = it.courseName
            // Generic placeholders below: with 3 of 12 chapters done, these lines show "共12章" and
            // "已学习3章".
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).text = "共${it.generalChapter}章"
            findViewById<AppCompatTextView>(R.id.tv_study_count).text = "学习次数：${it.studiesNumber}"
            findViewById<AppCompatTextView>(R.id.tv_tag).text = it.revision
            findViewById<AppCompatTextView>(R.id.tv_sections_count).text = "已学习" + it.chaptersCompletedNumber + "章"

            val chaptersCompletedNumber = it.chaptersCompletedNumber?:0

            // The !! requires both counts to be non-null; a missing count throws here.
            var percentageD =
                NumUtils.getPercentage(
                    it.chaptersCompletedNumber!!,
                    it.generalChapter!!
                )

            // The percentage is capped at 100 before the width branches below.
            if (percentageD > 100){
                percentageD = 100.0
            }

            val progressLayoutParams = findViewById<AppCompatImageView>(R.id.progress).layoutParams as ConstraintLayout.LayoutParams

            // post defers sizing until after layout, so progress_bg reports its measured width
            // instead of 0.
            findViewById<AppCompatImageView>(R.id.progress).post {
                val progressBgWidth = findViewById<AppCompatImageView>(R.id.progress_bg).width
                // Zero gives an empty bar. Values above zero but below 0.1 are raised to 10% of
                // the background width. Values of 1.0 or more fill it, and values in between scale
                // it. With a 300 px background, 0.05 gives 30 px and 0.5 gives 150 px.
                if (percentageD == 0.0) {
                    progressLayoutParams.width = 0
                } else if (percentageD < 0.1) {
                    progressLayoutParams.width = (progressBgWidth * 0.1).toInt()
                } else if (percentageD >= 1.0) {
                    progressLayoutParams.width = progressBgWidth
                } else {
                    progressLayoutParams.width = (progressBgWidth * percentageD).toInt()
                }
                findViewById<AppCompatImageView>(R.id.progress).layoutParams = progressLayoutParams
            }

            // Assumes initRecycler created the courseware adapter, which happens when the course
            // info is null or has type "1".
            mLiveAdapter!!.setList(it.t_LearnReportKjInfo_app)
        }

        viewModel.getLearnReportExamInfoLiveData.observe(this) {
            val layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)

            // Relies on non-null course info; onResume only requests exam data when it is set.
            findViewById<AppCompatTextView>(R.id.tv_title).text = mCourseInfoAppX!!.courseNameShow
            findViewById<AppCompatTextView>(R.id.tv_all_sections_count).text = "共${it.testPaperNumber}套"
            findViewById<AppCompatTextView>(R.id.tv_study_count).text = "练习次数：${it.exercisesNumber}"
            findViewById<AppCompatTextView>(R.id.tv_sections_count).text = "已完成" + it.testPaperCompletedNumber + "套"

            // Same calculation and capping as the courseware branch, using completed and total
            // test papers.
            var percentageD =
                NumUtils.getPercentage(
                    it.testPaperCompletedNumber!!,
                    it.testPaperNumber!!
                )

            if (percentageD > 100){
                percentageD = 100.0
            }

            val progressLayoutParams = findViewById<AppCompatImageView>(R.id.progress).layoutParams as ConstraintLayout.LayoutParams

            findViewById<AppCompatImageView>(R.id.progress).post {
                val progressBgWidth = findViewById<AppCompatImageView>(R.id.progress_bg).width
                if (percentageD == 0.0) {
                    progressLayoutParams.width = 0
                } else if (percentageD < 0.1) {
                    progressLayoutParams.width = (progressBgWidth * 0.1).toInt()
                } else if (percentageD >= 1.0) {
                    progressLayoutParams.width = progressBgWidth
                } else {
                    progressLayoutParams.width = (progressBgWidth * percentageD).toInt()
                }
                findViewById<AppCompatImageView>(R.id.progress).layoutParams = progressLayoutParams
            }

            // Only fills the exam adapter, which exists when the course info type is not "1".
            mExamAdapter?.setList(it.t_LearnReportExamInfo_app)
        }

        viewModel.loginStatusLiveData.observe(this) {

            // Acts only when a courseware click has stored a result with a non-empty list.
            if (mGetLearnReportKjInfoResult != null && mGetLearnReportKjInfoResult!!.t_LearnReportKjInfo_app!=null && mGetLearnReportKjInfoResult!!.t_LearnReportKjInfo_app!!.isNotEmpty()){

                // The start date, end date and the emitted value all go through the same
                // yyyyMMddHHmmss parser, and both ends of the range are inclusive.
                val startTimeLong = DateFormatUtils.yyyyMMddHHmmss2Long(mGetLearnReportKjInfoResult!!.startDate!!)
                val endTimeLong = DateFormatUtils.yyyyMMddHHmmss2Long(mGetLearnReportKjInfoResult!!.endDate!!)
                val systemTimeLong =  DateFormatUtils.yyyyMMddHHmmss2Long(it)

                //保证时间在课件学习时间范围内
                if (systemTimeLong!! >= startTimeLong!! && systemTimeLong <= endTimeLong!!) {
                    // Opens the item at the position saved by the click, using the list from the
                    // saved result.
                    clickCws(mGetLearnReportKjInfoResult!!.t_LearnReportKjInfo_app!![mGetLearnReportKjInfoResultPosition])
                    return@observe
                }
                // Reached only when the stored result exists but the time falls outside the start
                // and end window.
                ToastHelper.showToast("课件学习不在时间范围内")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests data on every resume, so counts refresh after returning from the player or web
        // page. The course info type chooses between the courseware request and the exam request.
        mCourseInfoAppX?.let {
            if (it.type == "1"){
                //直播
                val getLearnReportKjInfoRequest = getLearnReportKjInfoRequest(
                    it.courseCode, it.course_id, it.courseName,mHistoryDate
                )
                viewModel.getLearnReportKjInfo(getLearnReportKjInfoRequest)
            }else{
                //考试
                val getLearnReportExamInfoRequest = getLearnReportExamInfoRequest(it.courseCode,it.examType)
                viewModel.getLearnReportExamInfo(getLearnReportExamInfoRequest)
            }
        }

    }

    override fun onClick(v: View?) {

    }


    /**
     * Opens one courseware item in the viewer chosen by its stemCode and reports a watch to the
     * study server. It is called only after the time-window check succeeds.
     */
    private fun clickCws(item: TLearnReportKjInfoApp) {
        val cwsParam: GetChapter?
        val moocParam: MoocParam?
        val shikekParam: ShikekParam?
        var courseName = ""

        // Each branch keeps exactly one param, or none. Only the MOOC and SHIKEK branches set
        // courseName, from catalogTitle. Any unknown stemCode leaves all three params null and
        // ends in the "未找到课件信息" toast.
        when {
            item.stemCode == MoocWebActivityUtils.HXDD -> {
                cwsParam = item.cws_param
                moocParam = null
                shikekParam = null
            }

            item.stemCode == MoocWebActivityUtils.MOOC -> {
                cwsParam = null
                moocParam = item.mooc_param
                shikekParam = null
                courseName = item.catalogTitle.toString()
            }

            item.stemCode == MoocWebActivityUtils.SHIKEK -> {
                cwsParam = null
                moocParam = null
                shikekParam = item.shikek_param
                courseName = item.catalogTitle.toString()
            }

            else -> {
                cwsParam = null
                moocParam = null
                shikekParam = null

            }
        }

        //回调我们的学习服务器-增加学习次数
        val getLearnReportKjInfoResult = viewModel.getLearnReportKjInfoLiveData.value!!
        // The watch-count request is sent before launching and whether or not a courseware param
        // was found; it is skipped when studentCourseID is null.
        if (getLearnReportKjInfoResult.studentCourseID != null) {
            viewModel.ChangeWatchVideoNum(ChangeWatchVideoNumRequest(getLearnReportKjInfoResult.studentCourseID!!))
        }

        if (cwsParam != null) {
            //去学习
            val mStartPlayerUtils = StartPlayerUtils(
                this, cwsParam!!
            )

            // Starts the HXDD player with app colors and with downloads and handouts turned off.
            mStartPlayerUtils
                .colorPrimary(resources.getColor(R.color.colorPrimary))
                .colorLearned(resources.getColor(R.color.COLOR_LEARNED))
                .downLoad(false)
                .handout(false)
                .play()
        } else if (moocParam != null) {
            //去学习
            MoocWebActivityUtils.startMooc(this, "${moocParam.coursewareHtmlUrl}",courseName)
        } else if (shikekParam != null) {
            //去学习
            MoocWebActivityUtils.startShikek(this,shikekParam.coursewareHtmlUrl.toString(),courseName)
        } else {
            // Shown when the stemCode matched no branch, or when the matched branch's param was
            // null.
            ToastHelper.showToast("未找到课件信息")
        }
    }
}
