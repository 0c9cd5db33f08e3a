/*
 * Builds the home screen of a study app: the chosen version and major, a banner and logo, today's
 * and yesterday's learning records, and either a course list or a question-bank list, chosen by a
 * tab. Data flows from HomeViewModel LiveData into observers registered in initData, which fill
 * the adapters created in initRecyclerView and initBanner. The lists are requested through
 * getList, which can run in three ways: the GetIsOpenAICourseware result, versionFormat once
 * version and major are resolved, or a tab click. onResume either asks for the version/major list
 * or reuses the stored choice, so the lists are reloaded on every resume. Item taps check a time
 * window, then open a player, web page, PDF list or exam list.
 */
package com.torvifen.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edu.hxdd_player.bean.parameters.GetChapter
import com.edu.hxdd_player.utils.StartPlayerUtils
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.home.adapter.BannerAdapter
import com.torvifen.ui.home.adapter.BrushQuestionsAdapter
import com.torvifen.ui.home.adapter.CurriculumLearningInfoAdapter
import com.torvifen.ui.home.adapter.NowadayStudyAdapter
import com.torvifen.ui.home.cwsList.CwsListActivity
import com.torvifen.ui.home.entity.ChangeWatchVideoNumRequest
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.ui.home.entity.MoocParam
import com.torvifen.ui.home.entity.ShikekParam
import com.torvifen.ui.home.entity.TBannerApp
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.home.entity.TNowadaysApp
import com.torvifen.ui.home.entity.TYesterdayApp
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.newai.pdfList.HomePagePdfListActivity
import com.torvifen.ui.home.studyReport2.StudyReportListActivity2
import com.torvifen.ui.im.system_notification.NotificationListActivity
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigOzUtils
import com.torvifen.utils.image.ImageLoadUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.torvifen.widget.banner.BannerPager2
import com.torvifen.widget.banner.Indicator
import com.torvifen.widget.banner.IndicatorView
import com.torvifen.widget.highlightpro.HighlightPro
import com.torvifen.widget.highlightpro.parameter.Constraints
import com.torvifen.widget.highlightpro.parameter.HighlightParameter
import com.torvifen.widget.highlightpro.parameter.MarginOffset
import com.torvifen.widget.highlightpro.util.getDp
import com.torvifen.widget.popupwindow.PopHistoryCourseTip
import com.torvifen.widget.popupwindow.PopupWindowList
import com.torvifen.widget.shadowLayout.ShadowLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are looked up with findViewById on each use instead of through the data binding, so every
 * lookup needs the view to exist (requireView throws before onCreateView and after onDestroyView).
 */
class HomeFragment2 : BaseFragment<HomeViewModel, ViewDataBinding>() {

    val TAG = "HomeFragment"
    var mLastClicktime: Long = 0
    /**
     * Set by versionFormat. A null mMajorData makes pull-to-refresh stop with a toast instead of
     * reloading.
     */
    var mVersionData: VersionAndMajor? = null
    var mMajorData: TMajorApp? = null
    /**
     * Dismissed in onDestroy when not null.
     */
    var popupWindowList: PopupWindowList<VersionAndMajor>? = null

    /**
     * Rebuilt by initTabLayout. The tab adapter reads its size and titles when the tabs are
     * created, so it must be filled before setContentAdapter.
     */
    var tabList: ArrayList<TabBean> = arrayListOf()

    /**
     * Replaced by initBanner with the instance actually attached to the banner, which the
     * bannerAndLogo observer later fills.
     */
    var bannerAdapter = BannerAdapter()
    var homePageAdapter = CurriculumLearningInfoAdapter()

    override fun layoutId(): Int =
        R.layout.fragment_home2

