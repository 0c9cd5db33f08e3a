/*
 * Lists the dates that have past learning reports and lets the user open one. initView reads the
 * currently shown date from the STUDY_REPORT_HISTORY_CREATE_DATE extra, then sets up the header
 * and adapter. initData observes learnReportHistoryListLiveData, marks the entry matching that
 * date with choose "1" and the rest "0", and requests the list through getStuHisVersionTime.
 * Tapping an entry moves the mark to it and starts StudyReportHistoryActivity for its date.
 */
package com.torvifen.ui.home.studyReport

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ToastHelper

/**
 * 选择历史学习报告时间
 */
class StudyReportHistoryListActivity : BaseActivity<HomeViewModel, ViewDataBinding>() {

    val TAG: String = "StudyReportHistoryListActivity"

    /**
     * Declared lateinit, so any use before initRecycler assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: StudyReportHistortyAdapter
    var createDate : String = ""
    /**
    初始化头部
     */
    fun initHead() {
        // Unlike the report screen, this cast expects cl's parent to be a FrameLayout; any other
        // parent makes it throw ClassCastException.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "选择时间"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_x_b)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the recycler and observer are set up, because they compare entries against
        // it; a missing extra throws here because of the !!.
        createDate = intent.getStringExtra("STUDY_REPORT_HISTORY_CREATE_DATE")!!
        initHead()
        initRecycler()
    }

    fun initRecycler() {
        adapter = StudyReportHistortyAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.bg_empty_course,"暂无数据"))
        adapter.setOnItemClickListener { adapter, view, position ->
            try {
                // The tapped row is read from the LiveData's current list, not from the adapter. A
                // null list or an empty date shows a toast and opens nothing.
                if (viewModel.learnReportHistoryListLiveData.value?.get(position)?.createDate.isNullOrEmpty()) {
                    ToastHelper.showToast("没有跟多时间")
                } else {
                    // Clearing every entry first keeps exactly one marked. For example, tapping
                    // position 2 in a list of four leaves choose as 0,0,1,0.
                    viewModel.learnReportHistoryListLiveData.value!!.forEach {
                        it.choose = "0"
                    }
                    viewModel.learnReportHistoryListLiveData.value!![position].choose = "1"
                    val intent = Intent(this,StudyReportHistoryActivity::class.java)
                    intent.putExtra("STUDY_REPORT_HISTORY_CREATE_DATE",viewModel.learnReportHistoryListLiveData.value?.get(position)?.createDate)
                    startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "initRecycler: $e")
            }
        }
    }

    override fun initData() {
        viewModel.learnReportHistoryListLiveData.observe(this) {
            it.forEach { result ->
                if (result.createDate == createDate) {
                    result.choose = "1"
                } else {
                    result.choose = "0"
                }
            }
            adapter.setList(it)
        }
        viewModel.getStuHisVersionTime()
    }

    override fun onResume() {
        super.onResume()
        // The click handler changes choose values without notifying the adapter, so redrawing here
        // shows the new mark when the user returns.
        adapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int {
        return R.layout.activity_study_report_list
    }
}
