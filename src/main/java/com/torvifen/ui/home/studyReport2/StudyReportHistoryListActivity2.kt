/*
 * Shows a past study report. Each report holds modules, and each module holds a list of courses.
 * initData asks for the list of history dates. The first date that arrives is stored in
 * mChooseDate and sent through getList. The report that comes back through learnReport2LiveData
 * rebuilds the module tabs and fills the RecyclerView with the first module's courses. Tab clicks
 * change mTabIndex, and picking a date in the pop-up changes mChooseDate. Both read the LiveData
 * values that are already loaded. onResume, pull-to-refresh and the pop-up all fetch again for
 * mChooseDate.
 */
package com.torvifen.ui.home.studyReport2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.home.entity.LearnReportHistroyResult
import com.torvifen.ui.home.entity.LearnReportRequest2
import com.torvifen.ui.home.entity.LearnReportResult2
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab
import kotlinx.android.synthetic.main.activity_study_report_history_list2.*

class StudyReportHistoryListActivity2 : BaseActivity<HomeViewModel , ViewDataBinding>(),
    View.OnClickListener {

    // Position of the chosen date in the history list. The pop-up uses it as its starting
    // selection. It is reset to 0 whenever a new history list arrives.
    var mDateIndex: Int = 0
    // Index into t_CourseList_app of the module whose courses are shown. The adapter keeps its own
    // copy, and each new report sets it back to 0.
    var mTabIndex: Int = 0
    lateinit var poplist : PopListChange
    // Rebuilt for each report. The tab adapter reads it for the tab count and the tab titles.
    var mTabList = arrayListOf<TabBean>()
    // Sent as the request date by refresh, onResume and item intents. It starts empty and is set
    // only by the history observer or a pop-up confirm.
    var mChooseDate :String =""
    // Starts at 1, so the first onResume fetches the report. An item click sets it to 1 for course
    // type "1" and to 0 otherwise. Coming back from a course of any other type therefore skips the
    // fetch.
    var startLiveRoomTag : Int = 1  //是否需要刷新 和进入直播间需求有关 特殊处理


    /**
     * 初始化头部
     */
    fun initHead() {
        // Adds the display cutout height to the margin set in the layout, so the header sits below
        // the cutout. It is called once, from initView.
        val layoutParams1 = cl.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.topMargin = ConfigUtils.displayCutoutHeight + layoutParams1.topMargin
        cl.layoutParams = layoutParams1

        iv_back.setOnClickListener {
            finish()
        }
    }


    var adapter: StudyReportListAdapter2? = null
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRefresh()
        initRecycler()
        initPop()
    }

    // Installs a new content adapter on each call. The tab count and titles then follow the
    // current mTabList, so it runs after every report.
    private fun initTabLayout(){
        tabLayout.setTabMode(0)

        tabLayout.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return mTabList.size
            }

            //设置指示器
            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(tabLayout)
                // The indicator sizes come from dimension resources, converted from px to dp
                // before they are passed to the indicator.
                indicator.setIndicatorHeight(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3)).toFloat())
                indicator.setStartColor(-0xa96601)
                indicator.setEndColor(-0xa96601)
                indicator.setCornerRadius(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2)).toFloat())
                indicator.setMarginBottom(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10)).toFloat())
                indicator.setMode(1)
                indicator.setIndicatorWidth(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36)).toFloat())
                indicator.setStartInterpolator(DecelerateInterpolator(2.0f))
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))

                return indicator
            }

            override
            fun createTab(position: Int): KDTab {
                val tab = KDColorClipTextTab(this@StudyReportHistoryListActivity2,
                    mTabList[position].title)

                tab.setHorizontalPadding(DensityUtils.px2dp(tab.getContext().getResources().getDimension(R.dimen.sw_10)));
                tab.setSelectedTextSize(DensityUtils.px2dp(tab.getContext().getResources().getDimension(R.dimen.sw_14)));
                tab.setNormalTextSize(DensityUtils.px2dp(tab.getContext().getResources().getDimension(R.dimen.sw_14)));
                tab.setSelectedTextColor(Color.parseColor("#5699ff"))
                tab.setNormalTextColor(Color.parseColor("#b1b1b1"))

                // Does nothing until a report is loaded. It then updates the index in the activity
                // and the adapter, moves the indicator, and shows that module's courses. The
                // position is the one captured in createTab. The tabs are built from the same
                // t_CourseList_app, so it indexes that list directly.
                tab.setOnClickListener {
                    if(viewModel.learnReport2LiveData.value != null){
                        mTabIndex = position
                        adapter?.mTabIndex = mTabIndex
                        tabLayout.setCurrentItem(position)
                        adapter?.setList(viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app)
                    }
                }
                return tab
            }
        })
    }

    /**
     * RecyclerView 初始化方法
     */
    fun initRecycler() {
        adapter = StudyReportListAdapter2()
        adapter?.mIsHistory = true
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter


        // Shown whenever the adapter's list is empty, for example when a report has no modules.
        adapter!!.setEmptyView(EmptyViewUtils.emptyView(recyclerView,
            R.mipmap.bg_empty_course, "暂无学习记录"))

        // Each level is checked for null or empty before the course at the clicked position is
        // read from the current module. The course, the history flag, the date, the tab index and
        // the module name go into the intent.
        adapter?.setOnItemClickListener { adapter, view, position ->
            if(viewModel.learnReport2LiveData.value != null){
                if(!viewModel.learnReport2LiveData.value!!.t_CourseList_app.isNullOrEmpty()){
                    if(!viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app.isNullOrEmpty()){
                        val entity =
                            viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app.get(
                                position
                            )
                        val intent = Intent(this, StudyReportInfoActivity::class.java)
                        intent.putExtra("TCOURSE_INFO_APP", entity)
                        intent.putExtra("STUDY_REPORT_IS_HISTORY", true)
                        intent.putExtra("STUDY_REPORT_HISTORY_DATE", mChooseDate)
                        intent.putExtra("STUDY_REPORT_TAB_INDEX", mTabIndex)
                        intent.putExtra("STUDY_REPORT_TITLE", viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].moduleName)
                        // Decides whether onResume reloads the report after the detail screen
                        // closes.
                        if(viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app[position].type == "1"){
                            startLiveRoomTag = 1
                        }else{
                            startLiveRoomTag = 0
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * 刷新
     */
    fun initRefresh(){
        // Closes the refresh animation at once, without waiting for the request. The new data
        // arrives later through the learnReport2LiveData observer.
        refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getList(mChooseDate)
        }
    }

    // Returns nothing. The report reaches the screen only through the learnReport2LiveData
    // observer in initData.
    fun getList(date:String){
        val request = LearnReportRequest2(date)
        viewModel.getLearnReport2(request)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume while the tag is 1, including the first resume after creation.
        if(startLiveRoomTag == 1){
            getList(mChooseDate)
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_study_report_history_list2
    }

    override fun initData() {
        viewModel.learnReport2LiveData.observe(
            this,
            Observer<LearnReportResult2> {
                // Scrolls back to the top for each new report, so a change of date or module never
                // keeps the old scroll position.
                val mLinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0)

                // Only the first module is flagged as selected, which matches mTabIndex being set
                // to 0 below.
                val tabList = arrayListOf<TabBean>()
                it.t_CourseList_app.forEachIndexed { index, replayTapItem ->
                    if(index == 0){
                        tabList.add(TabBean(replayTapItem.moduleName,true))
                    }else{
                        tabList.add(TabBean(replayTapItem.moduleName,false))
                    }
                }
                // When the report has no modules, the tabs and the list are cleared and mTabIndex
                // is reset.
                if(tabList.isNotEmpty()){
                    mTabIndex = 0
                    adapter?.mTabIndex = mTabIndex
                    mTabList = tabList
                    initTabLayout()
                    tabLayout.setCurrentItem(0,false )
                }else{
                    mTabIndex = 0
                    mTabList = tabList
                    initTabLayout()
                    adapter?.setList(arrayListOf())
                }

                // Shows the first module's courses, matching tab 0. When there are no modules, the
                // empty list set above stays.
                if(!it.t_CourseList_app.isNullOrEmpty()){
                    adapter?.setList(it.t_CourseList_app[0].t_CourseInfoList_app)
                }

            }
        )
        // An empty or null history list is ignored. Otherwise the newest-first assumption is not
        // made; the code simply takes entry 0, shows its date in tv_tip and fetches that report.
        // Each new emission resets the choice to entry 0.
        viewModel.learnReportHistoryListLiveData.observe(this, object : androidx.lifecycle.Observer<List<LearnReportHistroyResult>?>{
            override fun onChanged(it: List<LearnReportHistroyResult>?) {
                if(it.isNullOrEmpty()){
                    return
                }
                mChooseDate = it[0].createDate
                mDateIndex = 0
                tv_tip.text = it[0].createDate
                getList(it[0].createDate)
            }
        })
        // Starts the chain: history dates, then the report for the first date.
        viewModel.getStuHisVersionTime()
    }



    private fun initPop(){
        poplist = PopListChange(this, object :PopListChange.CallBack{
            override fun clickConfirm(item: PopListChangeData) {
                // Remembers where the picked item sits in the loaded history list, so the next
                // showPop opens on it.
                mDateIndex = viewModel.learnReportHistoryListLiveData.value!!.indexOf(item as LearnReportHistroyResult)

                // The wheel text of the item serves both as the label in tv_tip and as the date
                // sent in the request.
                mChooseDate = item.getWheelText()
                tv_tip.text = item.getWheelText()
                getList(item.getWheelText())
            }

            override fun clickCancaler() {
            }

        })
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            com.edu.jgxl.R.id.tv_tip,
            R.id.iv_change ->
            {
                // With no history loaded, a toast is shown instead of an empty picker.
                if(viewModel.learnReportHistoryListLiveData.value.isNullOrEmpty()){
                    ToastHelper.showToast("找不到历史学习报告")
                    return
                }
                // Shows the loaded history list with mDateIndex as the starting selection. A
                // confirm then goes through clickConfirm in initPop.
                poplist.showPop(
                    viewModel.learnReportHistoryListLiveData.value!! ,
                    mDateIndex,
                    "请选择历史学习报告",
                    "请选择历史学习报告",
                    "")
            }
        }
    }

}
