/*
 * Shows a month calendar grid of live classes and, under it, a paged list of the classes on the
 * selected day, all keyed to one selected timestamp, dateLong. Month navigation, Today,
 * pull-to-refresh and taps on days outside the month change dateLong and call getMonth. The month
 * result marks the selected day and then always requests day page 1. Load-more raises the view
 * model's calendarInfoIndex, and the day observer reads it to replace or append rows. Row buttons
 * open resources, replay rating, exams, live or playback pages, or leave requests.
 */
package com.torvifen.ui.live.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.live.entity.GetIsPlayBackRequest
import com.torvifen.ui.live.entity.SavaCommentRequest
import com.torvifen.ui.live.entity.TLiveInfoApp
import com.torvifen.ui.live.entity.getOnliveCalendarInfoRequest
import com.torvifen.ui.live.entity.getOnliveCalendarRequest
import com.torvifen.ui.live.entity.getOnliveCalendarResult
import com.torvifen.ui.live.entity.getOnliveStudentSatisfactionInfoRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.info.replayPop.LiveReplaySuccessActivity
import com.torvifen.ui.live.playback.info.replayPop.PopLiveReplay
import com.torvifen.ui.live.resource.LiveResourceListActivity
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.PopTitleContentButtonTip
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Calendar

/**
 * 直播日历
 */
class LiveCalendarFragment : BaseFragment<LiveViewModel, ViewDataBinding>() {
    /**
     * Log tag used when the day result's title is written.
     */
    val TAG = "LiveCalendarFragment"

    override fun layoutId(): Int {
        return R.layout.fragment_live_calendar
    }

