/*
 * Shows a course's downloadable materials grouped into tabs, one tab per group from the view
 * model, with the selected group's files in a list. initView reads netCourseId from the intent and
 * sends the request. It then sets up pull-to-refresh and the adapter, and initData observes the
 * result LiveData. Each result replaces list and rebuilds the tabs through showTab, which then
 * lists group 0. Tapping a tab calls showList with its index, and tapping a row opens that file's
 * URL with a VIEW intent.
 */
package com.torvifen.ui.newai.pdfList

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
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
import com.torvifen.ui.home.entity.getTeachingMaterialsListRequest
import com.torvifen.ui.newai.net.NewViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class HomePagePdfListActivity : BaseActivity<NewViewModel, ViewDataBinding>(), View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.activity_home_page_pdf_list
    }

    var netCourseId: String = ""//网络课程id
    /**
     * Groups from the last response, in response order; this is null until the first result
     * arrives, and showList indexes it by tab position.
     */
    var list: List<NewGetFilesResult>? = null
    var adapter: HomePagePdfAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
    }

    fun initIntent() {
        // The !! makes a missing netCourseId extra throw here, so every caller must supply it; the
        // request also goes out before initRecyclerView has created the adapter.
        netCourseId = intent.getStringExtra("netCourseId")!!
        getList()
    }

    fun initHead() {
        // Adds ConfigUtils.displayCutoutHeight to the header's existing top margin so it sits
        // below the cutout; the cast requires the header's parent to be a FrameLayout.
        val layoutParams = (findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams)
        val funDis = ConfigUtils.displayCutoutHeight
        layoutParams.topMargin = layoutParams.topMargin.plus(funDis)
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.toolbar_title).text = "电子资料"
    }

    fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = HomePagePdfAdapter()
        recyclerView.adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.bg_empty_course, "暂无数据", this.resources.getDimension(R.dimen.sw_10)))
        this.adapter!!.setOnItemClickListener { adapter, _, position ->
            val item: getTeachingMaterialsListResult = adapter.data[position] as getTeachingMaterialsListResult
            // A row with an empty fileUrl only shows a toast; any other URL is handed to whichever
            // app handles ACTION_VIEW for it.
            if (item.fileUrl.isEmpty()) {
                ToastUtils.showToast("无可下载文件")
                return@setOnItemClickListener
            }
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val content_url: Uri = Uri.parse(item.fileUrl)
            intent.data = content_url
            this.startActivity(intent)
        }
    }

    fun initRefresh() {
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Stops the refresh animation at once instead of waiting for the response; the new
            // data reaches the screen through the observer in initData.
            it.finishRefresh();
            getList()
        }
    }

    override fun initData() {
        // Each emission rebuilds every tab, so a refresh also moves the selection back to the
        // first group.
        viewModel.getTeachingMaterialsListLiveData.observe(this) {
            this.list = it
            showTab()
        }
    }


    fun getList() {
        viewModel.getTeachingMaterialsList(getTeachingMaterialsListRequest(netCourseId))
    }

    fun showTab() {
        // With no groups, the tabs and the list keep whatever they showed before, and only a toast
        // appears.
        if (this.list == null || this.list?.isEmpty() == true ) {
            ToastUtils.showToast("资料为空")
            return
        }
        val tabLayout = findViewById<KDTabLayout>(R.id.tabLayout)
        // Unless the newType extra is true, the tab bar is hidden, but tabs are still built and
        // group 0 is still listed.
        if (!intent.getBooleanExtra("newType", false)) {
            tabLayout.visibility = View.GONE
        }
        // Builds one TabBean per group, and only the first is marked selected; for example, three
        // groups give titles g0 (selected), g1, g2.
        this.tabList = ArrayList()
        this.tabList.add(TabBean(this.list!![0].fileTypeName, true))
        if (list!!.size > 1)
            for (i in 1 until list!!.size)
                this.tabList.add(TabBean(this.list!![i].fileTypeName, false))
        tabLayout.setTabMode(2)
        tabLayout.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return tabList.size
            }

            override fun createTab(position: Int): KDTab {
                val tab = KDColorClipTextTab(this@HomePagePdfListActivity, tabList[position].title)
                tab.horizontalPadding = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10))
                tab.selectedTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_16))
                tab.normalTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_12))
                tab.selectedTextColor = Color.parseColor("#2c2c2e")
                tab.normalTextColor = Color.parseColor("#afafaf")
                // The click moves the selection and swaps in that group's files; position is the
                // tab index, which matches the index into list.
                tab.setOnClickListener {
                    findViewById<KDTabLayout>(R.id.tabLayout).setCurrentItem(position)
                    showList(position)

                }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(findViewById<KDTabLayout>(R.id.tabLayout))
                indicator.setIndicatorHeight(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3)))
                indicator.setStartColor(-12193841)
                indicator.setEndColor(-11819778)
                indicator.setMarginBottom(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10)))
                indicator.setMode(1)
                indicator.setIndicatorWidth(DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36)))
                indicator.setStartInterpolator(DecelerateInterpolator(2f))
                indicator.setEndInterpolator(DecelerateInterpolator(2f))
                return indicator
            }
        })
        // Starts on the first group to match the tab marked selected above.
        showList(0)
    }

    fun showList(checkIndex: Int) {
        // checkIndex must lie within list; callers pass only tab positions built from this same
        // list.
        if (this.list == null) return
        this.adapter?.setList(this.list?.get(checkIndex)!!.fileList)
    }


    /**
     * showTab fills this before setting the tab adapter, and getTabCount and createTab read it
     * from then on.
     */
    var tabList: ArrayList<TabBean> = ArrayList()

    override fun onClick(v: View) {
        if (!ClickUtils.canClick()) return
        when (v.id) {
        }
    }
}
