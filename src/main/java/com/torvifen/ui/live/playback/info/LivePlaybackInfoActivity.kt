/*
 * Shows the class list for one meal GUID in one of three modes taken from intent extras:
 * face-to-face when LIVE_TYPE is "3", otherwise the course list when LIVE_PAGE_TYPE is "1",
 * otherwise the playback list. getList builds a request from the current fields and asks the view
 * model. The list observer in initData then fills the single adapter that initView created. Page 1
 * replaces the rows and later pages append them. Sort toggling and pull-to-refresh reset the page
 * to 1, while load-more advances it. Playback rows also start evaluation, resource, homework and
 * replay flows, whose server results arrive through the other observers.
 */
package com.torvifen.ui.live.playback.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.live.entity.GetIsPlayBackRequest
import com.torvifen.ui.live.entity.SavaCommentRequest
import com.torvifen.ui.live.entity.getClassFileUpRequest
import com.torvifen.ui.live.entity.getOnliveMealInfoRequest
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.info.replayPop.LiveReplaySuccessActivity
import com.torvifen.ui.live.playback.info.replayPop.PopLiveReplay
import com.torvifen.ui.live.resource.LiveResourceListActivity
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.PopTitleContentButtonTip
import kotlinx.android.synthetic.main.activity_live_playback_info.*

/**
 * 直播回放
 */
