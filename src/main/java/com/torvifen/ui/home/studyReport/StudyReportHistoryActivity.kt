/*
 * Shows one saved learning report for the date passed in the STUDY_REPORT_HISTORY_CREATE_DATE
 * intent extra. initView moves the header below the display cutout, attaches studyAdapter to the
 * course list and reads the date. initData then subscribes to learnReportHistoryLiveData and asks
 * HomeViewModel's gethisLearnReport for that date. updataReport renders each emitted
 * LearnReportResult. onClick, given the toolbar_title view, opens StudyReportHistoryListActivity
 * with the same date so another date can be picked.
 */
package com.torvifen.ui.home.studyReport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.home.entity.LearnReportResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ToastHelper

/**
 * 历史学习报告
 */
class StudyReportHistoryActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG: String = "StudyReportHistoryActivity"

    /**
     * Created once with the activity and reused for every emission; updataReport only replaces its
     * list, so the RecyclerView keeps the same adapter.
     */
    var studyAdapter: StudyAdapter = StudyAdapter()

    /**
     * Stays empty until initView reads the extra; onClick uses emptiness to choose between a toast
     * and opening the date list.
     */
    var createDate : String = ""

    /**
    初始化头部
     */
    fun initHead() {
        // The cutout height is added to the existing margin rather than replacing it, so running
        // this twice would push the header down twice; the cast expects the cl view to sit inside
        // a ConstraintLayout.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
        // The extra is required: the !! throws NullPointerException if the starting intent lacks
        // it. initData passes this value to gethisLearnReport, so it has to be read before that
        // request.
        createDate = intent.getStringExtra("STUDY_REPORT_HISTORY_CREATE_DATE")!!
    }

    fun initRecycler() {
        findViewById<RecyclerView>(R.id.recycler_study).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_study).adapter = studyAdapter
    }

    override fun initData() {
        // The observer is registered before the request is made, so the result of
        // gethisLearnReport reaches updataReport, and it is tied to this activity's lifecycle.
        viewModel.learnReportHistoryLiveData.observe(this) {
            updataReport(it)
        }
        viewModel.gethisLearnReport(createDate)
    }

    /**
     * Each section is toggled on its own. An empty name shows cl_empty instead of cl_content, yet
     * the later fields are still filled in, so the content is ready if a later emission carries a
     * name.
     */
    fun updataReport(data: LearnReportResult) {
        if (data.name.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = View.VISIBLE
        }

        findViewById<AppCompatTextView>(R.id.tv_create_time).text = data.buildTime

        // A missing kjxx removes group 1 with GONE, while groups 2 and 3 below use INVISIBLE,
        // which keeps their space in the layout.
        if (data.kjxx.isNullOrEmpty()) {
            findViewById<Group>(R.id.group_statistics1).visibility = View.GONE
            findViewById<TextView>(R.id.text_statistics1_empty).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_statistics1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_statistics1_empty).visibility = View.GONE
            findViewById<TextView>(R.id.tv_statistics1).text = data.kjxx
        }
        // The placeholder literal counts as empty. For example, pszy equal to it hides group 2,
        // shows text_statistics2_empty and leaves tv_statistics2 holding whatever text it had.
        if (data.pszy.isNullOrEmpty() || data.pszy == "暂无成绩") {
            findViewById<Group>(R.id.group_statistics2).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.text_statistics2_empty).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_statistics2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_statistics2_empty).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_statistics2).text = data.pszy
        }
        if (data.qmcj.isNullOrEmpty()|| data.qmcj == "暂无成绩") {
            findViewById<Group>(R.id.group_statistics3).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.text_statistics3_empty).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_statistics3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.text_statistics3_empty).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_statistics3).text = data.qmcj
        }

        val datas = data.t_kjxxCourseList_app
        // With no courses, both the ll_study header and the list are hidden, and the adapter keeps
        // its previous list.
        if (datas.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_study).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_study).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_study).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_study).visibility = View.VISIBLE
            studyAdapter.setList(datas)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_study_report_history
    }

    /**
     * Reacts only to the toolbar_title view and ignores other clicks; an empty createDate gives a
     * toast instead of navigation.
     */
    override fun onClick(v: View?) {
        if (v?.id == com.edu.jgxl.R.id.toolbar_title) {
            if (createDate.isEmpty()) {
                ToastHelper.showToast("暂无更多时间")
            } else {
                val intent = Intent(this, StudyReportHistoryListActivity::class.java)
                // The current date is passed on so the list screen can mark it as the chosen
                // entry.
                intent.putExtra("STUDY_REPORT_HISTORY_CREATE_DATE", createDate)
                startActivity(intent)
            }
        }
    }
}
