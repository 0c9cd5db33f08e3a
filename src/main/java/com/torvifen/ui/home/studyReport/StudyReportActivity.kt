/*
 * Shows one learning report. initView sets up the header and the four lists, then initData
 * subscribes to the view model's report and history-list LiveData and requests the report. Each
 * report delivered goes through updataReport, which switches between the empty and content
 * containers, fills the text fields, and shows each statistic or list section only when its data
 * is present. When the report is flagged as having history, it also asks for history times, and a
 * click on the history controls passes the first history entry's createDate to
 * StudyReportHistoryActivity.
 */
package com.torvifen.ui.home.studyReport

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.home.entity.LearnReportResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_study_report.*

class StudyReportActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "StudyReportActivity"

    // One adapter per list section. Each is bound to its RecyclerView once in initRecycler and
    // refilled through setList on every report update.
    var studyAdapter: StudyAdapter = StudyAdapter()
    var knowledgeAdapter: KnowledgeAdapter = KnowledgeAdapter()
    var homeworkApdater: HomeworkApdater = HomeworkApdater()
    var finalExamAdapter: FinalExamAdapter = FinalExamAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        initHead()

        initRecycler()

    }

    fun initRecycler() {
        recycler_study.layoutManager = LinearLayoutManager(this)
        recycler_knowledge.layoutManager = LinearLayoutManager(this)
        recycler_homework.layoutManager = LinearLayoutManager(this)
        recycler_final_exam.layoutManager = LinearLayoutManager(this)
        recycler_study.adapter = studyAdapter
        recycler_knowledge.adapter = knowledgeAdapter
        recycler_homework.adapter = homeworkApdater
        recycler_final_exam.adapter = finalExamAdapter
    }

    fun initHead() {
        val params = cl.layoutParams as FrameLayout.LayoutParams
        // Pushes the header down by the display cutout height, added to the layout's own top
        // margin: a cutout of 80 and a margin of 20 give 100. Running this again would add the
        // cutout a second time.
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        cl.layoutParams = params
        toolbar_title.text = "学习报告"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    override fun initData() {
        // Every emission re-renders the whole screen through updataReport.
        viewModel.learnReportLiveData.observe(this, {
            updataReport(it)
        })

        // The body is empty; onClick reads the list's current value directly instead.
        viewModel.learnReportHistoryListLiveData.observe(this, {
        })

        // Observers are registered first, and the response arrives through learnReportLiveData.
        viewModel.getLearnReport()

    }

    fun updataReport(data: LearnReportResult) {
        // A null or empty name counts as no report at all, so the empty view replaces the content.
        if (data.name.isNullOrEmpty()) {
            cl_empty.visibility = View.VISIBLE
            cl_content.visibility = View.GONE
        } else {
            cl_empty.visibility = View.GONE
            cl_content.visibility = View.VISIBLE
        }
        toolbar_title.text = if (data.name.isNullOrEmpty()) "学习报告" else data.name

        tv_time.text = data.buildTime
        tv_keyword2.text = data.keyWords
        tv_user_name.text = data.name
        tv_user_tag1.text = data.mark1
        tv_user_tag2.text = data.mark2
        tv_motto.text = data.remarks

        // The flag is compared as the string "1"; any other value, including null, hides the
        // history entry. The history-time request is made only in this branch, and it is what
        // fills learnReportHistoryListLiveData for onClick.
        if (data.isHisVersion == "1") {
            text_history.visibility =  View.VISIBLE
            viewModel.getStuHisVersionTime()
        } else {
            text_history.visibility =  View.GONE
        }


        if (data.kjxx.isNullOrEmpty()) {
            group_statistics1.visibility = View.GONE
            text_statistics1_empty.visibility = View.VISIBLE
        } else {
            group_statistics1.visibility = View.VISIBLE
            text_statistics1_empty.visibility = View.GONE
            tv_statistics1.text = data.kjxx
        }

        // Unlike the first statistic, a placeholder text also counts as missing here. INVISIBLE is
        // used so the group keeps its space in the layout.
        if (data.pszy.isNullOrEmpty() || data.pszy == "暂无成绩") {
            group_statistics2.visibility = View.INVISIBLE
            text_statistics2_empty.visibility = View.VISIBLE
        } else {
            group_statistics2.visibility = View.VISIBLE
            text_statistics2_empty.visibility = View.INVISIBLE
            tv_statistics2.text = data.pszy
        }

        if (data.qmcj.isNullOrEmpty() || data.qmcj == "暂无成绩") {
            group_statistics3.visibility = View.INVISIBLE
            text_statistics3_empty.visibility = View.VISIBLE
        } else {
            group_statistics3.visibility = View.VISIBLE
            text_statistics3_empty.visibility = View.INVISIBLE
            tv_statistics3.text = data.qmcj
        }

        // Each list section hides both its header and its RecyclerView when the list is null or
        // empty. setList is skipped in that case, so the adapter keeps the items from the previous
        // report.
        if (data.t_kjxxCourseList_app.isNullOrEmpty()) {
            ll_study.visibility = View.GONE
            recycler_study.visibility = View.GONE
        } else {
            ll_study.visibility = View.VISIBLE
            recycler_study.visibility = View.VISIBLE
            studyAdapter.setList(data.t_kjxxCourseList_app)
        }

        if (data.t_zscpCourseList_app.isNullOrEmpty()) {
            ll_knowledge.visibility = View.GONE
            recycler_knowledge.visibility = View.GONE
        } else {
            ll_knowledge.visibility = View.VISIBLE
            recycler_knowledge.visibility = View.VISIBLE
            knowledgeAdapter.setList(data.t_zscpCourseList_app)
        }

        if (data.t_pszyCourseList_app.isNullOrEmpty()) {
            ll_homework.visibility = View.GONE
            recycler_homework.visibility = View.GONE
        } else {
            ll_homework.visibility = View.VISIBLE
            recycler_homework.visibility = View.VISIBLE
            homeworkApdater.setList(data.t_pszyCourseList_app)
        }

        if (data.t_qmcjCourseList_app.isNullOrEmpty()) {
            ll_final_exam.visibility = View.GONE
            recycler_final_exam.visibility = View.GONE
        } else {
            ll_final_exam.visibility = View.VISIBLE
            recycler_final_exam.visibility = View.VISIBLE
            finalExamAdapter.setList(data.t_qmcjCourseList_app)
        }

    }


    override fun layoutId() = R.layout.activity_study_report

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the history icon and the history text open the history screen.
            R.id.iv_history, com.edu.jgxl.R.id.text_history -> {
                val data = viewModel.learnReportHistoryListLiveData.value
                // Shows a toast and stops when the history has not loaded yet or the list is
                // empty.
                if (data.isNullOrEmpty()) {
                    ToastHelper.showToast("未查询到历史记录")
                    return
                }
                // Only the first entry's createDate is passed on, and a missing or empty date also
                // shows a toast and stops.
                val createDate = viewModel.learnReportHistoryListLiveData.value?.get(0)?.createDate
                if (createDate.isNullOrEmpty()) {
                    ToastHelper.showToast("没有更多时间")
                    return
                }
                val intent = Intent(this, StudyReportHistoryActivity::class.java)
                intent.putExtra(
                    "STUDY_REPORT_HISTORY_CREATE_DATE",
                    viewModel.learnReportHistoryListLiveData.value?.get(0)?.createDate
                )
                startActivity(intent)
            }
        }
    }

}
