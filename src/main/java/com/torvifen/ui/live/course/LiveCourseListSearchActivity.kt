/*
 * Searches and lists live courses page by page, and opens a detail screen or a web player when a
 * row is tapped. Every load goes through getList, which sends the current keyword, a page number,
 * a page size of 15 and pageType to LiveViewModel. Results arrive through
 * liveDataGetOnliveMealList, observed in initData. The observer reads the view model's
 * liveMealListIndex to decide whether to replace the list or append to it.
 */
package com.torvifen.ui.live.course

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.entity.getOnliveMealListRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.info.LivePlaybackInfoActivity
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.utils.ClickUtils
import kotlinx.android.synthetic.main.activity_live_course_list_search.*

class LiveCourseListSearchActivity : BaseActivity<LiveViewModel, ViewDataBinding>() ,View.OnClickListener {
    // Set from the LIVE_PAGE_TYPE extra. "1" gives the all-courses title and any other value gives
    // the playback title; the value is also sent with every list request.
    var pageType = "1"
    // Changes only when the search field is submitted or iv_x is tapped, so refresh and load-more
    // keep using the last submitted keyword.
    var keyValue :String = ""
    var adapter :LiveCourseListAdapter? = null

    override fun layoutId(): Int = R.layout.activity_live_course_list_search

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        initRecycler()
        initRefresh()
        // Any editor action, not only the search key, submits the current text and restarts from
        // page 1. Returning true consumes the event.
        et_seach.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            keyValue = "${et_seach.text}"
            getList(1)
            true
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return to this screen, so the list reloads from page 1
        // each time.
        getList(1)
    }

    fun initRefresh() {
        refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            getList(1)
        }
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            // The next page number comes from the view model's liveMealListIndex: if it is 2, this
            // asks for page 3.
            getList(viewModel.liveMealListIndex + 1)
            it.finishLoadMore()
        }
    }

    fun initRecycler() {
        adapter = LiveCourseListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                recyclerView,
                R.mipmap.empty_live_calendar,
                "暂无更多课程",
                resources.getDimension(R.dimen.sw_10)
            )
        )

        adapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as TOnliveMealApp
            // liveType "1" and "3" open the playback detail screen. "3" always passes "1" as the
            // page type, while "1" passes this screen's pageType. "2" and any other value open
            // liveUrl through LiveWebActivityUtils.
            if (bean.liveType == "1" ) {
                val intent = Intent(this, LivePlaybackInfoActivity::class.java)
                intent.putExtra("TITLE", bean.mealName)
                intent.putExtra("LIVE_TYPE",bean.liveType)
                intent.putExtra("LIVE_PAGE_TYPE",pageType)
                intent.putExtra("LIVE_MEAL_GUID", if(bean.mealGuid == null) "" else bean.mealGuid)
                intent.putExtra("LIVE_CLASS_TYPE_ID", if(bean.classTypeID == null) "" else bean.classTypeID)
                startActivity(intent)
            }else if(bean.liveType=="2"){
                LiveWebActivityUtils.startPolyv(this,bean.liveUrl,bean.mealName)
            }else if(bean.liveType=="3"){
                val intent = Intent(this, LivePlaybackInfoActivity::class.java)
                intent.putExtra("TITLE", bean.mealName)
                intent.putExtra("LIVE_TYPE",bean.liveType)
                intent.putExtra("LIVE_PAGE_TYPE","1")
                intent.putExtra("LIVE_MEAL_GUID", if(bean.mealGuid == null) "" else bean.mealGuid)
                intent.putExtra("LIVE_CLASS_TYPE_ID", if(bean.classTypeID == null) "" else bean.classTypeID)
                startActivity(intent)
            }else {
                LiveWebActivityUtils.startPolyv(this,bean.liveUrl,bean.mealName)
            }

        }
    }

    fun getList(index: Int): Unit {
        val item = getOnliveMealListRequest(keyValue,index,"15",pageType)
        viewModel.getOnliveMealList(item)
    }

    fun initIntent() {
        // getStringExtra returns null when the extra is absent, and !! then throws, so every
        // caller must supply LIVE_PAGE_TYPE.
        pageType = intent.getStringExtra("LIVE_PAGE_TYPE")!!
        if (pageType == "1") {
            toolbar_title.text = "所有课程"
        }else{
            toolbar_title.text = "直播回放"
        }
    }

    fun initHead() {
        val item = cl.layoutParams as FrameLayout.LayoutParams
        item.topMargin = ConfigUtils.displayCutoutHeight + item.topMargin
        cl.layoutParams = item
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        viewModel.liveDataGetOnliveMealList.observe(this, Observer {
            // Page 1 replaces the adapter contents; any later page is appended.
            if ( viewModel.liveMealListIndex == 1){
                adapter?.setList(it.t_OnliveMealList_app)
            }else{
                adapter?.addList(it.t_OnliveMealList_app)
            }
        })
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        when (v?.id) {
            R.id.iv_x -> {
                // Clears the keyword without reloading; the list changes on the next submit,
                // refresh or resume.
                keyValue = ""
                et_seach.setText("")
            }
            R.id.tv_cancel -> finish()
        }
    }
}