    /**
     * Both adapters are created in initRecycler and are only reached through safe calls or after
     * that setup.
     */
    var calendarAdapter: LiveCalendarAdapter? = null
    var mCalendar4DayAdapter: LiveCalendar4DayAdapter? = null
    /**
     * Sent as the day request's page size, and also the threshold for deciding that a page was the
     * last one.
     */
    var pageSize = 15
    /**
     * Selected date in epoch milliseconds. It stays 0 until initData sets it to now, and every
     * month and day request is built from it.
     */
    var dateLong = 0L
    /**
     * Both popups are created lazily on first use and then reused for later shows.
     */
    var replayPop: PopLiveReplay? = null
    var playBackPop: PopTitleContentButtonTip? = null
    /**
     * Row whose live button started a playback check. It is stored before the request so the
     * playback observer can read its className when the URL arrives.
     */
    var clickItem: TLiveInfoApp? = null
    /**
     * Clicks, refresh and adapters are set up before initData, because initData's observers fill
     * the adapters through safe calls and it starts the first load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initClick()
        initRefresh()
        initRecycler()
        initData()

    }

    fun initRefresh() {
        // Finishes the refresh animation at once and reloads the current month. The month observer
        // then reloads day page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            it.finishRefresh()
            dateLong = System.currentTimeMillis()
            getMonth()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The index is raised before the request, so the day observer sees a value above 1 and
            // appends instead of replacing.
            viewModel.calendarInfoIndex++
            getDay(viewModel.calendarInfoIndex)
        }

    }

    fun initData() {
        // Month result handler. It rewrites every entry's isChoose flag, so only the day matching
        // dateLong is highlighted, and a highlight left over from an earlier month or selection is
        // cleared.
        viewModel.liveDataGetOnliveCalendar.observe(this) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_month).text =
                DateFormatUtils.long2yyyyMM(dateLong)
            val startDate4Day = DateFormatUtils.getStartDate4Day(dateLong)
            val endDate4Day = DateFormatUtils.getEndDate4Day(dateLong)
            it.forEachIndexed { index, getOnliveCalendarResult ->
                val calendar = DateFormatUtils.yyyyMMdd2Lont(getOnliveCalendarResult.date)
                // The bounds form a half-open range [start, end) built from dateLong. An entry
                // equal to end is not chosen.
                if (calendar >= startDate4Day && calendar < endDate4Day) {
                    getOnliveCalendarResult.isChoose = 1
                } else {
                    getOnliveCalendarResult.isChoose = 0
                }
            }
            calendarAdapter?.setList(it)
            // Resets paging so the following day result replaces the list instead of appending to
            // the old month's rows.
            viewModel.calendarInfoIndex = 1
            getDay(viewModel.calendarInfoIndex)
        }
        viewModel.liveDataGetOnliveCalendarInfo.observe(this) {
            val instance = Calendar.getInstance()
            // Calendar.MONTH counts from zero, hence the +1 in the header below. For 5 March,
            // MONTH is 2 and the text starts with "3/5".
            instance.timeInMillis = dateLong + 1
            val tvToday =
                "${instance.get(Calendar.MONTH) + 1}/${instance.get(Calendar.DAY_OF_MONTH)}星期${DateFormatUtils.num2WeekSundayStart(instance.get(Calendar.DAY_OF_WEEK))}"
            requireView().findViewById<AppCompatTextView>(R.id.tv_today).text = tvToday
            val textTitle = "课节(${it.rowCount})"
            Log.e(TAG, "initData: $textTitle")
            requireView().findViewById<AppCompatTextView>(R.id.text_title).text = textTitle
            // A short page means the server has no more rows. With pageSize 15, a page of 12 rows
            // disables load-more, while a full page of 15 leaves it enabled.
            if (it.t_LiveInfo_app.size < pageSize) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishLoadMoreWithNoMoreData()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(false)
            }

            // Page 1 replaces the list and later pages append to it. This depends on
            // calendarInfoIndex matching the page that was requested.
            if (viewModel.calendarInfoIndex == 1)
                mCalendar4DayAdapter?.setList(it.t_LiveInfo_app)
            else
                mCalendar4DayAdapter?.addList(it.t_LiveInfo_app)
        }
        // Initial load, issued only after the month and day observers exist so that their first
        // results are handled.
        dateLong = System.currentTimeMillis()
        getMonth()
        // Reached from the replay button when the class was already evaluated. The fetched
        // satisfaction info fills the rating popup.
        viewModel.liveDataGetOnliveStudentSatisfactionInfo.observe(this) {
            initReplayPop()
            replayPop?.showPop(it)
        }
        // A successful comment save, triggered from the replay popup's confirm, opens the success
        // screen.
        viewModel.liveDataSavaComment.observe(this) {
            startActivity(
                Intent(
                    context,
                    LiveReplaySuccessActivity::class.java
                )
            )
        }
        // Playback URL answer for the request sent from the live button. The URL is opened
        // together with the className of the stored clickItem.
        viewModel.liveDataGetIsPlayBack.observe(this) { url: String? ->
            if (url.isNullOrEmpty()) {
                ToastUtils.showToast("接口返回回放地址为空")
            } else {
                //回放播放
                activity?.let {
                    LiveWebActivityUtils.startClassPlayBack(it, url, clickItem?.className)
                }
            }
        }
        viewModel.liveDataGetIsPlayBackError.observe(this) { msg: String? ->
            if (msg.isNullOrEmpty()) {
                ToastUtils.showToast("接口返回错误信息为空")
            } else {
                showTipPop(msg)
            }
        }
    }

    /**
     * Reuses one tip popup. Its only button dismisses it, and the dismiss callback does nothing.
     */
    fun showTipPop(content: String) {
        if (playBackPop == null)
            playBackPop =
                PopTitleContentButtonTip(context as Activity, object : PopTitleContentButtonTip.CallBack {
                    override fun clickBtn() {
                        closePop()
                    }

                    override fun onDismissCallback() {


                    }

                })
        playBackPop!!.showPop("温馨提示", content)
    }

    fun closePop() {
        playBackPop?.dismiss()
    }


    /**
     * Requests calendar data for the month containing dateLong. The result arrives through
     * liveDataGetOnliveCalendar, which then requests day page 1.
     */
    fun getMonth() {
        viewModel.getOnliveCalendar(getOnliveCalendarRequest(DateFormatUtils.long2yyyyMMdd(dateLong)))

    }

