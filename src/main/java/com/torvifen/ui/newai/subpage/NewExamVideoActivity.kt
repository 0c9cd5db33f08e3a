package com.torvifen.ui.newai.subpage

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.newai.bean.GetCourseInfoBean
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.ui.study.ExamListActivity
import com.torvifen.utils.ClickUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A tap on a listed course does one of three things: it opens the course at once, it first runs an
 * arrears check, or it requests an exam URL and then starts ExamListActivity.
 */
class NewExamVideoActivity: BaseActivity<NewViewModel, ViewDataBinding>(){
    override fun layoutId(): Int {
        return R.layout.activity_cws_list
    }

    /**
     * initRecyclerView creates the lateinit adapter, so initData must run after this or
     * adapter.setList throws.
     */
    override fun initView(savedInstanceState: Bundle?) {

        initHead()
        initRecyclerView()
    }
    /**
     * Set from the data extra; its contentId chooses between opening courses (0) and requesting
     * exams (anything else).
     */
    var clickBean:GetCourseInfoBean?=null
    lateinit var adapter: NewExamVideoAdapter
    override fun initData() {
        // Both extras are required, because a missing one makes the non-null cast throw.
        val list = intent.getSerializableExtra("list") as ArrayList<CourseInfoDetailsBean>
        adapter.setList(list)

        clickBean = intent.getSerializableExtra("data") as GetCourseInfoBean
        findViewById<TextView>(R.id.toolbar_title).text = clickBean?.contentType
        // Each URL emitted by GetExamUrl launches the exam screen.
        viewModel.getExamUrlLiveData.observe(this){
            toExam(it)
        }
        // The emitted value is ignored, and any emission opens courseInfoDetailsBean, so the click
        // handler must store it before calling CkeckOzArrears.
        viewModel.ckeckOzArrearsLiveData.observe(this){
            OpenUtils.open(this, courseInfoDetailsBean!!, clickBean!!)
        }
    }

    fun initHead() {
        // The cast means the header's parent must be a FrameLayout; the top margin grows by the
        // cutout height.
        var layoutParams: FrameLayout.LayoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    fun initRecyclerView() {
        // Pull-to-refresh is off because the list comes only from the intent.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = NewExamVideoAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Shown when the list passed in is empty.
        adapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.bg_empty_course,"暂无数据",resources.getDimension(R.dimen.sw_10)))
        adapter.setOnItemClickListener { adapter, view, i ->
            if (!ClickUtils.canClick()) {
                return@setOnItemClickListener
            }
            val bean = adapter.data[i] as CourseInfoDetailsBean
            // Example: with contentId 0, openClassType 1 goes through the arrears check and any
            // other type opens directly; a nonzero contentId or a null clickBean requests an exam
            // URL.
            if (clickBean != null && clickBean!!.contentId == 0) {
                if(bean!!.openClassType==1){
                    // Kept so the arrears observer knows which course was tapped.
                    courseInfoDetailsBean = bean
                    viewModel.CkeckOzArrears()

                    return@setOnItemClickListener
                }

                OpenUtils.open(this, bean, clickBean!!)
            } else {
                //跳转考试
                viewModel.GetExamUrl(GetExamUrlRequest().apply {
                    // A contentId of 3 sends "3", and a null clickBean sends "null"; ExamCount and
                    // AssignmentDuration stay empty.
                    examCourseType = clickBean?.contentId.toString()
                    ModuleCode = bean!!.coursewareCode
                })

            }
        }
    }
    /**
     * Written only on the openClassType 1 path and keeps the last such tap.
     */
    var courseInfoDetailsBean:CourseInfoDetailsBean?=null

    /**
     * Only examUrl and the contentType title vary between calls, while every other constructor
     * argument is fixed; the result goes to ExamListActivity under the key data.
     */
    fun toExam(examUrl:String) {

        //跳转考试
        val course = TExamCourse(
            "--",
            "5",
            examUrl,
            "",
            clickBean?.contentType,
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
            "",
            "",
            "",
            "",
            0
        )
        val intent = Intent(this, ExamListActivity::class.java)
        intent.putExtra("data", course)
        startActivity(intent)
    }

}
