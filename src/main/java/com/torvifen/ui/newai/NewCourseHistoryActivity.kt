/*
 * Shows per-chapter history statistics and a chapter list for one course in one exam period, with
 * sorting by column and paged loading. initView fills getPlanDataRequestBean from the intent's
 * course request and sets the default sort. initData keeps only exam periods whose state is above
 * zero, picks the current period and registers the LiveData observer that fills the counters and
 * list. That one request bean is shared state: sort taps, the period picker and the refresh and
 * load-more listeners all change it before each GetPlanDataLog call. Calls to autoRefresh only
 * reach the network through the refresh listener set in initRecyclerview.
 */
package com.torvifen.ui.newai

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.newai.bean.ExamPlanBean
import com.torvifen.ui.newai.bean.GetExamFilingPeriodListRequest
import com.torvifen.ui.newai.bean.GetPlanDataRequestBean
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NewCourseHistoryActivity : BaseActivity<NewViewModel, ViewDataBinding>() {
    /**
     * Replaced in initView by the "data" extra; it supplies the course code, revision and course
     * name.
     */
    var getExamFilingPeriodListRequest = GetExamFilingPeriodListRequest()


    /**
     * Stays null until initData or the period picker sets it; initData picks a default only while
     * it is null.
     */
    var examPlanBean //当前考期
            : ExamPlanBean? = null


    /**
     * Comes from the "examPlanList" extra; initData dereferences it with !!, so the extra must be
     * present.
     */
    var examPlanList //考期数组
            : ArrayList<ExamPlanBean>? = null

    var mDatePop //考期选择框
            : PopListChange? = null


    /**
     * Refresh results replace the adapter's rows, while load-more results are appended to them.
     */
    var newCourseAdapter
            : NewCourseAdapter = NewCourseAdapter()
    /**
     * A single instance is changed by sorting, period choice and paging, then sent with every
     * request.
     */
    var getPlanDataRequestBean: GetPlanDataRequestBean = GetPlanDataRequestBean()
    /**
     * Holds only periods with state > 0; its positions are the indexes stored in kqIndex and
     * passed to the picker.
     */
    var newList
            : ArrayList<ExamPlanBean> = ArrayList<ExamPlanBean>()

    override fun initView(savedInstanceState: Bundle?) {
        // The non-null cast means the activity needs this extra; without it the cast throws.
        getExamFilingPeriodListRequest =
            intent.getSerializableExtra("data") as GetExamFilingPeriodListRequest

        examPlanList = intent.getSerializableExtra("examPlanList") as java.util.ArrayList<ExamPlanBean>?

        getPlanDataRequestBean.setCourseWareCode(getExamFilingPeriodListRequest.courseWareCode)
        getPlanDataRequestBean.setRevision(getExamFilingPeriodListRequest.revision)
        // Value 1 is also the second column's tag value, so a first tap on that column flips the
        // direction instead of switching columns.
        getPlanDataRequestBean.setOrderByValue(1)
        getPlanDataRequestBean.setOrderByType(0)

        initHead()
        initRecyclerview()
        initClick()
    }

    override fun initData() {

        // Cleared first so that calling initData again does not add the same periods twice.
        newList.clear()
        for (bean in examPlanList!!) {
            if (bean.state > 0) {
                newList.add(bean)
            }
        }
        // Returning here skips both the period selection and the observer registration, so nothing
        // is loaded.
        if (newList.size == 0) {
            ToastHelper.showToast("无考期数据")
            return
        }
        // Periods are matched on the examPlan string of DataBeanUtils.examPlanBean; if nothing
        // matches, the first filtered period is used.
        if (examPlanBean == null) {
            for (bean in newList) {
                if (bean.examPlan == DataBeanUtils.examPlanBean?.examPlan) {
                    examPlanBean = bean
                    getViewModel().kqIndex = newList.indexOf(bean)
                    break
                }
            }
            if (examPlanBean == null) {
                examPlanBean = newList[0]
            }
        }
        showExamPlan()

        // Each response updates the five counters and then handles the page. For example, with a
        // pageSize of 10, a page of 7 chapters ends loading more.
        getViewModel().getPlanDataLogLiveData.observe(this) { bean ->

            findViewById<TextView>(R.id.tv1).text = bean.courseChapterCount.toString()
            findViewById<TextView>(R.id.tv2).text = bean.courseChapterPerfectCount.toString()
            findViewById<TextView>(R.id.tv3).text = bean.courseChapterMasterCount.toString()
            findViewById<TextView>(R.id.tv4).text = bean.courseChapterWeakCount.toString()
            findViewById<TextView>(R.id.tv5).text = bean.courseChapterNotMasteredCount.toString()

            // Page 1 comes from a refresh, a sort change or a period change, so the list is
            // replaced rather than extended.
            if (getPlanDataRequestBean.pageIndex == 1) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                newCourseAdapter.setList(bean.courseChapterList)
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                bean.courseChapterList?.let {
                    newCourseAdapter.addData(it)
                }
            }
            // A null or short page marks the end of the data, which stops further load-more calls.
            if (bean.courseChapterList == null || bean.courseChapterList!!.size < getPlanDataRequestBean.pageSize) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
            }
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_newcourse_history
    }

    private fun initHead() {
        // Some layouts have no toolbar; in that case cl_nobg gets the offset. Each cast assumes
        // that parent layout type.
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            val params =
                findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams;
            // The cut-out height is added to the existing margin, so running this twice would
            // shift the view twice.
            params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight;
            findViewById<Toolbar>(R.id.toolbar).layoutParams = params;
        } else {
            val params =
                findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams as ConstraintLayout.LayoutParams;
            params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight;
            findViewById<ConstraintLayout>(R.id.cl_nobg).layoutParams = params;
        }


        // Both school views end up hidden by the later visibility calls, so only the course name
        // shows in the header.
        findViewById<ImageView>(R.id.iv_school).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_school).text = ""

        findViewById<ImageView>(R.id.iv_major_tip).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_major).text =
            getExamFilingPeriodListRequest.courseName

        findViewById<TextView>(R.id.tv_school).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_school).visibility = View.GONE

        Glide.with(this).asGif().load(R.mipmap.newai_histroy)
            .into(findViewById<ImageView>(R.id.iv_gif))

    }

    fun initClick() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { //返回
            finish()
        }
        findViewById<TextView>(R.id.tv_kq).setOnClickListener {
            //切换考期
            showExamPlanDialog()
        }


        // The four columns map to sort values 0 to 3, and those values are sent as orderByValue.
        findViewById<ConstraintLayout>(R.id.layout1).setOnClickListener {
            selectTag(0, findViewById(R.id.tvs1), findViewById(R.id.iv1_down), findViewById(R.id.iv1_up))
        }
        findViewById<ConstraintLayout>(R.id.layout2).setOnClickListener {
            selectTag(1, findViewById(R.id.tvs2), findViewById(R.id.iv2_down), findViewById(R.id.iv2_up))
        }
        findViewById<ConstraintLayout>(R.id.layout3).setOnClickListener {
            selectTag(2, findViewById(R.id.tvs3), findViewById(R.id.iv3_down), findViewById(R.id.iv3_up))
        }
        findViewById<ConstraintLayout>(R.id.layout4).setOnClickListener {
            selectTag(
                3,
                findViewById(R.id.tvs4),
                findViewById(R.id.iv4_down),
                findViewById(R.id.iv4_up)
            )
        }
    }

    /**
     * Tapping the active column toggles orderByType between 0 and 1, and tapping a different
     * column selects it with type 0. For example, with value 2 and type 0, tapping layout3 sets
     * type 1 and highlights the down arrow. Tapping layout1 instead sets value 0 and type 0 and
     * highlights the up arrow.
     */
    fun selectTag(value: Int, tv: TextView, iv_down: ImageView, iv_up: ImageView) {


        // Resetting every column first keeps only the tapped column highlighted.
        clearSelect()

        if (getPlanDataRequestBean.orderByValue == value) {
            if (getPlanDataRequestBean.orderByType == 0) {
                getPlanDataRequestBean.setOrderByType(1);
                iv_up.setImageResource(R.mipmap.new_tag_up)
                iv_down.setImageResource(R.mipmap.new_tag_down_s)
            } else {
                getPlanDataRequestBean.setOrderByType(0);

                iv_up.setImageResource(R.mipmap.new_tag_up_s)
                iv_down.setImageResource(R.mipmap.new_tag_down)
            }
        } else {
            getPlanDataRequestBean.setOrderByValue(value);
            getPlanDataRequestBean.setOrderByType(0);

            iv_up.setImageResource(R.mipmap.new_tag_up_s)
            iv_down.setImageResource(R.mipmap.new_tag_down)
        }
        tv.setTextColor(Color.parseColor("#165DFF"))

        // Resetting to page 1 makes the observer replace the list with the newly sorted results.
        getPlanDataRequestBean.setPageIndex(1);
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()


    }


    /**
     * Restores every column to grey text with both arrows unhighlighted.
     */
    fun clearSelect() {
        findViewById<TextView>(R.id.tvs1).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tvs2).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tvs3).setTextColor(Color.parseColor("#333333"))
        findViewById<TextView>(R.id.tvs4).setTextColor(Color.parseColor("#333333"))
        findViewById<ImageView>(R.id.iv1_up).setImageResource(R.mipmap.new_tag_up)
        findViewById<ImageView>(R.id.iv2_up).setImageResource(R.mipmap.new_tag_up)
        findViewById<ImageView>(R.id.iv3_up).setImageResource(R.mipmap.new_tag_up)
        findViewById<ImageView>(R.id.iv4_up).setImageResource(R.mipmap.new_tag_up)
        findViewById<ImageView>(R.id.iv1_down).setImageResource(R.mipmap.new_tag_down)
        findViewById<ImageView>(R.id.iv2_down).setImageResource(R.mipmap.new_tag_down)
        findViewById<ImageView>(R.id.iv3_down).setImageResource(R.mipmap.new_tag_down)
        findViewById<ImageView>(R.id.iv4_down).setImageResource(R.mipmap.new_tag_down)
    }


    /**
     * 选择考期dialog
     */
    private fun showExamPlanDialog() {

        // A new popup is built on each tap; kqIndex preselects the current period.
        mDatePop = PopListChange(
            this,
            object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    if (newList != null) {
                        // The item comes from newList, so indexOf finds the position and the
                        // chosen period is reloaded.
                        getViewModel().kqIndex = newList!!.indexOf(item)
                        examPlanBean = newList?.get(getViewModel().kqIndex)
                        showExamPlan()
                    } else {
                        ToastHelper.showToast("未获取到考期")
                    }

                }

                override fun clickCancaler() {

                }
            })
        mDatePop!!.showPop(newList as List<PopListChangeData>, getViewModel().kqIndex, "请选择考期")

    }

    /**
     * Setting examPeriod before autoRefresh makes the refresh request ask for the chosen period;
     * with no period the label is cleared and nothing is fetched.
     */
    private fun showExamPlan() {
        val bean = examPlanBean
        if (bean != null) {
            findViewById<TextView>(R.id.tv_kq).text = bean.examPlan + "考期"
            getPlanDataRequestBean.examPeriod = bean.examPlan

            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        } else {
            findViewById<TextView>(R.id.tv_kq).text = ""
        }
    }

    fun initRecyclerview() {
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(
                this
            )
        )

        newCourseAdapter.state = 1
        findViewById<RecyclerView>(R.id.recyclerView).adapter = newCourseAdapter

        // A refresh resets the request to page 1, and each load-more adds one, for example from 1
        // to 2, before requesting again.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { refreshLayout ->
            getPlanDataRequestBean.setPageIndex(1);
            getViewModel().GetPlanDataLog(getPlanDataRequestBean)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { refreshLayout ->
            getPlanDataRequestBean.pageIndex = getPlanDataRequestBean.pageIndex + 1;
            getViewModel().GetPlanDataLog(getPlanDataRequestBean)
        }
    }


}
