/*
 * Shows the live course home page: a paged list of live sessions fed by LiveViewModel, a search
 * entry, shortcut tiles that open course, live and playback lists, and a scan tile. initView wires
 * the parts in a fixed order, because the observer that initData registers writes into the adapter
 * that initRecycler creates. Requests go out through getList on resume, on pull-to-refresh and on
 * load-more. Replies come back only through the liveDataLiveList2 observer, which uses
 * viewModel.liveIndex to choose between replacing and appending rows.
 */
package com.torvifen.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.live.LiveListAdapter2
import com.torvifen.ui.live.course.LiveCourseListActivity
import com.torvifen.ui.live.course.LiveCourseListSearchActivity
import com.torvifen.ui.live.entity.GetLiveListRequest
import com.torvifen.ui.live.entity.GetLiveListResult
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.LivePlaybackAcitivty
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.ui.newai.NewLiveActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class Page2Fragment : BaseFragment<LiveViewModel, ViewDataBinding>() {

    /**
     * Set in initRecycler; the observer in initData and the item click listener read it, so any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LiveListAdapter2

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // When the registered-user check returns true, the scan tile layout23 is hidden; initClick
        // still attaches its listener, but a gone view cannot be tapped.
        if (DataBeanUtils.getUserTypeRegister()){
            requireView().findViewById<ConstraintLayout>(R.id.layout23).visibility=View.GONE
        }
        initRecycler()
        initClick()
        initRefresh()
        initData()

    }

    fun initRecycler() {
        adapter = LiveListAdapter2()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // An empty list shows this placeholder inside the recycler, for example when the first
        // page comes back with no rows.
        adapter.setEmptyView(EmptyViewUtils.emptyView(
            requireView().findViewById<RecyclerView>(R.id.recyclerView),
            R.mipmap.empty_live_calendar,
            "暂无更多课程",
            requireContext().resources.getDimension(R.dimen.sw_10)
        ))
        // Dispatch on liveType: "1" opens the ClassIn player, "3" opens nothing, and "2" or any
        // other value opens the Polyv player. The casts assume every row is a GetLiveListResult
        // and the host is an Activity.
        adapter.setOnItemClickListener { adapter, view, position ->
            var result = adapter.data[position] as GetLiveListResult
            if (result.liveType.equals("1")) {
                LiveWebActivityUtils.startClassIn(context as Activity, result.liveUrl, result.className)
            } else if (result.liveType.equals("2")) {
                LiveWebActivityUtils.startPolyv(context as Activity, result.liveUrl, result.className)
            } else if (result.liveType.equals("3")) {
                // type 3 opens nothing
            } else{
                LiveWebActivityUtils.startPolyv(context as Activity, result.liveUrl, result.className)
            }

        }
    }

    fun initData() {
        viewModel.liveDataLiveList2.observe(viewLifecycleOwner) {
            // Page 1 replaces all rows, so a refresh or resume drops earlier pages. Later pages
            // are appended, and a null or empty later page is ignored so the current list stays as
            // it is.
            if (viewModel.liveIndex == 1) {
                adapter.setList(it)
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addList(it)
                }
            }
        }
    }

    fun initClick() {
        // The search screen receives LIVE_PAGE_TYPE "1" as a string extra.
        requireView().findViewById<AppCompatTextView>(R.id.et_seach).setOnClickListener {
            startActivity(Intent(context, LiveCourseListSearchActivity::class.java).also {
                it.putExtra(
                    "LIVE_PAGE_TYPE", "1"
                )
            })
        }
        // Tiles layout1 and layout2 open the same LiveCourseListActivity and differ only in the
        // START_TYPE extra; layout3 to layout5 do the same with LivePlaybackAcitivty.
        requireView().findViewById<ConstraintLayout>(R.id.layout1).setOnClickListener {
            // Each tile returns early when ClickUtils.canClick() is false, so a rejected tap
            // starts nothing.
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, LiveCourseListActivity::class.java).also {
                it.putExtra(
                    LiveCourseListActivity.START_TYPE,
                    LiveCourseListActivity.START_TYPE_COURSE
                )
            })
        }

        requireView().findViewById<ConstraintLayout>(R.id.layout2).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, LiveCourseListActivity::class.java).also {
                it.putExtra(
                    LiveCourseListActivity.START_TYPE,
                    LiveCourseListActivity.START_TYPE_LIVE
                )
            })
        }

        requireView().findViewById<ConstraintLayout>(R.id.layout3).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, LivePlaybackAcitivty::class.java).also {
                it.putExtra(
                    LivePlaybackAcitivty.START_TYPE,
                    LivePlaybackAcitivty.START_TYPE_PLAYBACK
                )
            })
        }

        requireView().findViewById<ConstraintLayout>(R.id.layout4).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, LivePlaybackAcitivty::class.java).also {
                it.putExtra(
                    LivePlaybackAcitivty.START_TYPE,
                    LivePlaybackAcitivty.START_TYPE_MRYL
                )
            })
        }

        requireView().findViewById<ConstraintLayout>(R.id.layout5).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            startActivity(Intent(context, LivePlaybackAcitivty::class.java).also {
                it.putExtra(
                    LivePlaybackAcitivty.START_TYPE,
                    LivePlaybackAcitivty.START_TYPE_MNKS
                )
            })
        }
        // The host must be a NewLiveActivity; in any other activity the cast throws
        // ClassCastException on tap.
        requireView().findViewById<ConstraintLayout>(R.id.layout23).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
          ((context as NewLiveActivity).startScan())
        }
    }

    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // The spinner closes before the request is sent, so it never waits for the reply;
                // new rows arrive later through the observer in initData.
                it.finishRefresh()
                getList(1)
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Asks for the page after viewModel.liveIndex, for example liveIndex 2 requests page
            // 3. finishLoadMore runs as soon as the request is issued, not when data arrives.
            getList(viewModel.liveIndex + 1)
            it.finishLoadMore()
        }
    }


    /**
     * Builds a request for the given page with page size "15" and an empty first field. It only
     * triggers the view model, and the result returns through liveDataLiveList2.
     */
    fun getList(index: Int) {
        var request: GetLiveListRequest = GetLiveListRequest(
            "", index, "15"
        )
        viewModel.getLiveList2(request)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, which replaces the list and discards any appended
        // pages.
        getList(1)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_page2
    }
}
