/*
 * Shows the teaching plan for the major held by DataBeanUtils. Each resume and each
 * pull-to-refresh re-read that major and ask the view model to load its course scores. An observer
 * on courseScoreLiveData passes the result to TeachingPlanAdapter. initView wires the list before
 * it starts observing.
 */
package com.torvifen.ui.edu_admin.teachingPlan

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TeachingPlanFragment : BaseFragment<EduAdminViewModel, ViewDataBinding>() {

    val TAG = "TeachingPlanFragment"

    var eduAdminAdapter = TeachingPlanAdapter()
    /**
     * major_Id 0 in this initial value is the case getList treats as no major chosen.
     */
    var tMajorApp = TMajorApp("", "", "", 0, "", 0, "")


    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
    }

    private fun initData() {
        viewModel.courseScoreLiveData.observe(this, Observer {
            // A null or empty result clears the adapter, which makes the empty view appear.
            if (it == null || it.isEmpty()) {
                eduAdminAdapter.setList(arrayListOf())

            } else {
                eduAdminAdapter.setList(it as ArrayList<CourseScore>)
            }
        })

    }

    private fun initRecycler() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                getList()
                // The refresh indicator stops as soon as the request is issued, without waiting
                // for the LiveData update.
                it.finishRefresh()
            }


        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@TeachingPlanFragment.context)
            adapter = eduAdminAdapter
            // The base adapter shows this image and message whenever its data is empty.
            eduAdminAdapter?.setEmptyView(
                EmptyViewUtils.emptyView(
                    requireView().findViewById<RecyclerView>(R.id.recyclerView),
                    R.mipmap.bg_empty_course,
                    "暂无教学计划"
                )
            )
        }

    }

    override fun layoutId(): Int {
        return R.layout.fragment_teaching_paln
    }

    /**
     * Reloading on every resume picks up a major that was changed while the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        getList()
    }

    /**
     * The version and major ids are turned into strings by concatenation. For example, version_Id
     * 12 becomes "12".
     */
    fun getList() {
        tMajorApp = DataBeanUtils.getMajorData()
        // With no major chosen, no request is made and the current list stays as it is.
        if (tMajorApp.major_Id == 0) {
            return
        }
        viewModel.getCourseScoreInfoList(
            "" + tMajorApp.version_Id,
            "" + tMajorApp.major_Id, tMajorApp.type
        )
    }
}