    /**
     * Day requests carry the formatted selected date, the page number and pageSize converted to
     * text.
     */
    fun getDay(page: Int) {
        val request = getOnliveCalendarInfoRequest(
            DateFormatUtils.long2yyyyMMdd(dateLong),
            page,
            pageSize.toString()
        )
        viewModel.getOnliveCalendarInfo(request)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each handler returns early when ClickUtils.canClick() is false, so repeated taps are
     * dropped.
     */
    fun initClick() {
        requireView().findViewById<AppCompatImageView>(R.id.iv_month_left).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val instance = Calendar.getInstance()
            instance.timeInMillis = dateLong
            // Calendar.add keeps the day of month when the target month has it and clamps it
            // otherwise. For example, 31 March minus one month gives the last day of February, and
            // that day becomes the selected day.
            instance.add(Calendar.MONTH, -1)
            dateLong = instance.timeInMillis
            getMonth()

        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_month_right).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val instance = Calendar.getInstance()
            instance.timeInMillis = dateLong
            instance.add(Calendar.MONTH, +1)
            dateLong = instance.timeInMillis
            getMonth()
        }

        requireView().findViewById<AppCompatTextView>(R.id.btn_today).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            dateLong = System.currentTimeMillis()
            getMonth()
        }
    }

    fun initRecycler() {
        calendarAdapter = LiveCalendarAdapter()
        // Seven columns, one cell per weekday.
        requireView().findViewById<RecyclerView>(R.id.recycler_calendar).layoutManager =
            GridLayoutManager(context, 7)
        requireView().findViewById<RecyclerView>(R.id.recycler_calendar).adapter = calendarAdapter
        // Days with isMonth == 1 are handled locally: the list is reloaded and the highlight moves
        // without a new month request. Any other day reloads the whole month around that date, and
        // the month observer then highlights it.
        calendarAdapter!!.setOnItemClickListener { adapter, view: View, position ->
            val daBean = adapter.data[position] as getOnliveCalendarResult
            if (daBean.isMonth == 1) {
                dateLong = DateFormatUtils.yyyyMMdd2Lont(daBean.date)
                getDay(1)
                // All flags are cleared first so exactly one cell stays highlighted after
                // notifyDataSetChanged.
                adapter.data.forEachIndexed { index, any ->
                    (any as getOnliveCalendarResult).isChoose =
                        0
                }
                daBean.isChoose = 1
                calendarAdapter!!.notifyDataSetChanged()
            } else {
                dateLong = DateFormatUtils.yyyyMMdd2Lont(daBean.date)
                getMonth()
            }
        }
        mCalendar4DayAdapter = LiveCalendar4DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_course).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_course).adapter =
            mCalendar4DayAdapter
        mCalendar4DayAdapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recycler_course),
                R.mipmap.empty_live_calendar,
                "今日无课，好好休息哟~"
            )
        )
        mCalendar4DayAdapter!!.addChildClickViewIds(
            R.id.btn_resource,
            R.id.btn_replay,
            R.id.btn_live,
            R.id.btn_offline,
            R.id.btn_exam
        )
        // A single handler serves all five registered buttons and dispatches on the view id. Taps
        // rejected by ClickUtils.canClick() are ignored.
        mCalendar4DayAdapter!!.setOnItemChildClickListener { adapter, view: View, i ->
            if (!ClickUtils.canClick()) return@setOnItemChildClickListener
            val tLiveInfoApp = adapter.data[i] as TLiveInfoApp
            when (view.id) {
                R.id.btn_resource -> {
                    startActivity(
                        Intent(context, LiveResourceListActivity::class.java).putExtra(
                            "LIVE_CLASS_GUID",
                            tLiveInfoApp.classGuid
                        )
                    )
                }
                R.id.btn_replay -> {
                    initReplayPop()
                    // An isEvaluate of "0" opens an empty rating popup straight away. Any other
                    // value first loads the existing satisfaction info, and its observer shows the
                    // popup. Both paths require classGuid and enrollId to be non-null, or !!
                    // throws.
                    if (tLiveInfoApp.isEvaluate == "0") {
                        replayPop?.showPop(tLiveInfoApp.classGuid!!, tLiveInfoApp.enrollId!!)
                    } else {
                        viewModel.getOnliveStudentSatisfactionInfo(
                            getOnliveStudentSatisfactionInfoRequest(
                                tLiveInfoApp.classGuid!!,
                                tLiveInfoApp.enrollId!!
                            )
                        )
                    }
                }

                R.id.btn_exam -> {
                    showPopup(view, tLiveInfoApp)
                }
                R.id.btn_live -> {
                    // liveType "1" with liveState "2" asks the server for a playback address.
                    // liveType "1" with any other state opens liveUrl through startClassIn. Every
                    // other liveType opens it through startPolyv.
                    if (tLiveInfoApp.liveType == "1") {
                        if (tLiveInfoApp.liveState == "2") {
                            clickItem = tLiveInfoApp
                            viewModel.GetIsPlayBack(
                                GetIsPlayBackRequest(
                                    tLiveInfoApp.classGuid!!,
                                    tLiveInfoApp.enrollId!!,
                                    tLiveInfoApp.mealGuid!!
                                )
                            )
                        } else {
                            LiveWebActivityUtils.startClassIn(
                                context as Activity,
                                tLiveInfoApp.liveUrl,
                                tLiveInfoApp.className
                            )

                        }
                    } else {
                        LiveWebActivityUtils.startPolyv(
                            context as Activity,
                            tLiveInfoApp.liveUrl,
                            tLiveInfoApp.className
                        )
                    }
                }
                R.id.btn_offline -> {
                    // The leave screen opens only when liveState is "0", status is "-1" and
                    // auditState is "0" together. In every other case the tap does nothing.
                    if (tLiveInfoApp.liveState == "0" && tLiveInfoApp.status == "-1" && tLiveInfoApp.auditState == "0") {
                        startActivity(
                            Intent(
                                context,
                                LiveLeaveActivity::class.java
                            ).putExtra("LIVE_INFO", tLiveInfoApp)
                        )
                    }
                }
            }

        }
    }


    /**
     * The popup's confirm sends the comment, and liveDataSavaComment then opens the success
     * screen.
     */
    fun initReplayPop() {
        if (replayPop == null)
            replayPop = PopLiveReplay(requireContext(), object : PopLiveReplay.CallBack {
                override fun clickConfirm(request: SavaCommentRequest) {
                    viewModel.SavaComment(request)
                }
            })

    }

    /**
     * Builds an attached menu with at most two entries: exam mode when examUrl is set and
     * question-practice mode when brushQuestionsUrl is set. With neither set, it shows a toast and
     * no menu.
     */
    fun showPopup(v: View, tLiveInfoApp: TLiveInfoApp) {
        val mList = mutableListOf<String>()
        if (!TextUtils.isEmpty(tLiveInfoApp.examUrl)) {
            mList.add("套卷模式")
        }
        if (!TextUtils.isEmpty(tLiveInfoApp.brushQuestionsUrl)) {
            mList.add("刷题模式")
        }
        if (mList.size == 0) {
            ToastHelper.showToast("作业未配置")
            return
        }
        // Shown without a background shadow and anchored to the tapped button.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .atView(v)
            .asAttachList(
                mList.toTypedArray(),
                null
            ) { position, text ->
                when (if (TextUtils.isEmpty(tLiveInfoApp.examUrl)) position + 1 else position) {
                    // Menu positions follow mList order, shifted by one when examUrl is empty, so
                    // 0 is always the exam item and 1 the brush-questions item.
                    0 -> {
                        toExam(tLiveInfoApp)
                    }
                    // For example, with only brushQuestionsUrl set, the menu has one entry at
                    // position 0, which maps to branch 1.
                    1 -> {
                        if (TextUtils.isEmpty(tLiveInfoApp.brushQuestionsUrl)) {
                            ToastHelper.showToast("刷题地址未配置")
                            return@asAttachList
                        }
                        // Nothing happens when the host activity, className or the URL is null.
                        activity?.let { hostActivity ->
                            tLiveInfoApp.className?.let { className ->
                                tLiveInfoApp.brushQuestionsUrl?.let { url ->
                                    MoocWebActivityUtils.startMooc(hostActivity, url, className)
                                }
                            }
                        }
                    }
                }
            }
            .show()
    }


    /**
     * Wraps examUrl, className and assignmentCode in a TExamCourse with fixed values for the
     * remaining fields, and passes it to ExamListActivity under the "data" extra.
     */
    fun toExam(tLiveInfoApp: TLiveInfoApp) {
        val tExamCourse = TExamCourse("--", "5", tLiveInfoApp.examUrl,
            "", tLiveInfoApp.className,
            "--", "", "", "",
            0, 0, false, null, null,
            null, "", "", "",
            "", "", "", "", "",
            "", tLiveInfoApp.assignmentCode, "", "",
            "", 0)
        startActivity(
            Intent(context, ExamListActivity::class.java).putExtra(
                "data",
                tExamCourse
            )
        )
    }
}
