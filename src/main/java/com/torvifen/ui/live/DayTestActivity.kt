/*
 * Shows a paged list of assignments for one course package, either as daily practice (type "1") or
 * as mock exams (any other type), and opens the exam list for a tapped row. initView reads the
 * intent extras first, because initHead and initRecycler both branch on type. initData subscribes
 * to the view model's result LiveData and then asks for page 1. Refresh and load-more call getList
 * again, and the observer either replaces or appends rows depending on the page index the view
 * model holds.
 */
package com.torvifen.ui.live

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.entity.getAssignmentCodeList
import com.torvifen.ui.live.entity.getAssignmentCodeListResult
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.study.ExamListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class DayTestActivity : BaseActivity<LiveViewModel, ViewDataBinding>(),View.OnClickListener {

    /**
     * Course package passed in as the "data" extra; getList needs it and its mealGuid and
     * classTypeID to be non-null, or the !! operators throw.
     */
    var data: TOnliveMealApp?=null
    var adapter: DayTestAdapter?=null
    /**
     * If the "type" extra is missing, toString() on the null gives the text "null", which is not
     * "1", so the screen takes the mock-exam title and row layout.
     */
    var type="1"
    override fun layoutId(): Int {
        return R.layout.acitvity_day_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        data = intent.getSerializableExtra("data") as TOnliveMealApp?
        type = intent.getStringExtra("type").toString()
        initHead()
        initRecycler()
        initRefresh()
    }

    override fun initData() {
        viewModel.liveDataAssignmentCodeList.observe(this) {
            // When liveAssignmentCodeList is 1, the rows replace the current list (first load or
            // refresh); any other value appends them after the rows already shown.
            if(viewModel.liveAssignmentCodeList==1){
                adapter?.setList(it)
            }else{
                adapter?.addData(it as Collection<getAssignmentCodeListResult>)
            }
        }
        getList(1)
    }
    fun getList(page:Int){
        // Each request asks for 15 rows of the given page for this type and package.
        val logApp = getAssignmentCodeList(type,data?.mealGuid!!,data?.classTypeID!!,page,"15")
        viewModel.getAssignmentCodeList(logApp)
    }
    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The refresh indicator is closed at once, before the new page arrives.
            it.finishRefresh()
            getList(1)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            it.finishLoadMore()
            // The next page is one past the index kept in liveAssignmentCodeList.
            getList(viewModel.liveAssignmentCodeList+1)
        }
    }

    fun initHead(){
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Pushes the header below the display cutout; the cast requires the cl view to sit in a
        // FrameLayout.
        params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        if(type=="1"){
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "每日一练"
        }else{
            findViewById<AppCompatTextView>(R.id.toolbar_title).text = "模拟考试"
        }
    }
    fun initRecycler(){
        adapter = DayTestAdapter()
        // Only mock-exam mode makes the adapter fill and show the exam count, duration and date
        // lines.
        adapter!!.type_test = type=="1"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(
            findViewById<RecyclerView>(R.id.recyclerView),
            R.mipmap.empty_live_calendar,
            "暂无更多课程",
            resources.getDimension(R.dimen.sw_10)
        ))
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val obj = adapter.getItem(position)
            val data = obj as getAssignmentCodeListResult
            // Rows flagged isDisable "1" ignore taps. Other rows are wrapped into a TExamCourse
            // carrying the assignment name, classOzId, code, exam count and duration, and passed
            // to ExamListActivity as the "data" extra.
            if("1"==data.isDisable) {
                return@setOnItemClickListener
            }else{
                val course = TExamCourse("--","9","","",data.assignmentName,"--",
                    "","","",0,0,false,null,null,null,
                    "","","","","",data.classOzId,"","","","",data.assignmentCode,
                    data.examCount,data.assignmentDuration.toString(),0)
                startActivity(Intent(this, ExamListActivity::class.java).putExtra("data", course as Serializable))
            }
        }
    }

    override fun onClick(v: View?) {}
}
