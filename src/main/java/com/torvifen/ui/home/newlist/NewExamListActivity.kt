/*
 * Shows a refreshable list of course entries fetched through HomeViewModel. initView copies the
 * launching intent's extras into fields, and getList sends them to getExamKjList. The result
 * arrives on getExamKjListLiveData, which initData feeds into NewExamListAdapter. The list is
 * requested again on every onResume and on each pull-to-refresh. Tapping an item either opens its
 * examUrl as a web page or repackages it as a TExamCourse for ExamListActivity.
 */
package com.torvifen.ui.home.newlist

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
import com.torvifen.common.activity.MoocWebActivityUtils
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.entity.GetCourseDetails
import com.torvifen.ui.home.entity.TCourseInfoApp
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewExamListActivity :
    BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {
    val TAG = "CwsListActivity"
    override fun layoutId(): Int = R.layout.activity_cws_list
    var course_id = ""          //  课程ID
    var courseName = ""        //课程名称
    var courseCode = ""
    var studentCourseID = ""     //userCourseID
    var ExamCourseType = ""      //考试通道
    var version_id: String? = "" //版本号
    var title = ""   //课程标题
    lateinit var adapter: NewExamListAdapter
    var mTCourseInfoApp: TCourseInfoApp? = null

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()

        initRecyclerView()
    }

    fun initIntent() {
        // Every extra except VERSION_ID is force-unwrapped, so a launch that lacks any of them
        // throws a NullPointerException from initView.
        course_id = intent.getStringExtra("COURSE_ID")!!
        courseName = intent.getStringExtra("COURSE_NAME")!!
        courseCode = intent.getStringExtra("COURSE_CODE")!!
        studentCourseID = intent.getStringExtra("studentCourseID")!!
        ExamCourseType = intent.getStringExtra("ExamCourseType")!!
        version_id = intent.getStringExtra("VERSION_ID")
        title = intent.getStringExtra("CWS_LIST_TITLE")!!
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first start, after initView has filled the fields that getList reads.
        // It runs again whenever the screen returns to the foreground.
        getList()
    }

    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The indicator closes at once instead of waiting for the request; new data arrives
            // later through the observer in initData.
            it.finishRefresh()
            getList()
        }
    }

    fun getList() {
        viewModel.getExamKjList(GetCourseDetails(courseCode, course_id, ExamCourseType, studentCourseID))
    }

    fun initHead() {
        //沉浸式
        val params = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        // Adds the display cutout height to the header's existing top margin, for example 80 plus
        // 16 gives 96. The cast requires the header's parent to be a FrameLayout.
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = params
        //返回键
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = NewExamListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course,
            "暂无课程", resources.getDimension(R.dimen.sw_10)))
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            // The lambda's own adapter parameter shadows the field, so the field is reached
            // through the activity reference.
            val bean = this@NewExamListActivity.adapter.getItem(position)
            // For ExamCourseType "6" the item opens as a web page titled with the screen title.
            // Nothing happens if its examUrl is null.
            if ("6" == ExamCourseType) {
                bean.examUrl?.let { MoocWebActivityUtils.startMooc(this, it, title) }
                return@setOnItemClickListener
            }

            // Values the list item lacks are filled by position with "--", empty strings, zeros,
            // false or null. modleCode fills three consecutive parameters.
            val tExamCourseInfoBean = TExamCourse(
                "--",
                bean.examCourseType,
                bean.examUrl,
                "",
                bean.moduleName,
                "--",
                bean.type,
                "",
                "",
                0,
                0,
                false,
                null,
                null,
                null,
                bean.courseName,
                bean.courseCode,
                "",
                "",
                "",
                "",
                "",
                bean.version,
                bean.modleCode,
                bean.modleCode,
                bean.modleCode,
                "",
                "",
                0)

            val intent = Intent(this, ExamListActivity::class.java)
            intent.putExtra("data", tExamCourseInfoBean)
            startActivity(intent)
        }
    }

    override fun initData() {
        //获取考试列表
        viewModel.getExamKjListLiveData.observe(this) { bean -> adapter.setList(bean) }
        viewModel.loginStatusLiveData.observe(this) {
            // Each posted login status starts ExamListActivity with the first entry of
            // mTCourseInfoApp's t_ExamCourseList. mTCourseInfoApp must be non-null by then.
            val tExamCourseInfoBean = mTCourseInfoApp!!.t_ExamCourseList?.get(0)
            val intent = Intent(this, ExamListActivity::class.java)
            intent.putExtra("data", tExamCourseInfoBean)
            startActivity(intent)
        }
    }
}
