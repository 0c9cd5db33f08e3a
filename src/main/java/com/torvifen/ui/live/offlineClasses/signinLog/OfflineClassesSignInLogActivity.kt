/*
 * Shows a paged list of sign-in log records under three filter tabs, with pull-to-refresh and
 * load-more. initView sets up the header, tabs, list and refresh layout in that order, and
 * initData registers the result observer before asking for page 1. A tab click or a refresh stores
 * the filter in mPageType and requests page 1 through getList. Load-more requests the page after
 * viewModel.getSignLogIndex. Results arrive through viewModel.liveDataGetSignLog, and the observer
 * replaces the list when getSignLogIndex is 1 and appends otherwise.
 */
package com.torvifen.ui.live.offlineClasses.signinLog

import android.graphics.Color
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.oldexam.utils.DensityUtils
import com.torvifen.ui.edu_admin.net.entity.TabBean
import com.torvifen.ui.live.entity.GetSignLogRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.widget.KDTabLayout.KDTabAdapter
import com.torvifen.widget.KDTabLayout.KDTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorClipTextTab

class OfflineClassesSignInLogActivity:
    BaseActivity<LiveViewModel, ViewDataBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_offline_classes_sign_in_log
    }
    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initTabLayout()
        initRecycler()
        initRefresh()
    }

    fun initHead() {
        // The cast assumes the header cl sits in a FrameLayout. Its top margin grows by
        // ConfigUtils.displayCutoutHeight, and assigning layoutParams back below makes the view
        // use the changed margin.
        var layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout .LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "签到日志"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    var mAdapter: OfflineClassSignInLogAdapter? = null
    fun initRecycler() {
        mAdapter = OfflineClassSignInLogAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The adapter shows this view whenever its data list is empty, for example when a filter
        // returns no records.
        mAdapter?.setEmptyView(EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.empty_message,"暂无更多日志",resources.getDimension(R.dimen.sw_10)))
        mAdapter!!.setOnItemClickListener { adapter, view, i ->

        }
    }

    /**
     * Sends the page index, the fixed string "15" and the current filter as a string, so with the
     * default filter page 1 becomes GetSignLogRequest(1, "15", "-1"). The response goes to the
     * observer in initData, not back to the caller.
     */
    fun getList(index:Int){
        var mGetSignLogRequest =  GetSignLogRequest(index,"15",mPageType.toString())
        viewModel.GetSignLog(mGetSignLogRequest)
    }

    var tabList = ArrayList<TabBean>()
    private fun initTabLayout() {
        // Only the first entry starts flagged true. The order of this list fixes each tab's
        // position, which must match the position-to-filter mapping in the click handler.
        tabList.add(TabBean("全部签到",true))
        tabList.add(TabBean("签到成功",false))
        tabList.add(TabBean("签到失败",false))

        findViewById<KDTabLayout>(R.id.tabLayout).setTabMode(2)
        findViewById<KDTabLayout>(R.id.tabLayout).setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount(): Int {
                return tabList?.size!!
            }

            override fun createTab(position: Int): KDTab {
                val tab =
                    KDColorClipTextTab(this@OfflineClassesSignInLogActivity, tabList!![position].title)
                // Pixel dimension resources are converted with DensityUtils.px2dp before being
                // given to the tab, here and in the indicator below.
                tab.horizontalPadding = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_10))
                tab.selectedTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_15))
                tab.normalTextSize = DensityUtils.px2dp(tab.context.resources.getDimension(R.dimen.sw_15))
                tab.selectedTextColor = Color.parseColor("#4988fd")
                tab.normalTextColor = Color.parseColor("#474747")
                tab.setOnClickListener {
                    findViewById<KDTabLayout>(R.id.tabLayout).setCurrentItem(position)
                    // Position 0 maps to PAGE_TYPE_默认_全部 (-1), 1 to PAGE_TYPE_已签到 (1) and 2 to
                    // PAGE_TYPE_签到失败 (2).
                    when(position){
                        0->{
                            mPageType = PAGE_TYPE_默认_全部
                        }
                        1->{
                            mPageType = PAGE_TYPE_已签到
                        }
                        2->{
                            mPageType = PAGE_TYPE_签到失败
                        }
                    }
                    // A new filter always restarts from page 1, so its rows replace the previous
                    // filter's rows instead of being added after them.
                    getList(1)
                }
                return tab
            }

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(findViewById<KDTabLayout>(R.id.tabLayout))
                indicator.indicatorHeight = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_3))
                indicator.startColor = -0xb67703
                indicator.endColor = -0xb67703
                indicator.cornerRadius = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_2))
                indicator.marginBottom = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_10))
                indicator.mode = 1
                indicator.indicatorWidth = DensityUtils.px2dp(resources.getDimension(R.dimen.sw_36))
                indicator.startInterpolator = DecelerateInterpolator(2f)
                indicator.endInterpolator = DecelerateInterpolator(2f)
                return indicator
            }
        })
    }

    var PAGE_TYPE_未签到 = 0
        private set
    val PAGE_TYPE_默认_全部 = -1
    val PAGE_TYPE_已签到 = 1
    val PAGE_TYPE_签到失败 = 2
    var mPageType = PAGE_TYPE_默认_全部

    fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The refresh spinner is closed at once rather than when the data arrives. The reload
            // itself always starts again from page 1.
            it.finishRefresh()
            getList(1)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Asks for the page one past viewModel.getSignLogIndex, for example 3 after 2. The
            // observer appends the result whenever getSignLogIndex is not 1.
            getList(viewModel.getSignLogIndex + 1)
            it.finishLoadMore()
        }
    }

    override fun initData() {
        viewModel.liveDataGetSignLog.observe(this) {
            // getSignLogIndex decides between replacing and appending. A page-1 result from a tab
            // switch or refresh clears the older rows, and any later page is added after them.
            if (viewModel.getSignLogIndex == 1) {
                mAdapter?.setList(it)
            } else {
                mAdapter?.addList(it)
            }
        }
        getList(1)
    }
}
