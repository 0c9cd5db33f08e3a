/*
 * Lists a course's courseware and opens the entry the user taps. Intent extras set the course id,
 * name, code and toolbar title, and onResume and pull-to-refresh request the list from
 * HomeViewModel. A tap on a row with exam entries saves that row in mTCourseInfoApp and calls
 * getSystemTime. The loginStatusLiveData observer parses its value as the current time and checks
 * it against the first exam entry's date window. It then copies course fields onto that entry and,
 * by type and stemCode, opens the player, a web page or ExamListActivity.
 */
package com.torvifen.ui.home.cwsList

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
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
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.getCourseKjListRequest
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.ToastHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout


class CwsListActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "CwsListActivity"


    lateinit var adapter: CwsAdapter

    var course_id = ""
    var courseName = ""
    var courseCode = ""
    var title = ""

    /**
     * Row from the last accepted tap, read later by the loginStatusLiveData observer; while it is
     * null, that observer does nothing.
     */
    var mTCourseInfoApp: TCourseInfoApp? = null

    /**
     * adapter is lateinit, so initRecyclerView must run before the getCourseKjListLiveData
     * observer calls setList, or UninitializedPropertyAccessException is thrown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
    }

    fun initIntent() {
        // Each !! makes all four extras required: a missing one throws NullPointerException during
        // initView.
        course_id = intent.getStringExtra("COURSE_ID")!!
        courseName = intent.getStringExtra("COURSE_NAME")!!
        courseCode = intent.getStringExtra("COURSE_CODE")!!
        title = intent.getStringExtra("CWS_LIST_TITLE")!!
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after the player, a web page or
        // the exam list closes.
        viewModel.getCourseKjList(getCourseKjListRequest(course_id, courseName, courseCode))
    }

    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The refresh indicator closes at once, before the new list arrives; the results still
            // come through getCourseKjListLiveData.
            it.finishRefresh()
            viewModel.getCourseKjList(getCourseKjListRequest(course_id, courseName, courseCode))
        }
    }

    fun initHead() {
        val cl = findViewById<ConstraintLayout>(R.id.cl)
        // The cast requires cl's parent to be a FrameLayout; adding displayCutoutHeight to the
        // existing margin moves the header below the cutout.
        val layoutParams = cl.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        cl.layoutParams = layoutParams

        val iv_back = findViewById<AppCompatImageView>(R.id.iv_back)
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }

    }

    fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CwsAdapter()
        recyclerView.adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.bg_empty_course, "暂无课程", resources.getDimension(R.dimen.sw_10)))
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) {
                return@setOnItemClickListener
            }
            // Saved before the exam-list check, so a tapped row without exam entries still
            // replaces the previous selection; the observer checks again.
            mTCourseInfoApp = adapter.data[position] as TCourseInfoApp

            mTCourseInfoApp?.run {
                if (t_ExamCourseList.isNullOrEmpty())
                    return@setOnItemClickListener
                // openClassType and oz_id must be non-null here, or !! throws
                // NullPointerException.
                viewModel.getSystemTime(openClassType!!, oz_id!!)
            }
        }
    }

    override fun initData() {
        viewModel.getCourseKjListLiveData.observe(this, {
            adapter.setList(it)
        })
        viewModel.loginStatusLiveData.observe(this, { it ->
            mTCourseInfoApp?.run {
                // A null selection skips the run block, and an empty exam list returns here, so a
                // time value with no usable row is ignored.
                if (mTCourseInfoApp!!.t_ExamCourseList.isNullOrEmpty())
                    return@observe
                mTCourseInfoApp?.t_ExamCourseList?.run {
                    val mExamCourse = get(0)
                    val start = DateFormatUtils.yyyyMMddHHmmss2Long(mExamCourse.startDate!!)
                    val end = DateFormatUtils.yyyyMMddHHmmss2Long(mExamCourse.endDate!!)
                    val now = DateFormatUtils.yyyyMMddHHmmss2Long(it!!)
                    // Both bounds are inclusive: a now equal to end passes, while any later value
                    // shows the out-of-range toast and stops.
                    if (now!! < start!! || now > end!!) {
                        com.torvifen.utils.ToastHelper.showToast("课件学习不在时间范围内")
                        return@observe
                    }

                    //覆盖数据 添加所需字段
                    mExamCourse.apply {
                        courseName = mTCourseInfoApp!!.courseName
                        coursecode = mTCourseInfoApp!!.coursecode
                        stemCode = mTCourseInfoApp!!.stemCode
                        course_id = mTCourseInfoApp!!.course_id
                        oz_Id = mTCourseInfoApp!!.oz_id
                        openClassType = mTCourseInfoApp!!.openClassType
                        version = mTCourseInfoApp!!.version
                        modleCode = mTCourseInfoApp!!.modleCode
                        jobCode = mTCourseInfoApp!!.jobCode
                        pastYearCode = mTCourseInfoApp!!.pastYearCode
                    }
                    // At most one of these three is set below, and the first non-null one, in the
                    // order player, Mooc, Shikek, decides what opens.
                    var mGetChapter: GetChapter? = null
                    var mMoocParam: MoocParam? = null
                    var mShikekParam: ShikekParam? = null
                    var title = ""

                    // Type "1" picks a courseware launcher by stemCode, and type "2" opens the
                    // exam list; any other type leaves all params null and ends at the not-found
                    // toast.
                    if (mExamCourse.type == "1") {
                        if (mExamCourse.stemCode == MoocWebActivityUtils.HXDD) {
                            mGetChapter = mExamCourse.cws_param

                        } else if (mExamCourse.stemCode == MoocWebActivityUtils.MOOC) {
                            title = mExamCourse.courseName.toString()
                            mMoocParam = mExamCourse.mooc_param
                        } else if (mExamCourse.stemCode == MoocWebActivityUtils.SHIKEK) {
                            title = mExamCourse.courseName.toString()
                            mShikekParam = mExamCourse.shikek_param
                        }
                        // Sent for each type "1" entry that has a studentCourseID, before it is
                        // known whether a launcher matches, so it also runs when the not-found
                        // toast follows.
                        mTCourseInfoApp!!.studentCourseID?.run { viewModel.ChangeWatchVideoNum(ChangeWatchVideoNumRequest(this)) }
                    } else if (mExamCourse.type == "2") {
                        val intent = Intent(this@CwsListActivity, ExamListActivity::class.java)
                        intent.putExtra("data", mExamCourse)
                        startActivity(intent)
                        return@observe
                    }
                    mGetChapter?.run {
                        Log.e(TAG, "initData: \n" + this)
                        var json = JSON.toJSONString(this)
                        Log.e(TAG, "initRecyclerView: $json")

                        // The player is built with the app colors and with the download and
                        // handout buttons off, and play then starts it.
                        StartPlayerUtils(
                                this@CwsListActivity,
                                this)
                                .colorPrimary(resources.getColor(R.color.colorPrimary))
                                .colorLearned(resources.getColor(R.color.COLOR_LEARNED))
                                .downLoad(false)/*下载按钮*/
                                .handout(false)/*讲义按钮*/
                                .play()
                        return@observe
                    }

                    mMoocParam?.run {
                        // title holds the course name copied from the tapped row, and the URL
                        // comes from mooc_param.
                        MoocWebActivityUtils.startMooc(this@CwsListActivity, coursewareHtmlUrl.toString(), title)
                        return@observe
                    }

                    mShikekParam?.run {
                        MoocWebActivityUtils.startShikek(this@CwsListActivity, coursewareHtmlUrl.toString(), title)
                        return@observe
                    }

                    // Reached when a type "1" entry's stemCode matched none of the three, or when
                    // the matched param was null.
                    ToastHelper.showToast("未找到课件信息")
                }
            }
        }
        )
    }


    override fun onClick(v: View?) {
        v?.run {
            when (id) {

            }
        }
    }

    override fun layoutId(): Int {
        // BaseActivity uses this layout, so every id looked up in the init methods has to exist in
        // it.
        return R.layout.activity_cws_list
    }


}