    /**
     * Steps run in order: header insets, click handlers, adapters, banner, LiveData observers,
     * refresh and tabs. initData ends by requesting GetIsOpenAICourseware, whose result leads to
     * getList reading the tab layout's current item.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // For the registered user type, the whole top block is hidden.
        if (DataBeanUtils.getUserTypeRegister()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_top).visibility = View.GONE
        }
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initHead()
        initClick()
        initRecyclerView()
        initBanner()
        initData()

        initRefresh()
        initTabLayout()
    }

    /**
     * The first tab is always the course tab. The question-practice tab is added only when the
     * remote config flag equals the enum's name. The oz!! dereference throws if the config has not
     * been loaded, which formatConfig guards against by returning early.
     */
    private fun initTabLayout() {
        tabList = arrayListOf()
        tabList.add(TabBean("课程学习",true))
        val oz = ConfigOzUtils.getMOzConfigureListResult()
        if(oz!!.openLBBrushQuestion == ConfigOzUtils.Enum.开启刷题模式.aName){
            tabList.add(TabBean("刷题模式",false))
        }

        requireView().findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(0)
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(object : KDTabAdapter() {

            override fun getTabCount(): Int {
                return tabList.size
            }

            // Returns null when the fragment has no context (not attached), so no tab is built for
            // that position.
            override fun createTab(position: Int): KDTab? {
                context?.let { ct ->
                    val tab = KDColorClipTextTab(ct, tabList[position].title)

                    // Dimension resources come back in pixels and are converted with
                    // DensityUtils.px2dp before being handed to the tab's padding and text sizes.
                    tab.horizontalPadding =
                        DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10))
                    tab.selectedTextSize =
                        DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16))

                    tab.normalTextSize =
                        DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12))

                    tab.selectedTextColor = Color.parseColor("#2c2c2e")
                    tab.normalTextColor = Color.parseColor("#afafaf")
                    // Order matters: setCurrentItem runs first because getList decides between
                    // courses and question bank by reading currentItem. formatTab swaps the
                    // visible container before the new data arrives.
                    tab.setOnClickListener {
                        requireView().findViewById<KDTabLayout>(R.id.tabLayout)
                            .setCurrentItem(position)
                        formatTab(position)
                        getList()
                    }
                    return tab
                }
                return null
            }

            // Builds a rectangle indicator that fades from the start color to the end color. Both
            // edges move with a decelerating interpolator of factor 2, and the width, height and
            // bottom margin come from dimension resources converted from px.
            override fun createIndicator(): KDTabIndicator {
                val ct = context
                val indicator = KDRecIndicator(requireView().findViewById<KDTabLayout>(R.id.tabLayout))
                indicator.indicatorHeight = DensityUtils.px2dp(ct!!.resources.getDimension(R.dimen.sw_3))
                indicator.startColor = 0xFF45EFCF.toInt()
                indicator.endColor = 0xFF4BA4FE.toInt()
                indicator.marginBottom = DensityUtils.px2dp(ct.resources.getDimension(R.dimen.sw_10))
                indicator.mode = 1
                indicator.indicatorWidth = DensityUtils.px2dp(ct.resources.getDimension(R.dimen.sw_36))
                indicator.setStartInterpolator(DecelerateInterpolator(2f))
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                return indicator
            }

        })
    }

    /**
     * Index 0 shows the learning container and hides the question container. Index 1 does the
     * reverse, and any other index leaves both unchanged.
     */
    fun formatTab(current:Int){
        when(current){
            0 ->{
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_learn).visibility = View.VISIBLE
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_brush_question).visibility = View.GONE
            }
            1 ->{
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_learn).visibility = View.GONE
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_brush_question).visibility = View.VISIBLE
            }
        }
    }

    /**
     * A refresh without resolved major data only shows a toast. Otherwise finishRefresh is called
     * at once, before the requests return, so the spinner does not wait for the data.
     */
    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            if (mMajorData == null) {
                ToastHelper.showToast("找不到专业数据")
                it.finishRefresh()
                return@setOnRefreshListener
            }
            it.finishRefresh()
            // The course or question list is reloaded indirectly, through the
            // getIsOpenAICoursewareLiveData observer calling getList.
            getViewModel().GetIsOpenAICourseware()

            getViewModel().getBannerAndLogo()
        }
    }

    /**
     * Tab 0 requests the course list with the stored version id, major id and major type, plus the
     * learning records. Any other tab, for example index 1 when the practice tab exists, requests
     * only the question bank.
     */
    fun getList(){
        if(requireView().findViewById<KDTabLayout>(R.id.tabLayout).currentItem == 0){
            getViewModel().getCourseList(
                DataBeanUtils.getMajorData().version_Id.toString(),
                DataBeanUtils.getMajorData().major_Id.toString(),
                DataBeanUtils.getMajorData().type
            )
            getViewModel().getLearningRecordList()
        }else{
            getViewModel().GetQuestionBank()
        }
    }


    /**
     * 操作引导
     */
    var showGuideCount = 0
    /**
     * Waits for two 200 ms ticks while the fragment stays visible. From onResume, the count goes 0
     * → posted, 1 → posted again, 2 → the guide runs about 400 ms later. If the fragment stops
     * being visible on a tick, the count resets to 0 and polling ends. Once the count reaches 2 it
     * is not reset here, so later calls skip the delay.
     */
    fun initGuide() {
        if (showGuideCount < 2) {
            if (isVisible) {
                Handler().postDelayed({
                    showGuideCount++
                    initGuide()
                }, 200)
            } else {
                showGuideCount = 0
            }
            return
        }
        // The MMKV flag is written before the guide is shown, so the guide appears only once for
        // this storage, even if it is dismissed at once.
        if (!MMKV.defaultMMKV().decodeBool("GUIDE_HOME")) {
            MMKV.defaultMMKV().encode("GUIDE_HOME",true)
            val list = ArrayList<HighlightParameter>()
            // Three steps are shown in list order: the toolbar, the version text and the
            // space_guide view. Each step places its tip layout by constraints relative to the
            // highlighted view, with dp offsets.
            list.add(
                HighlightParameter.Builder()
                    .setHighlightViewId(com.edu.jgxl.R.id.toolbar)
                    .setTipsViewId(R.layout.guide_home1)
                    .setConstraints(Constraints.EndToEndOfHighlight + Constraints.TopToBottomOfHighlight)
                    .setMarginOffset(MarginOffset(0, 0, getDp(40), 0))
                    .build()
            )
            list.add(
                HighlightParameter.Builder()
                    .setHighlightViewId(com.edu.jgxl.R.id.tv_version)
                    .setTipsViewId(R.layout.guide_home2)
                    .setConstraints(Constraints.EndToEndOfHighlight + Constraints.TopToBottomOfHighlight)
                    .setHighlightVerticalPadding(getDp(10F))
                    .setHighlightHorizontalPadding(getDp(10F))
                    .setMarginOffset(MarginOffset(0, getDp(10), 0, 0))
                    .build()
            )
            list.add(
                HighlightParameter.Builder()
                    .setHighlightViewId(R.id.space_guide)
                    .setTipsViewId(R.layout.guide_home3)
                    .setConstraints(Constraints.StartToStartOfHighlight + Constraints.TopToBottomOfHighlight)
                    .build()
            )
            // Dims the rest of the screen with a semi-transparent black overlay. Back presses are
            // intercepted while the guide is shown.
            val highlightPro = HighlightPro.with(this)
                .setHighlightParameters(list)
                .setBackgroundColor(Color.parseColor("#80000000"))
                .setOnShowCallback {

                }
                .setOnDismissCallback {

                }
                .interceptBackPressed(true)
            highlightPro.show()
        }
    }

    /**
     * Attaches a new adapter and a black/white page indicator to the banner with no page margin.
     * The items arrive later through bannerAndLogoLiveData.
     */
    fun initBanner() {
        bannerAdapter = BannerAdapter()
        val indicator: Indicator = IndicatorView(context)
            .setIndicatorColor(Color.BLACK)
            .setIndicatorSelectorColor(Color.WHITE)
        requireView().findViewById<BannerPager2>(R.id.banner)
            .setIndicator(indicator)
            .setPageMargin(0, 0)
            .setAdapter(bannerAdapter)
    }

    /**
     * 历史课程提示
     */
    fun checkHistoryCourse(courseList: List<TCourseInfoApp>) {
        // A course counts only if isHisVersion is "1" and its MMKV key "COURSE_HISTORY"+course_id
        // is not yet "1". Each such key is marked at once. For example, history courses 7 and 9
        // with 7 already marked: 9 gets marked and one popup is shown. On the next call both are
        // marked, so no popup appears.
        var hasShow = false
        courseList.forEach {
            if (it.isHisVersion == "1") {
                if (MMKV.defaultMMKV().decodeString("COURSE_HISTORY" + "${it.course_id}") != "1") {
                    MMKV.defaultMMKV()
                        .encode("COURSE_HISTORY" + "${it.course_id}", "1")
                    hasShow = true
                }
            }
        }
        if (hasShow) {
            Log.e(TAG, "checkHistoryCourse: showPopupWindow")
            // One popup per call, however many courses were newly marked.
            PopHistoryCourseTip(requireContext(),object : PopHistoryCourseTip.CallBack {
                override fun onDismissCallback() {
                }

                override fun clickBtn() {
                    dialog?.dismiss()
                }

            }).showPopupWindow()
        }
    }

    fun initData() {
        // The value is not read; its arrival only triggers getList, which is how both startup and
        // pull-to-refresh reload the lists.
        viewModel.getIsOpenAICoursewareLiveData.observe(this) {
            getList()
        }
        // Besides filling the list, each new course list is checked for historical-version courses
        // that have not yet triggered the tip.
        viewModel.courseLiveData.observe(this) { courseList ->
            homePageAdapter?.setList(courseList)
            checkHistoryCourse(courseList)
        }

        // When both days are empty, the whole records header is hidden and the adapters keep their
        // old contents. Otherwise each day's title is hidden and its adapter cleared when that day
        // is empty.
        viewModel.getLearningRecordListLiveData.observe(this) {
            if ((it.t_nowadaysList_app.isNullOrEmpty()) && (it.t_yesterdayList_app.isNullOrEmpty())) {
                //头部不显示
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_last).visibility =
                    View.GONE
                return@observe
            }
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_last).visibility =
                View.VISIBLE
            //今日学习记录
            if (it.t_nowadaysList_app.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_nowaday).visibility =
                    View.GONE
                nowadayAdapter?.setList(arrayListOf())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.text_nowaday).visibility =
                    View.VISIBLE
                nowadayAdapter?.setList(it.t_nowadaysList_app)
            }
            //昨日学习记录
            if (it.t_yesterdayList_app.isNullOrEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_yestera).visibility =
                    View.GONE
                yesterdayAdapter?.setList(arrayListOf())
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.text_yestera).visibility =
                    View.VISIBLE
                yesterdayAdapter?.setList(it.t_yesterdayList_app)
            }
        }

        // A null or empty list is ignored, so the version and major texts keep their previous
        // values.
        viewModel.versionAndMajorLiveData.observe(this) {
            if (it == null || it.isEmpty()) {
                return@observe
            }
            versionFormat(it)
        }

        // A non-empty logo URL is stored first. The image is then always loaded from the stored
        // URL, so an empty URL in the response keeps showing the last saved logo.
        viewModel.bannerAndLogoLiveData.observe(this) {
            if (!it.logoUrl.isNullOrEmpty()) {
                DataBeanUtils.setLogo(it.logoUrl)
            }
            Log.e(TAG, "initData: ${it.logoUrl.toString()}")
            Log.e(TAG, "initData: ${DataBeanUtils.getLogoUrl()}")
            ImageLoadUtils.loadImg(context, DataBeanUtils.getLogoUrl(),requireView().findViewById(R.id.iv_logo))

            // The banner list is cast to ArrayList for the adapter, which fails if the response
            // holds another List type or null.
            bannerAdapter.setData(it.t_BannerList_app as ArrayList<TBannerApp>)
        }

        // The emitted string is the current time, which the click handlers compare against the
        // item's window. The TAG of the pending mBaseEvent picks between a course-list item and a
        // today/yesterday record.
        viewModel.loginStatusLiveData.observe(this) {
            if (mBaseEvent == null) {
                return@observe
            }
            if (mBaseEvent!!.TAG == "CURRICULUM_ITEM2HOME_T_EXAM_COURSE") {
                clickCourseList(it)
            } else {
                clickCws(it)
            }
        }

        viewModel.liveDataGetQuestionBank.observe(this) {
            brushQuestionsAdapter?.setList(it)
        }
        // Startup trigger. Its result reaches the observer registered above, which then calls
        // getList.
        viewModel.GetIsOpenAICourseware()
    }

    /**
     * Checks run in this order: type "1" (courseware) first, then examCourseType "5" (PDF list),
     * then type "2" (exam list). Any other combination does nothing.
     */
    private fun clickCourseList(it: String) {
        if (mBaseEvent == null) {
            return
        }
        val course = mBaseEvent!!.data as TExamCourse
        if (course.type == "1") {
            //课件
            val start = DateFormatUtils.yyyyMMddHHmmss2Long(course.startDate!!)
            val end = DateFormatUtils.yyyyMMddHHmmss2Long(course.endDate!!)
            val curr = DateFormatUtils.yyyyMMddHHmmss2Long(it)
            // The comparisons are strict, so a current time equal to the start or end still
            // passes.
            if (curr!! < start!! || curr > end!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            // CwsListActivity receives the course id, code and name, and the module name as its
            // title.
            val bundle = Intent(activity, CwsListActivity::class.java)
            bundle.putExtra("COURSE_ID", course.course_id)
            bundle.putExtra("COURSE_CODE", course.coursecode)
            bundle.putExtra("COURSE_NAME", course.courseName)
            bundle.putExtra("CWS_LIST_TITLE", course.moduleName)
            startActivity(bundle)
            return
        }
        if (course.examCourseType == "5") { // 电子教材
            val intent = Intent(context, HomePagePdfListActivity::class.java)
            intent.putExtra("data", course as Serializable)
            startActivity(intent)
        } else if (course.type == "2") {
            //考试
            //跳转页面
            val intent = Intent(context, ExamListActivity::class.java)
            intent.putExtra("data", course as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Handles today/yesterday record taps, each checked against its own start–end window. When
     * studentCourseID is present, ChangeWatchVideoNum is sent before the launch, even if no
     * courseware is found afterwards.
     */
    private fun clickCws(it: String) {
        val cws_param: GetChapter?
        var mooc_param: MoocParam? = null
        var shikek_param: ShikekParam? = null
        var mooc_title = ""
        if (mBaseEvent!!.TAG == "NOWADAY_ITEM2HOME_T_EXAM_COURSE") {
            val data = mBaseEvent!!.data as TNowadaysApp
            val start = DateFormatUtils.yyyyMMddHHmmss2Long(data.startDate!!)
            val end = DateFormatUtils.yyyyMMddHHmmss2Long(data.endDate!!)
            val curr = DateFormatUtils.yyyyMMddHHmmss2Long(it)
            if (curr!! < start!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (curr > end!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            // stemCode picks the source: HXDD uses the native chapter player, MOOC and SHIKEK open
            // a web page titled with the course name, and any other code leaves nothing to launch.
            if (data.stemCode == MoocWebActivityUtils.HXDD) {
                cws_param = data.cws_param
            } else if (data.stemCode == MoocWebActivityUtils.MOOC) {
                cws_param = null
                mooc_param = data.mooc_param
                mooc_title = data.courseName.toString()
            } else if (data.stemCode == MoocWebActivityUtils.SHIKEK) {
                cws_param = null
                shikek_param = data.shikek_param
                mooc_title = data.courseName.toString()
            } else {
                cws_param = null
            }
            if (data.studentCourseID != null) {
                viewModel.ChangeWatchVideoNum(ChangeWatchVideoNumRequest(data.studentCourseID!!))
            }
        } else if (mBaseEvent!!.TAG == "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE") {
            val data = mBaseEvent!!.data as TYesterdayApp
            val start = DateFormatUtils.yyyyMMddHHmmss2Long(data.startDate!!)
            val end = DateFormatUtils.yyyyMMddHHmmss2Long(data.endDate!!)
            val curr = DateFormatUtils.yyyyMMddHHmmss2Long(it)
            if (curr!! < start!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (curr > end!!) {
                ToastHelper.showToast("课件学习不在时间范围内")
                return
            }
            if (data.stemCode == MoocWebActivityUtils.HXDD) {
                cws_param = data.cws_param
            } else if (data.stemCode == MoocWebActivityUtils.MOOC) {
                cws_param = null
                mooc_param = data.mooc_param
                mooc_title = data.courseName.toString()
            } else if (data.stemCode == MoocWebActivityUtils.SHIKEK) {
                cws_param = null
                shikek_param = data.shikek_param
                mooc_title = data.courseName.toString()
            } else {
                cws_param = null
            }
            if (data.studentCourseID != null) {
                viewModel.ChangeWatchVideoNum(ChangeWatchVideoNumRequest(data.studentCourseID!!))
            }
        } else {
            cws_param = null
        }
        // cws_param wins over mooc_param, which wins over shikek_param. With none set, for example
        // an HXDD record whose cws_param is null, only a toast is shown.
        if (cws_param != null) {
            // Starts the player with theme colors from resources, and with download and handouts
            // disabled.
            StartPlayerUtils(context,cws_param)
                .colorPrimary(context?.resources!!.getColor(R.color.colorPrimary))
                .colorLearned(context?.resources!!.getColor(R.color.COLOR_LEARNED))
                .downLoad(false)
                .handout(false)
                .play()
        } else if (mooc_param != null) {
            // The context is cast to Activity, so this needs the fragment to be attached to an
            // activity.
            MoocWebActivityUtils.startMooc(context as Activity,mooc_param.coursewareHtmlUrl.toString(),mooc_title)
        } else if(shikek_param != null){
            MoocWebActivityUtils.startMooc(context as Activity,shikek_param.coursewareHtmlUrl.toString(),mooc_title)
        }
        else {
            ToastHelper.showToast("未找到课件信息")
        }
    }

    var mCanClickItem = true
    /**
     * Holds the tapped item and a TAG naming its kind. The login-status observer and both click
     * handlers read it to decide where to navigate.
     */
    var mBaseEvent: BaseEvent<Any>? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
    }

    override fun lazyLoadData() {
    }

    /**
     * Created in initRecyclerView. The observers use ?. so an update before then is skipped.
     */
    var nowadayAdapter: NowadayStudyAdapter? = null
    var yesterdayAdapter: NowadayStudyAdapter? = null
    var brushQuestionsAdapter: BrushQuestionsAdapter? = null

    /**
     * Does nothing until the remote config is loaded. Otherwise it detaches the old tab adapter,
     * rebuilds the tabs from the config, and shows the learning container.
     */
    fun formatConfig(){
        if( ConfigOzUtils.getMOzConfigureListResult() == null ){
            return
        }
        requireView().findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(null)
        initTabLayout()
        formatTab(0)
    }

    /**
     * Pushes the toolbar down by the display cutout height. The cast requires the toolbar's parent
     * to be a LinearLayout, and each call adds the height again to the current margin.
     */
    private fun initHead() {
        val params = (requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams)
        params.topMargin += ConfigUtils.displayCutoutHeight
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = params
    }

    /**
     * When either stored id is 0, the loop stores every major in turn, so the last major of the
     * last version with a non-empty list wins. For example, A[m1,m2], B[], C[m3] gives C/m3. With
     * both ids set, or a null list as passed from onResume, the stored choice is used unchanged.
     */
    private fun versionFormat(it: List<VersionAndMajor>?) {
        var versionData = DataBeanUtils.getVersionData()
        var majorData = DataBeanUtils.getMajorData()
        if (versionData.version_Id == 0 || majorData.major_Id == 0) {
            if (it == null || it.isEmpty()) {
                return
            }
            for (versionAndMajor in it) {
                val majorList = versionAndMajor.majorList_App
                if (majorList == null || majorList.isEmpty()) {
                    continue
                }
                for (major in majorList) {
                    majorData = major
                    DataBeanUtils.setVersionData(versionAndMajor)
                    DataBeanUtils.setMajorData(majorData)
                    Log.e(TAG, "initData: " + versionAndMajor.versionName + majorData.majorName)
                    versionData = versionAndMajor
                }
            }
        }
        mVersionData = versionData
        mMajorData = majorData
        requireView().findViewById<TextView>(R.id.tv_major).text = mMajorData!!.majorName
        requireView().findViewById<TextView>(R.id.tv_school).text = mMajorData!!.bkSchool
        // The school icon is hidden but keeps its space when the major has no school name.
        if (TextUtils.isEmpty(mMajorData!!.bkSchool)) {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_school).visibility = View.VISIBLE
        }

        if (mVersionData == null || mMajorData == null) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_version).text = "- -"
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_version).text =
                mVersionData!!.versionName + "  " + mMajorData!!.educationName
        }
        // Every successful format reloads the list for the current tab, which is how onResume
        // refreshes the lists.
        getList()
    }

    /**
     * Closes the popup list if one exists and undoes the EventBus registration from initView.
     */
    override fun onDestroy() {
        if (popupWindowList != null) {
            popupWindowList!!.dismissPop()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    var timerTask: TimerTask? = null
    var timer: Timer? = null

    /**
     * ClickUtils.canClick throttles repeated taps on every entry here except the course library.
     * The major card and the version text both open major selection.
     */
    fun initClick() {
        requireView().findViewById<ConstraintLayout>(R.id.cl).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            val intent = Intent(context, SelectMajorActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_version).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            val intent = Intent(context, SelectMajorActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_report).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            //学习报告
            startActivity(Intent(context, StudyReportListActivity2::class.java))
        }
        requireView().findViewById<ShadowLayout>(R.id.bg_notice).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            //通知公告
            startActivity(Intent(context, NotificationListActivity::class.java))
        }

        requireView().findViewById<ShadowLayout>(R.id.bg_live).setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // The cast means this fragment must be hosted by MainActivity, which provides the scan
            // action.
            val activity = context as MainActivity
            activity.startScan()
        }

        // Reads the last cached banner/logo result. With no result yet, or an empty
        // courseResourceUrl, only a toast is shown.
        requireView().findViewById<ShadowLayout>(R.id.bg_lib).setOnClickListener {
            //课程资源库
            if (viewModel.bannerAndLogoLiveData
                    .value == null || viewModel.bannerAndLogoLiveData
                    .value!!.courseResourceUrl.isNullOrEmpty()
            ) {
                ToastHelper.showToast("未找到数据")
                return@setOnClickListener
            }

            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "课程库")
            intent.putExtra(WebViewActivity.EXTRAS_URL,
                viewModel.bannerAndLogoLiveData.value!!.courseResourceUrl)
            startActivity(intent)
        }
    }

    /**
     * Each RecyclerView gets a vertical LinearLayoutManager. The course and question adapters get
     * empty views built with the same icon and different texts.
     */
    fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        homePageAdapter?.setEmptyView(EmptyViewUtils.emptyView(
            requireView().findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无课程",
            requireContext().resources.getDimension(R.dimen.sw_10)))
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
        brushQuestionsAdapter?.setEmptyView(EmptyViewUtils.emptyView(
            requireView().findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无刷题",
            requireContext().resources.getDimension(R.dimen.sw_10)))

        requireView().findViewById<RecyclerView>(R.id.recycler_brush_questions).adapter = brushQuestionsAdapter
        // Tapping a question-bank entry opens its examUrl in the web activity, titled with the
        // course name.
        brushQuestionsAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as GetQuestionBankResult
            MoocWebActivityUtils.startMooc(context as Activity, item.examUrl, item.courseName)
        }
    }

    /**
     * On each resume the guide poll starts and the version/major is either fetched (the observer
     * then calls versionFormat) or re-applied from storage. The stored logo is shown at once,
     * while the banner and logo are fetched again.
     */
    override fun onResume() {
        super.onResume()
        initGuide()
        if (DataBeanUtils.getVersionData().version_Id == 0 || DataBeanUtils.getMajorData().major_Id == 0) {
            getViewModel().getVersionAndMajor()
        } else {
            versionFormat(null)
        }
        ImageLoadUtils.loadImg(context, DataBeanUtils.getLogoUrl(),requireView().findViewById(R.id.iv_logo))
        getViewModel().getBannerAndLogo()
    }
}
