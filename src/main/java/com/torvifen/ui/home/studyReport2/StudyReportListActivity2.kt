/*
 * Shows the current study reports as a list of courses grouped under module tabs. Each resume
 * (while startLiveRoomTag is 1) and each pull-to-refresh asks HomeViewModel for the report. The
 * learnReport2LiveData observer then fills the tip, shows or hides the history entry, rebuilds the
 * tabs from the module names and loads the first module's courses. Tab clicks and item clicks read
 * back from that same LiveData value, indexed by mTabIndex, which is mirrored into the adapter.
 * Tapping an item opens its detail screen, and the item's type decides whether the list reloads on
 * return.
 */
package com.torvifen.ui.home.studyReport2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.DecelerateInterpolator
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
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.home.entity.LearnReportRequest2
import com.torvifen.ui.home.entity.TCourseInfoAppX
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class StudyReportListActivity2 : BaseActivity<HomeViewModel, ViewDataBinding>(),
    View.OnClickListener {


    /**
     * Created in initRecycler; until then every adapter?. call here does nothing.
     */
    var adapter: StudyReportListAdapter2? = null

    /**
     * Titles for the tab bar; the tab adapter reads it lazily, so it must be replaced before
     * initTabLayout runs.
     */
    var mTabList = ArrayList<TabBean>()
    /**
     * Index into t_CourseList_app for the module being shown; both the tab and item click handlers
     * rely on it.
     */
    var mTabIndex = 0

    /**
     * initRecycler must run before data arrives, because the observer and tab clicks push lists
     * into the adapter it creates.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRefresh()
        initRecycler()
    }

    fun initHead() {
        val lp = findViewById<ConstraintLayout>(R.id.cl).getLayoutParams() as ConstraintLayout.LayoutParams
        // Pushes the header below the display cutout by adding the cutout height to the existing
        // margin, e.g. 20 + 80 = 100; running this twice would add the height twice.
        lp.topMargin = ConfigUtils.displayCutoutHeight + lp.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = lp
        findViewById<AppCompatImageView>(R.id.iv_back).run { setOnClickListener { finish() } }
    }

    /**
     * Every response from getLearnReport2 lands here and resets the screen to the first module.
     */
    override fun initData() {
        //报告列表数据

        getViewModel().learnReport2LiveData.observe(this) { it ->
            findViewById<AppCompatTextView>(R.id.tv_tip).text = it.remarks
            //滑动回顶部
            (findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                0,
                0
            )
            // An isHisVersion of 0 hides the history entry; any other value shows it.
            if (it.isHisVersion == 0) {
                findViewById<Group>(R.id.group_history).visibility = View.GONE
            } else {
                findViewById<Group>(R.id.group_history).visibility = View.VISIBLE
            }

            //模块标签数据，首个默认选中
            val tabList = ArrayList<TabBean>()
            // Only the first module starts selected, matching the reset of mTabIndex to 0 below.
            it.t_CourseList_app.forEachIndexed { index, it ->
                if (index == 0) {
                    tabList.add(TabBean(it.moduleName, true))
                } else {
                    tabList.add(TabBean(it.moduleName, false))
                }
            }
            // With no modules, the tabs, mTabList and mTabIndex keep their previous values.
            if (tabList.isNotEmpty()) {
                mTabIndex = 0
                adapter?.mTabIndex = mTabIndex
                mTabList = tabList
                initTabLayout()
                //自动跳转首个
                findViewById<KDTabLayout>(R.id.tabLayout).setCurrentItem(0, false)
            }
            // If there are no modules, setList is not called and the adapter keeps its current
            // rows.
            if (it.t_CourseList_app.isNullOrEmpty().not()) {
                adapter?.setList(it.t_CourseList_app[0].t_CourseInfoList_app)
            }

        }
    }

    /**
     * 获取列表数据
     */
    fun getList(page: Int) {
        // Results are not returned here; they come back through the learnReport2LiveData observer
        // in initData.
        viewModel.getLearnReport2(LearnReportRequest2(""))
    }

    /**
     * 1 means reload the list on the next onResume. It starts at 1 so the first resume loads data,
     * and the item click handler rewrites it before opening a report.
     */
    var startLiveRoomTag = 1

    override fun onResume() {
        super.onResume()
        if (startLiveRoomTag == 1) {
            getList(1)
        }
    }

    fun initRefresh() {
        //刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The refresh spinner is closed at once rather than when the response arrives.
            it.finishRefresh()
            getList(1)
        }
    }

    private fun initTabLayout() {
        findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(0)


        // A new tab adapter is set on every response, so the tabs always match the current
        // mTabList.
        findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(object : KDTabAdapter() {

            override fun createTab(position: Int): KDTab {
                KDColorClipTextTab(
                    this@StudyReportListActivity2,
                    mTabList[position].title
                ).run tab@{
                    setHorizontalPadding(DensityUtils.px2dp(this.getContext().getResources().getDimension(R.dimen.sw_10)));
                    setSelectedTextSize(DensityUtils.px2dp(this.getContext().getResources().getDimension(R.dimen.sw_14)))
                    setNormalTextSize(DensityUtils.px2dp(this.getContext().getResources().getDimension(R.dimen.sw_14)))
                    setSelectedTextColor(Color.parseColor("#5699ff"))
                    setNormalTextColor(Color.parseColor("#b1b1b1"))
                    // Clicks before any data has loaded are ignored; otherwise the tab moves and
                    // the list switches to that module's courses.
                    setOnClickListener {
                        if (viewModel.learnReport2LiveData.value != null) {
                            mTabIndex = position
                            adapter?.mTabIndex = mTabIndex
                            this@StudyReportListActivity2.findViewById<KDTabLayout>(R.id.tabLayout).let { tab ->
                                tab.setCurrentItem(position)
                            }

                            adapter?.setList(viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app)
                        }

                    }
                    return this
                }
            }

            // Start and end colours are the same, so the indicator is a solid bar of fixed width.
            override fun createIndicator(): KDTabIndicator {
                findViewById<KDTabLayout>(R.id.tabLayout).let { tab ->
                    KDRecIndicator(tab).run indic@{
                        this.setIndicatorHeight(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3)))
                        this.setStartColor(0xFF5699FF.toInt())
                        this.setEndColor(0xFF5699FF.toInt())
                        this.setCornerRadius(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2)))
                        this.setMarginBottom(DensityUtils.px2dp(this@StudyReportListActivity2.resources.getDimension(R.dimen.sw_10)))
                        this.setMode(1)
                        this.setIndicatorWidth(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36)))
                        this.setStartInterpolator(DecelerateInterpolator(2.0f));
                        this.setEndInterpolator(DecelerateInterpolator(2.0f));
                        return this
                    }
                }

            }

            // Tab count follows mTabList, so it must hold the same number of entries as
            // t_CourseList_app for the index lookups in the click handlers.
            override fun getTabCount(): Int {
                return mTabList.size
            }
        })
    }

    /**
     * 初始化列表
     */
    fun initRecycler() {
        adapter = StudyReportListAdapter2()

        // Marks the adapter as showing current reports rather than history.
        adapter?.mIsHistory = false
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无学习记录"
            )
        )
        // The checks ensure the module list and the selected module's course list are non-empty
        // before position indexes into them.
        adapter?.setOnItemClickListener { adapter, view, position ->

            if (viewModel.learnReport2LiveData.value != null
                && viewModel.learnReport2LiveData.value!!.t_CourseList_app.isNullOrEmpty().not()
                &&
                viewModel.learnReport2LiveData
                    .value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app.isNullOrEmpty().not()
            ) {
                val item: TCourseInfoAppX =
                    viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].t_CourseInfoList_app[position]
                var intent = Intent(this, StudyReportInfoActivity::class.java)
                // The detail screen is told this is the current, non-history report, so the
                // history date is empty, and gets the module name as its title.
                intent.putExtra("TCOURSE_INFO_APP", item as Parcelable)
                intent.putExtra("STUDY_REPORT_IS_HISTORY", false)
                intent.putExtra("STUDY_REPORT_HISTORY_DATE", "")
                intent.putExtra("STUDY_REPORT_TAB_INDEX", mTabIndex)
                intent.putExtra(
                    "STUDY_REPORT_TITLE",
                    viewModel.learnReport2LiveData.value!!.t_CourseList_app[mTabIndex].moduleName
                )
                //类型为"1"时返回本页后重新加载列表
                if (viewModel.learnReport2LiveData.value!!
                        .t_CourseList_app[mTabIndex].t_CourseInfoList_app[position].type == "1"
                ) {
                    // A type of "1" makes onResume reload the list after returning; any other type
                    // leaves the list as it is.
                    startLiveRoomTag = 1
                } else {
                    startLiveRoomTag = 0
                }
                startActivity(intent)

            }


        }
    }

    override fun layoutId(): Int = R.layout.activity_study_list_report2


    /**
     * Only text_history_tip is handled; it opens the history report list, and every other id does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_history_tip -> {
                startActivity(Intent(this, StudyReportHistoryListActivity2::class.java))
            }
        }
    }
}
