/*
 * Shows a full list screen whose content depends on the "type" intent extra: "0" lists question
 * banks, and any other value lists courses, with "1" also filling the recent and earlier learning
 * record lists in the ll_last section. initView reads the extras and sets up the header, the
 * refresh handler and the adapters. initData subscribes to the HomeViewModel live data and then
 * calls getList, which chooses the requests by type. Each live-data result is pushed straight into
 * its adapter, and pull-to-refresh runs getList again.
 */
package com.torvifen.ui.home.newlist

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.adapter.BrushQuestionsAdapter
import com.torvifen.ui.home.adapter.CurriculumLearningInfoAdapter
import com.torvifen.ui.home.adapter.NowadayStudyAdapter
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 这是更多列表
 */
class NewListActivity : BaseActivity<HomeViewModel, ViewDataBinding>() {
    /**
     * Created only for type "0" in initRecyclerView, so for other types it stays null and updates
     * to it are skipped.
     */
    var brushQuestionsAdapter: BrushQuestionsAdapter? = null
    var mBaseEvent: BaseEvent<Any>? = null
    var mLastClicktime = 0L
    var mMajorData: TMajorApp? = null

    /**
     * 近期学习
     */
    var nowadayAdapter: NowadayStudyAdapter? = null

    /**
     * 前期学习
     */
    var yesterdayAdapter: NowadayStudyAdapter? = null
    override fun layoutId(): Int {
        return R.layout.activity_new_list
    }
    /**
     * Mode key taken from the intent; "0" and "1" select special paths, and every other value goes
     * to the plain course list.
     */
    var type = "1"
    var title = ""
    /**
     * 课程
     */
    var homePageAdapter: CurriculumLearningInfoAdapter =
        CurriculumLearningInfoAdapter()

    var mCanClickItem = true
    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is missing, and toString then gives the text
        // "null", which takes the generic course path.
        type = intent.getStringExtra("type").toString()
        title = intent.getStringExtra("title").toString()
        // newListMode is set for every type but newListModeCourse only for "1"; the adapter also
        // receives the raw type.
        homePageAdapter.newListMode=true
        //课程
        if(type=="1")
            homePageAdapter.newListModeCourse=true
        homePageAdapter.type = type
        // Runs after title is read so that the toolbar can show it.
        initHead()
        mMajorData = DataBeanUtils.getMajorData()
        if(type!="1")
            // The record section is kept only for type "1"; only that type requests records, so
            // the observer in initData never shows the section for other types.
            findViewById<LinearLayoutCompat>(R.id.ll_last).visibility=View.GONE
        initRefresh()
        initRecyclerView()
    }

    fun initHead(){
        // The cast needs cl's parent to be a FrameLayout. The cutout height is added onto the
        // existing margin, for example 16 + 24 gives 40, so a second call would shift the header
        // again.
        val mLayoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        mLayoutParams.topMargin = ConfigUtils.displayCutoutHeight + mLayoutParams.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = mLayoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        //先获取同步课程
        viewModel.courseLiveData.observe(this){
            // Each emission replaces the whole course list.
            homePageAdapter.setList(it)
        }
        // Drives ll_last: it is hidden when both lists are null or empty, otherwise shown, with a
        // heading and rows for each non-empty part.
        viewModel.getLearningRecordListLiveData.observe(this){ result ->
            if (result.t_nowadaysList_app.isNullOrEmpty()&&result.t_yesterdayList_app.isNullOrEmpty())
            {
                findViewById<LinearLayoutCompat>(R.id.ll_last).visibility=View.GONE
                return@observe
            }
            findViewById<LinearLayoutCompat>(R.id.ll_last).visibility=View.VISIBLE
            // An empty part gets an empty list so that rows from an earlier load disappear.
            if (result.t_nowadaysList_app.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.text_nowaday).visibility=View.GONE
                nowadayAdapter?.setList(ArrayList())
            } else {
                findViewById<AppCompatTextView>(R.id.text_nowaday).visibility=View.VISIBLE
                //近期学习
                nowadayAdapter?.setList(result.t_nowadaysList_app)
            }
            if (result.t_yesterdayList_app.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.text_yestera).visibility=View.GONE
                yesterdayAdapter?.setList(ArrayList())
            } else {
                findViewById<AppCompatTextView>(R.id.text_yestera).visibility=View.VISIBLE
                //前期学习
                yesterdayAdapter?.setList(result.t_yesterdayList_app)
            }
        }
        viewModel.liveDataGetQuestionBank.observe(this) {
            // Only has an effect for type "0", because the adapter is null for other types.
            brushQuestionsAdapter?.setList(it)
        }
        // The observers are registered first so that the responses to these requests reach them.
        getList()
    }

    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@NewListActivity)
        if(type=="0"){//刷题
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@NewListActivity)
            brushQuestionsAdapter = BrushQuestionsAdapter()
            brushQuestionsAdapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course,"暂无刷题",resources.getDimension(R.dimen.sw_10)))
            // Tapping a row passes that item's examUrl and courseName to
            // MoocWebActivityUtils.startMooc.
            brushQuestionsAdapter!!.setOnItemClickListener { adapter, _, i ->
                (adapter.data[i] as GetQuestionBankResult).run {
                    MoocWebActivityUtils.startMooc(this@NewListActivity, this.examUrl, this.courseName)
                }
            }
            findViewById<RecyclerView>(R.id.recyclerView).adapter = brushQuestionsAdapter
        }else{
            //课程
                homePageAdapter.setEmptyView(
                    EmptyViewUtils.emptyView(
                    findViewById<RecyclerView>(R.id.recyclerView),
                    R.mipmap.bg_empty_course,
                    "暂无课程",
                        resources.getDimension(R.dimen.sw_10)
                )
            )

            findViewById<RecyclerView>(R.id.recyclerView).adapter = homePageAdapter
        }

            // Both record lists are built for every type, but only type "1" requests data for
            // them.
            findViewById<RecyclerView>(R.id.recycler_nowaday).layoutManager = LinearLayoutManager(this@NewListActivity)
        nowadayAdapter = NowadayStudyAdapter()
            findViewById<RecyclerView>(R.id.recycler_nowaday).adapter = nowadayAdapter
        findViewById<RecyclerView>(R.id.recycler_yesteraday).layoutManager = LinearLayoutManager(this@NewListActivity)
        yesterdayAdapter = NowadayStudyAdapter()
        findViewById<RecyclerView>(R.id.recycler_yesteraday).adapter = yesterdayAdapter
    }
    fun initRefresh(){
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout ->
            if (mMajorData == null) {
                // With no major data, no request is sent and the spinner closes at once.
                ToastHelper.showToast("找不到专业数据")
                refreshLayout.finishRefresh()
                return@setOnRefreshListener
            }
            // The indicator closes before any new data arrives; the results reach the adapters
            // later through the observers.
            refreshLayout.finishRefresh()
            getList()
        }
    }

    /**
     * Chooses the requests by type. It reads the major data from DataBeanUtils on every call
     * instead of using mMajorData.
     */
    fun getList(){
        if(type=="0")//刷题
            viewModel.GetQuestionBank()
        else {//除去刷题就是更多列表了
            viewModel.getCourseList(
                DataBeanUtils.getMajorData().version_Id.toString(),
                DataBeanUtils.getMajorData().major_Id.toString(), DataBeanUtils.getMajorData().type, type
            )

            // Only course mode loads learning records, which matches the ll_last visibility rule
            // in initView.
            if(type=="1")//课程再请求近期和前期
                viewModel.getLearningRecordList()
        }
    }
}
