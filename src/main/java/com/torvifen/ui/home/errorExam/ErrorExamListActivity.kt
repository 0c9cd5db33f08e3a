/*
 * Shows the wrong-question sets for one course as a list and opens a tapped set's page in a web
 * view. initView sets up the header first, then reads the title and course id from the intent and
 * sends the first request. After that it wires pull-to-refresh and builds the adapter. Each
 * request goes through HomeViewModel, and the list comes back through its LiveData, which initData
 * observes and feeds into mAdapter. Refresh and the first load both go through getList, so both
 * send the same course id.
 */
package com.torvifen.ui.home.errorExam

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPRequest
import com.torvifen.ui.home.entity.GetWrongQuestionSetForAPPResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ErrorExamListActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {
    override fun layoutId(): Int {
        return R.layout.activity_error_exam_list
    }

    /**
     * Null until initRecyclerView assigns it, so the observer in initData reaches it with a safe
     * call.
     */
    var mAdapter: ErrorExamListAdapter? = null

    var title = ""
    /**
     * Sent as dataId in every request. It is an empty string when the COURSE_ID extra is missing.
     */
    var mCourseId = ""
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
    }

    fun initIntent() {
        // getStringExtra gives null for a missing extra, and orEmpty() turns that into an empty
        // string.
        title = intent.getStringExtra("TITLE").orEmpty()
        mCourseId = intent.getStringExtra("COURSE_ID").orEmpty()
        // initHead has already set the default title, so a missing or empty TITLE extra leaves
        // that default on screen.
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.toolbar_title).text = title
        }
        // Runs only after mCourseId is read, so the first request carries the course id from the
        // intent.
        getList()
    }

    fun initHead() {
        // Push the header below the display cutout
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Adds the cutout height to the margin the layout already has; a 20px margin with a 30px
        // cutout becomes 50px.
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Default title, which initIntent replaces when a TITLE extra is present.
        findViewById<TextView>(R.id.toolbar_title).text = "错题集"
    }

    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = ErrorExamListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter?.apply {
            setEmptyView(
                EmptyViewUtils.emptyView(
                    findViewById<RecyclerView>(R.id.recyclerView),
                    R.mipmap.bg_empty_course,
                    "暂无数据",
                    resources.getDimension(R.dimen.sw_10)
                )
            )
        }
        // The row's item is cast to GetWrongQuestionSetForAPPResult, and its title and url become
        // the web page's title and address.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data.get(position) as GetWrongQuestionSetForAPPResult
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, data.title)
            intent.putExtra(WebViewActivity.EXTRAS_URL, data.url)
            startActivity(intent)
        }
    }

    fun initRefresh() {

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner closes at once, before the new data arrives; the result is shown later
            // through the observer.
            it.finishRefresh()
            getList()
        }
    }

    override fun initData() {
        (viewModel as HomeViewModel).liveDataGetWrongQuestionSetForAPP.observe(this) {
            // A null or empty result only adds a toast; it is still passed to setList, so an empty
            // list replaces the old rows.
            if (it == null || it.isEmpty()) {
                ToastHelper.showToast("未找到错题集数据")
            }
            mAdapter?.setList(it)
        }
    }

    fun getList() {
        // The course id travels as dataId.
        val request = GetWrongQuestionSetForAPPRequest(dataId = mCourseId)
        (viewModel as HomeViewModel).GetWrongQuestionSetForAPP(request)
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) {
            return
        }
        when (v!!.id) {

        }
    }
}
