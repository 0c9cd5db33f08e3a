/*
 * Shows a course's teaching materials as tabs of file types, with each tab listing its files. The
 * TExamCourse from the "data" extra supplies the studentCourseID for the HomeViewModel request.
 * The observed result is stored in list and turned into tabs by showTab. On first load, and when a
 * tab is tapped, showList puts that group's FileList into the adapter. Pull-to-refresh repeats the
 * request, and tapping a row hands its fileUrl to the system as a VIEW intent.
 */
package com.torvifen.ui.home.pdfList

import android.graphics.Color
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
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
import com.torvifen.common.utils.ToastUtils
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.home.entity.NewGetFilesResult
import com.torvifen.ui.home.entity.TExamCourse
import com.torvifen.ui.home.entity.getTeachingMaterialsListRequest
import com.torvifen.ui.home.entity.getTeachingMaterialsListResult
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class HomePagePdfListActivity : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {
    /**
     * Set from the launching intent in initIntent; getList_2 dereferences it and its
     * studentCourseID with !!, so a missing extra or ID throws.
     */
    var data: TExamCourse? = null

    override fun layoutId(): Int = R.layout.activity_home_page_pdf_list

    /**
     * Every emission replaces list and rebuilds the tabs, so each refresh result shows the first
     * group's files again.
     */
    override fun initData() {
        getViewModel().getTeachingMaterialsListLiveData.observe(this) {
            list = it
            showTab()
        }

    }

    /**
     * Only starts the request; the result comes back through getTeachingMaterialsListLiveData,
     * observed in initData.
     */
    fun getList_2() {
        getViewModel().getTeachingMaterialsList(getTeachingMaterialsListRequest(
            data!!.studentCourseID!!))

    }

    /**
     * initIntent fills data and starts the first request; initRecyclerView creates the adapter
     * that showList later fills.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
    }

    fun initIntent() {
        data = intent.getSerializableExtra("data") as TExamCourse?
        getList_2()
    }

    fun initHead() {
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams
        layoutParams as FrameLayout.LayoutParams
        // Adds the display cutout height to the header's existing top margin; the cast assumes the
        // header's parent is a FrameLayout and throws otherwise.
        layoutParams.topMargin = ConfigUtils.displayCutoutHeight + layoutParams.topMargin
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_title).text = "电子资料"
    }


    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        adapter = HomePagePdfAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView),
            R.mipmap.bg_empty_course,
            "暂无数据",
            resources.getDimension(R.dimen.sw_10)))

        // Rows with a null or empty fileUrl only show a toast; others open the URL with an
        // ACTION_VIEW intent, leaving the choice of app to the system.
        adapter!!.setOnItemClickListener { adapter, _, position ->
            val it = adapter.data[position] as getTeachingMaterialsListResult

            if (it.fileUrl.isNullOrEmpty()) {
                ToastUtils.showToast("无可下载文件")
                return@setOnItemClickListener
            }

            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(it.fileUrl)
            startActivity(intent)
        }

    }

    /**
     * Does nothing until list is loaded; checkIndex is a tab position, which equals the index into
     * list because showTab builds one tab per entry in order.
     */
    fun showList(checkIndex: Int) {
        val list = this.list ?: return
        adapter?.setList(list[checkIndex].FileList)
    }

    /**
     * Null until initRecyclerView runs, which showList tolerates through the safe call.
     */
    var adapter: HomePagePdfAdapter? = null

    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner closes immediately, before the new request returns; fresh data arrives
            // later through the observer in initData.
            it.finishRefresh()
            getList_2()
        }
    }


    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        when (v!!.id) {
            else -> {

            }
        }
    }


    /**
     * One NewGetFilesResult per file type, as delivered by the view model; null until the first
     * result arrives.
     */
    var list: List<NewGetFilesResult>? = null

    var tabList = ArrayList<TabBean>()
    /**
     * A null or empty result only shows a toast and returns, so the previous tabs and rows stay in
     * place.
     */
    fun showTab() {
        if (list.isNullOrEmpty()) {
            ToastUtils.showToast("资料为空")
            return
        }
        // Without a zkResourceGuid the tab bar is hidden, but the tabs are still built and the
        // first group is still listed.
        if (TextUtils.isEmpty(data?.zkResourceGuid)) findViewById<KDTabLayout>(R.id.tabLayout).visibility = View.GONE

        // For three file types this yields three TabBeans with only the first flagged selected,
        // matching showList(0) at the end.
        tabList = ArrayList()
        tabList.add(TabBean(list!![0].FileTypeName, true))
        if (list!!.size > 1) {
            for (i in 1 until list!!.size) {
                tabList.add(TabBean(list!![i].FileTypeName, false))
            }
        }

        findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(2)
        findViewById<KDTabLayout>(R.id.tabLayout).contentAdapter =
            object : KDTabAdapter() {

                override fun getTabCount(): Int = tabList.size

                override fun createIndicator(): KDTabIndicator? {
                    val kdTabIndicator = findViewById<KDTabLayout>(R.id.tabLayout)
                    val kdRecIndicator = KDRecIndicator(kdTabIndicator)
                    // Each size is read from a dimen resource in pixels and converted with
                    // DensityUtils.px2dp before being set.
                    kdRecIndicator.indicatorHeight = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3))
                    kdRecIndicator.startColor = 0xff45EFCF.toInt()
                    kdRecIndicator.endColor = 0xff4BA4FE.toInt()
                    kdRecIndicator.marginBottom = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10))
                    kdRecIndicator.mode = 1
                    kdRecIndicator.indicatorWidth = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36))
                    kdRecIndicator.startInterpolator = DecelerateInterpolator(2F)
                    kdRecIndicator.endInterpolator = DecelerateInterpolator(2F)
                    return kdRecIndicator
                }

                // Each tab's click both moves the tab layout to its position and swaps the rows to
                // that group's files; position is captured separately for each tab.
                override fun createTab(position: Int): KDTab? {
                    val tab = KDColorClipTextTab(this@HomePagePdfListActivity, tabList[position].title)
                    tab.horizontalPadding = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10))
                    tab.selectedTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16))
                    tab.normalTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12))
                    tab.selectedTextColor = Color.parseColor("#2c2c2e")
                    tab.normalTextColor = Color.parseColor("#afafaf")
                    tab.setOnClickListener {
                        findViewById<KDTabLayout>(R.id.tabLayout).setCurrentItem(position)

                        showList(position)
                    }
                    return tab
                }
            }

        // Lists the first group's files so the rows match the tab flagged selected above.
        showList(0)
    }

}
