/*
 * Loads the exam units and courses for one batch and exam date, lets the user pick courses and add
 * a note, then submits the picks as a correction. initView reads the intent extras, sets up the
 * header and builds the outer adapter. initData registers two observers and then starts the load.
 * The selection state lives in the CourseX.choose flags inside the adapter's data. The nested
 * adapters change those flags, and formatButton and onClick read them. A successful update shows a
 * toast and closes the screen.
 */
package com.torvifen.ui.edu_admin.exam_sign_1002.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.CourseX
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseRequest
import com.torvifen.ui.edu_admin.net.entity.GetExamCourseResult
import com.torvifen.ui.edu_admin.net.entity.UpdateExamDataRequset
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_edu_admin_exam_sign1002_change.*

class EduAdminExamSign1002ChangeActivity : BaseActivity<EduAdminViewModel, ViewDataBinding>(), View.OnClickListener {

    val TAG = "EduAdminExamSign1002ChangeActivity"

    // Holds the loaded exam units, and its data is where the activity reads course selections
    // from.
    var mAdapter: EduAdminExamSign1002ChangeAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_edu_admin_exam_sign1002_change
    }

    // Filled by initIntent and sent with both the load request and the update request.
    var mExamDate = ""

    var mBatchId = ""

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        initRecycler()

        et_edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Shows the length against 500, so 12 typed characters display as "12/500".
                tv_edit_count.text = text.length.toString() + "/500"
                if (text.isNullOrEmpty()) {
                    // The button depends only on chosen courses, so both branches refresh it the
                    // same way on each edit.
                    formatButton()
                } else {
                    formatButton()
                }
            }

        })
    }

    fun initIntent() {
        // If an extra is missing, toString on a null String? gives the text "null", not an empty
        // value.
        mExamDate = intent.getStringExtra("EXAM_DATE").toString()
        mBatchId = intent.getStringExtra("BATCH_ID").toString()
    }

    fun initHead() {
        val params = cl.layoutParams
        (params as FrameLayout.LayoutParams).topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        cl.layoutParams = params
        toolbar_title.text = "修正计划"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    fun initRecycler() {
        // The inner course adapter calls this after each toggle, so the confirm button follows the
        // new selection.
        mAdapter = EduAdminExamSign1002ChangeAdapter(object : EduAdminExamSign1002ChangeAdapter.CallBack {
            override fun onClick() {
                formatButton()
            }
        })
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mAdapter
        mAdapter?.setEmptyView(EmptyViewUtils.emptyView(recycler, R.mipmap.bg_empty_course, "暂无数据"))
        // Only taps on cl_top reach the child click listener below.
        mAdapter!!.addChildClickViewIds(R.id.cl_top)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.data[position] as GetExamCourseResult
            when (view.id) {
                R.id.cl_top -> {
                    // convert reads this flag to show or hide the unit's nested course list.
                    item.recyclerVisiable = !item.recyclerVisiable
                }
            }
            // Rebinds every row, which rebuilds each row's nested course adapter from its
            // courseList.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        viewModel.liveDataGetExamCourse.observe(this) {
            it?.let {
                it.forEach {
                    it.courseList.forEach { it1 ->
                        it1.examUnit = it.examUnit
                        // Preselects only courses that are unlocked and marked for exam. For
                        // example, isLock 0 with isExam 1 is chosen, while isLock 1 with isExam 1
                        // is not.
                        if (it1.isLock == 0 && it1.isExam == 1) {
                            it1.choose = true
                        } else {
                            it1.choose = false
                        }
                    }
                }
            }
            mAdapter?.setList(it)
            // Clears the note on every reload, so the counter resets to "0/500".
            et_edit.setText("")
            formatButton()
        }

        viewModel.liveDataUpdateExamData.observe(this) {
            ToastHelper.showToast("确认修正成功")
            finish()
        }

        // Starts the load after both observers are registered.
        getList()

    }

    fun getList() {
        val GetExamCourseRequest = GetExamCourseRequest(mBatchId, mExamDate)
        viewModel.GetExamCourse(GetExamCourseRequest)
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) {
            return
        }
        when (v?.id) {
            com.edu.jgxl.R.id.btn_confirm -> {
                val data = mAdapter?.data
                // Does nothing when no units are loaded.
                if (data.isNullOrEmpty()) {
                    return
                }
                val courseList = arrayListOf<CourseX>()
                // Gathers the chosen courses from all units, in list order.
                data.forEach {
                    it.courseList.forEach { i ->
                        if (i.choose) {
                            courseList.add(i)
                        }
                    }
                }

                if (courseList.isEmpty()) {
                    ToastHelper.showToast("请选中至少一条数据")
                    return
                }

                val text = et_edit.text.toString()
                // Sends the batch, the date, the note (which may be empty) and the chosen courses.
                // The success observer then closes the screen.
                val requset = UpdateExamDataRequset(mBatchId, mExamDate, text, courseList)
                viewModel.UpdateExamData(requset)
            }
        }
    }

    // Turns the button on when any course in any unit is chosen, and off otherwise. The note text
    // plays no part. For example, two units with one chosen course in total gives an enabled blue
    // button.
    fun formatButton() {
        val text = et_edit.text.toString()
        var i = false
        val data = mAdapter?.data
        data?.forEach {
            it.courseList.forEach { i1 ->
                if (i1.choose) {
                    i = true
                }
            }
        }
        if (i) {
            btn_confirm.setBackgroundResource(R.drawable.shape_radius_2_63a2f4)
            btn_confirm.setTextColor(resources.getColor(R.color.white))
            btn_confirm.isEnabled = true
        } else {
            btn_confirm.setBackgroundResource(R.drawable.shape_radius_2_e2e2e2)
            btn_confirm.setTextColor(resources.getColor(R.color.color999999))
            btn_confirm.isEnabled = false
        }
    }
}
