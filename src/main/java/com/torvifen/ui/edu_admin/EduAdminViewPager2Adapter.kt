/*
 * Shows the pages of a paged view: position 0 is the teaching-plan page, position 1 the exam-time
 * page, and every later position the exam-results page. The page count comes from the tab list,
 * while the course list is kept apart and only reaches the teaching-plan page when that page is
 * bound. Both setters refresh the whole adapter, so the pages bind again and their inner lists are
 * rebuilt. getItemViewType and onCreateViewHolder must agree on the three view-type constants.
 */
package com.torvifen.ui.edu_admin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.R
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.edu_admin.net.EduAdminViewModel
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.edu_admin.teachingPlan.TeachingPlanAdapter
import com.torvifen.ui.edu_admin.time.ExaminationTimeAdapter

class EduAdminViewPager2Adapter(private var list: ArrayList<TabBean>, var viewModel:EduAdminViewModel):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Courses given to the teaching-plan page's inner adapter each time position 0 is bound;
     * setCourseList1 replaces them.
     */
    var courseList = ArrayList<CourseScore>()
    val EXAMINATION_TIME = 1
    val EXAMINATION_RESULTS = 2
    val TEACHING_PLAN = 0
    /**
     * Clears and refills the list passed to the constructor rather than swapping it out; passing
     * that same list object leaves it empty, because it is cleared before copying.
     */
    fun setData(newList: ArrayList<TabBean>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * The full refresh rebinds position 0, so bindTeachingHolder passes the new courses to a fresh
     * inner adapter.
     */
    fun setCourseList1(newList: ArrayList<CourseScore>){
        courseList.clear()
        courseList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Any view type other than 0 or 1 falls through to the exam-results layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEACHING_PLAN -> {
                ///教学计划
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_edu_admin_view_pager1, parent, false)
                TeachingPlanHolder(v)
            }
            EXAMINATION_TIME -> {
                ///考试时间
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_edu_admin_view_pager2, parent, false)
                ExaminationTimeHolder(v)
            }
            else -> {
                ///考试成绩
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_edu_admin_view_pager3, parent, false)
                ExaminationResultsHolder(v)
            }
        }
    }


    /**
     * For example, with four tabs, positions 0 to 3 give types 0, 1, 2 and 2, so the fourth page
     * also uses the results layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                TEACHING_PLAN
            }
            1 -> {
                EXAMINATION_TIME
            }
            else -> {
                EXAMINATION_RESULTS
            }
        }
    }

    /**
     * Binding depends on the position, not the holder type, so positions above 2 are created but
     * not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                bindTeachingHolder(holder, position)
            }
            1 -> {
                bindTimeHolder(holder, position)
            }
            2 -> {
                bindResultsHolder(holder, position)
            }
        }
    }

    /**
     * With fewer than three tabs, the later pages are never created.
     */
    override fun getItemCount() = list.size

    //考试成绩
    private fun bindResultsHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    //考试时间
    private fun bindTimeHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind looks up the inner list and refresh layout in the page view and builds a new
        // inner adapter for that page.
        var recyclerView = holder.itemView.findViewById<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        var examinationTimeAdapter = ExaminationTimeAdapter()

        var refreshLayout = holder.itemView.findViewById<SwipeRefreshLayout>(com.edu.jgxl.R.id.refreshLayout)
        // Pulling to refresh only hides the spinner again; no data is reloaded here.
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing=false;
        }
        recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        recyclerView.adapter = examinationTimeAdapter

    }

    //教学计划
    private fun bindTeachingHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var recyclerView = holder.itemView.findViewById<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        var teachingPlanAdapter = TeachingPlanAdapter()
        var refreshLayout = holder.itemView.findViewById<SwipeRefreshLayout>(com.edu.jgxl.R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing=false;
        }
        recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        recyclerView.adapter = teachingPlanAdapter
        // The empty view appears while courseList has no entries.
        teachingPlanAdapter.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.empty, "暂无课程"))
        teachingPlanAdapter.setOnItemChildClickListener { adapter, view, position ->

        }
        // Runs on every bind, so the page shows whatever courseList holds at that moment.
        teachingPlanAdapter.setData(courseList)

    }

    /**
     * Plain wrappers; the bind helpers look up child views through itemView each time.
     */
    class TeachingPlanHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ExaminationTimeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ExaminationResultsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