class LivePlaybackInfoActivity : BaseActivity<LiveViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "LivePlaybackInfoActivity"
    var mCourseAdapter: LiveCourseInfoAdapter? = null//我的课程(全部课程列表)
    var mPlaybackInfoAdapter: LivePlaybackInfoAdapter? = null//回放
    var mLiveFace2FaceAdapter: LiveFace2FaceAdapter? = null//面授
    var replayPop: PopLiveReplay? = null//回放评价
    var playBackPop: PopTitleContentButtonTip? = null//错误提示弹窗
    // Set just before GetIsPlayBack is requested, because the playback URL arrives later in an
    // observer that needs this item's className; it holds the last tapped item.
    var clickItem: getOnliveMealInfoResult? = null
    // Also sent unchanged in every list request.
    var mPageType = "1"//1我的课程，其他为回放
    // Only "3" selects face-to-face; any other value falls through to the page-type check.
    var mLiveType = "1"//课程类型 1直播 3面授
    var mMealGuid: String = ""
    var mClassTypeID: String = ""
    // Toggles between "0" and "1" via iv_sort and is sent as-is in the request.
    var sort = "0"
    // Page number starting at 1; the list observer replaces rows when it equals 1 and appends
    // otherwise.
    var pageIndex = 1
    // A returned page shorter than this ends load-more.
    var pageSize = 10

    override fun layoutId(): Int {
        return R.layout.activity_live_playback_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        // Exactly one adapter is created; the other two stay null, so the safe calls in the list
        // observer reach only this one.
        if (mLiveType == "3") {//面授
            initFace2faceRecycler()
        } else {
            if (mPageType == "1") {
                initCourseRecycler()
            } else {
                initPlaybackRecycler()
            }
        }
        initRefresh()
        // Example: with sort "0", a tap sets "1" and shows ic_sort_2. Resetting pageIndex to 1
        // makes the reload replace the list instead of appending.
        iv_sort.setOnClickListener {
            if ("0" == sort) {
                sort = "1"
                iv_sort.setImageResource(R.mipmap.ic_sort_2)
            } else {
                sort = "0"
                iv_sort.setImageResource(R.mipmap.ic_sort_1)
            }
            pageIndex = 1
            getList()
        }
    }

    fun initIntent() {
        // All four extras must be supplied: getStringExtra returns null for a missing key and !!
        // then throws.
        mPageType = intent.getStringExtra("LIVE_PAGE_TYPE")!!
        mLiveType = intent.getStringExtra("LIVE_TYPE")!!
        mMealGuid = intent.getStringExtra("LIVE_MEAL_GUID")!!
        mClassTypeID = intent.getStringExtra("LIVE_CLASS_TYPE_ID")!!
        toolbar_title.text = intent.getStringExtra("TITLE")
    }

    /**
     * 初始化我的课程(全部课程)
     */
    fun initCourseRecycler() {
        mCourseAdapter = LiveCourseInfoAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mCourseAdapter
        mCourseAdapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.empty_live_calendar, "暂无更多课程", resources.getDimension(R.dimen.sw_10)))
        mCourseAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            // position indexes the adapter's current data, which the list observer fills with
            // getOnliveMealInfoResult items.
            val item: getOnliveMealInfoResult = adapter.data[position] as getOnliveMealInfoResult
            LiveWebActivityUtils.startClassIn(this, item.liveUrl, item.className)
        }
    }

    /**
     * 面授
     */
    fun initFace2faceRecycler() {
        mLiveFace2FaceAdapter = LiveFace2FaceAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mLiveFace2FaceAdapter
        mLiveFace2FaceAdapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.empty_live_calendar, "暂无更多课程", resources.getDimension(R.dimen.sw_10)))
    }

    /**
     * 回放
     */
    fun initPlaybackRecycler() {
        mPlaybackInfoAdapter = LivePlaybackInfoAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mPlaybackInfoAdapter
        mPlaybackInfoAdapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.empty_live_calendar, "暂无更多课程", resources.getDimension(R.dimen.sw_10)))
        // Only these four child views are routed to the listener below.
        mPlaybackInfoAdapter?.addChildClickViewIds(R.id.btn_replay, R.id.btn_playback, R.id.btn_resource, R.id.btn_homework)
        mPlaybackInfoAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemChildClickListener
            val item: getOnliveMealInfoResult = adapter.data[position] as getOnliveMealInfoResult
            when (view.id) {
                R.id.btn_homework -> {//作业
                    showPopup(view, item)
                }
                R.id.btn_resource -> {//资源
                    val intent = Intent(this, LiveResourceListActivity::class.java)
                    intent.putExtra("LIVE_CLASS_GUID", item.classGuid)
                    startActivity(intent)
                }
                R.id.btn_replay -> {//回放评价
                    // "0" opens a blank evaluation popup; any other value first fetches the saved
                    // satisfaction info, and the popup is shown from that observer.
                    if ("0" == item.isEvaluate) {
                        showReplayPop(item)
                    } else {
                        viewModel.getOnliveStudentSatisfactionInfo(getOnliveStudentSatisfactionInfoRequest(item.classGuid, item.enrollId))
                    }
                }
                R.id.btn_playback -> { //回放
                    // Example: liveType "1" with liveState "2" asks the server for a playback URL;
                    // liveType "1" in any other state opens liveUrl as a class; any other liveType
                    // opens liveUrl through startPolyv.
                    if (item.liveType == "1") {//直播
                        if (item.liveState == "2") {//回放
                            clickItem = item
                            viewModel.GetIsPlayBack(GetIsPlayBackRequest(item.classGuid, item.enrollId, item.mealGuid))
                        } else {
                            LiveWebActivityUtils.startClassIn(this, item.liveUrl, item.className)
                        }
                    } else { //保利威
                        LiveWebActivityUtils.startPolyv(this, item.liveUrl, item.className)
                    }
                }
            }
        }
    }

    //显示作业弹窗
    fun showPopup(v: View, item: getOnliveMealInfoResult) {
        // Only configured URLs become options. If only examUrl is set, one option appears; if
        // neither is set, a toast shows and no popup opens.
        val listItem = ArrayList<String>()
        if (!TextUtils.isEmpty(item.examUrl)) listItem.add("套卷模式")
        if (!TextUtils.isEmpty(item.brushQuestionsUrl)) listItem.add("刷题模式")
        if (listItem.size == 0) {
            ToastHelper.showToast("作业未配置")
            return
        }
        XPopup.Builder(this).hasShadowBg(false).isLightStatusBar(true).atView(v).asAttachList(listItem.toTypedArray(), null
        ) { position, text ->
            viewModel.AddOnliveClassAssignment(getClassFileUpRequest(item.classGuid))
            when (text) {
                "套卷模式" -> { // 套卷模式
                    toExam(item)
                }
                "刷题模式" -> {// 线上刷题模式
                    // The URL is checked again at selection time before opening the web page.
                    if (TextUtils.isEmpty(item.brushQuestionsUrl)) {
                        ToastHelper.showToast("刷题地址未配置")
                        return@asAttachList
                    }
                    MoocWebActivityUtils.startMooc(this, item.brushQuestionsUrl, item.className)
                }
            }
        }.show()
    }

    /**
     * 进入考试列表
     */
    fun toExam(item: getOnliveMealInfoResult) {
        // Only examUrl (3rd argument), className (5th) and assignmentCode (25th) come from the
        // item; every other argument is a fixed literal.
        val tExamCourse = TExamCourse(
            "--",
            "5",
            item.examUrl,
            "",
            item.className,
            "--",
            "",
            "",
            "",
            0,
            0,
            false,
            null,
            null,
            null,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            item.assignmentCode,
            "",
            "",
            "",
            0
        )
        val examIntent = Intent(this, ExamListActivity::class.java)
        // Passed under the key "data", which ExamListActivity reads.
        examIntent.putExtra("data", tExamCourse)
        startActivity(examIntent)
    }

    //显示评价回放弹窗
    fun showReplayPop(item: getOnliveMealInfoResult) {
        // Created once and reused for every item, both for blank evaluations and for ones
        // prefilled from the server.
        if (replayPop == null) initReplayPop()
        replayPop?.showPop(item.classGuid, item.enrollId)
    }

    fun initReplayPop() {
        // Confirm sends SavaComment; the liveDataSavaComment observer then opens the success
        // screen.
        replayPop = PopLiveReplay(this, object : PopLiveReplay.CallBack {
            override fun clickConfirm(request: SavaCommentRequest) {
                viewModel.SavaComment(request)
            }
        })
    }


    fun getList() {
        // Reads sort, pageIndex and the intent values at call time, so callers update them first.
        val request = getOnliveMealInfoRequest(mMealGuid, mPageType, mClassTypeID, sort, pageIndex, pageSize)
        viewModel.getOnliveMealInfo(request)
    }


    override fun initData() {
        //通过mealGuid获取课程列表
        viewModel.liveDataGetOnliveMealInfo.observe(this, Observer {
            // Repeats the mode check from initView so rows go to the adapter that exists.
            if (mLiveType == "3") {//面授
                when {
                    pageIndex == 1 -> mLiveFace2FaceAdapter?.setList(it)
                    else -> mLiveFace2FaceAdapter?.addList(it)
                }
            } else {
                if (mPageType == "1") {
                    when {
                        pageIndex == 1 -> mCourseAdapter?.setList(it)
                        else -> mCourseAdapter?.addData(it)
                    }
                } else {
                    when {
                        pageIndex == 1 -> mPlaybackInfoAdapter?.setList(it)
                        else -> mPlaybackInfoAdapter?.addList(it)
                    }
                }
            }
            // Example with pageSize 10: 10 rows keep load-more enabled, while 7 rows or a null
            // list mark that there is no more data.
            if (!it.isNullOrEmpty() && it.size >= pageSize) {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
                refreshLayout.setNoMoreData(true)
            }
        })
        //回放评价
        viewModel.liveDataSavaComment.observe(this, Observer {
            // Runs on every emission of the save result, without inspecting its value.
            startActivity(Intent(this, LiveReplaySuccessActivity::class.java))
        })
        //回放评价
        viewModel.liveDataGetOnliveStudentSatisfactionInfo.observe(this, Observer {
            if (replayPop == null) initReplayPop()
            replayPop?.showPop(it)
        })
        //直播是否有回放地址
        viewModel.liveDataGetIsPlayBack.observe(this, Observer {
            // A null or empty URL only shows a toast; otherwise playback opens titled with
            // clickItem's className.
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast("接口返回回放地址为空")
            } else {
                LiveWebActivityUtils.startClassPlayBack(this, it, clickItem?.className)
            }
        })
        //直播是否有回放地址
        viewModel.liveDataGetIsPlayBackError.observe(this, Observer {
            // A non-empty server error message is shown in the tip popup.
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast("接口返回错误信息为空")
            } else {
                showTipPop(it)
            }
        })
        // Loads the first page after the observers are registered, using the initial pageIndex of
        // 1.
        getList()
    }

    fun showTipPop(content: String) {
        // Built once and reused; its button only dismisses it.
        if (playBackPop == null) {
            playBackPop = PopTitleContentButtonTip(this, object : PopTitleContentButtonTip.CallBack {
                override fun clickBtn() {
                    closePop()
                }

                override fun onDismissCallback() {
                }
            })
        }
        playBackPop!!.showPop("温馨提示", content)
    }

    fun closePop() {
        playBackPop?.dismiss()
    }


    // No view ids are handled, so only the click guard runs.
    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        when (v?.id) {

        }
    }

    fun initRefresh() {
        refreshLayout.setOnRefreshListener {
            // The refresh indicator closes at once, before the data arrives, and the list restarts
            // at page 1.
            it.finishRefresh()
            pageIndex = 1
            getList()
        }
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            // Increments before the request, so the observer appends because pageIndex is no
            // longer 1.
            pageIndex++
            getList()
        }
    }

    fun initHead() {
        val lp = cl.layoutParams as FrameLayout.LayoutParams
        // Adds ConfigUtils.displayCutoutHeight to the existing top margin; each call adds it
        // again, so this must run once.
        lp.topMargin = ConfigUtils.displayCutoutHeight + lp.topMargin
        cl.layoutParams = lp
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

}
