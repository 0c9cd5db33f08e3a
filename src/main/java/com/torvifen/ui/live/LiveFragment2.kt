/*
 * Shows a teaching screen: a toolbar pushed below the display cutout, five shortcut tiles and a
 * search box that open course, live and playback activities, and a pull-to-refresh list of live
 * classes. Pages are requested through LiveViewModel.getLiveList2. Results come back through
 * liveDataLiveList2, whose observer either replaces or extends the adapter contents depending on
 * viewModel.liveIndex. initView wires everything once, and onResume asks for the first page again
 * each time the fragment resumes.
 */
package com.torvifen.ui.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.live.course.LiveCourseListActivity
import com.torvifen.ui.live.course.LiveCourseListSearchActivity
import com.torvifen.ui.live.entity.GetLiveListRequest
import com.torvifen.ui.live.entity.GetLiveListResult
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.LivePlaybackAcitivty
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.utils.ClickUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LiveFragment2 : BaseFragment<LiveViewModel, ViewDataBinding>() {

    /**
     * Created in initRecycler; the observer in initData writes to it, so it must be set before any
     * list result is delivered.
     */
    lateinit var adapter: LiveListAdapter2

    override fun layoutId() = R.layout.fragment_live2

    /**
     * initRecycler must run before initData, because the observer uses the lateinit adapter and
     * would throw if it were still unset.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initHead()
        initRecycler()
        initClick()
        initRefresh()
        initData()
    }

    fun initHead() {
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "教学"
        // The cast requires the toolbar's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        val params: LinearLayout.LayoutParams =
            requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams
        // Adds the cutout height to the margin from the layout, e.g. a cutout of 30 and a layout
        // margin of 8 gives 38; calling initHead again would add it a second time.
        params.topMargin = ConfigUtils.displayCutoutHeight + params.topMargin
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = params
    }

    fun initRecycler() {
        adapter = LiveListAdapter2()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The adapter shows this view whenever its data list is empty.
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.empty_live_calendar,"暂无更多课程",requireContext().resources.getDimension(R.dimen.sw_10)))
        // The lambda's adapter parameter shadows the field; position indexes its data list, which
        // holds GetLiveListResult items.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as GetLiveListResult
            when (item.liveType) {
                //直播类型：1:ClassIn，2:保利威，3:面授课程
                "1" -> {
                    // The cast assumes the fragment's context is an Activity; the launcher gets
                    // the tapped item's URL and class name.
                    LiveWebActivityUtils.startClassIn(context as Activity, item.liveUrl,item.className)
                }
                "2" -> {
                    LiveWebActivityUtils.startPolyv(context as Activity, item.liveUrl,item.className)
                }
                "3" -> {
                    // 面授课程不跳转
                }
                else -> {
                    // Unknown or missing liveType values fall back to the same Polyv launcher as
                    // type "2".
                    LiveWebActivityUtils.startPolyv(context as Activity, item.liveUrl,item.className)
                }
            }
        }
    }

    fun initData() {
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is at
        // least started.
        viewModel.liveDataLiveList2.observe(this) {
            // Page 1 replaces the whole list, so an empty first page clears it; later pages append
            // only non-empty results, so an empty page leaves the rows as they are.
            if (viewModel.liveIndex == 1) {
                adapter.setList(it)
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addList(it)
                }
            }
        }
    }

    /**
     * Tiles 1 and 2 open LiveCourseListActivity and tiles 3 to 5 open LivePlaybackAcitivty,
     * differing only in the START_TYPE extra; each returns early when ClickUtils.canClick() is
     * false.
     */
    fun initClick() {
        requireView().findViewById<ConstraintLayout>(R.id.layout1).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val intent = Intent(context, LiveCourseListActivity::class.java)
            intent.putExtra(LiveCourseListActivity.START_TYPE, LiveCourseListActivity.START_TYPE_COURSE)
            startActivity(intent)
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout2).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val intent = Intent(context, LiveCourseListActivity::class.java)
            intent.putExtra(LiveCourseListActivity.START_TYPE, LiveCourseListActivity.START_TYPE_LIVE)
            startActivity(intent)
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout3).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val intent = Intent(context, LivePlaybackAcitivty::class.java)
            intent.putExtra(LivePlaybackAcitivty.START_TYPE, LivePlaybackAcitivty.START_TYPE_PLAYBACK)
            startActivity(intent)
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout4).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val intent = Intent(context, LivePlaybackAcitivty::class.java)
            intent.putExtra(LivePlaybackAcitivty.START_TYPE, LivePlaybackAcitivty.START_TYPE_MRYL)
            startActivity(intent)
        }
        requireView().findViewById<ConstraintLayout>(R.id.layout5).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            val intent = Intent(context, LivePlaybackAcitivty::class.java)
            intent.putExtra(LivePlaybackAcitivty.START_TYPE, LivePlaybackAcitivty.START_TYPE_MNKS)
            startActivity(intent)
        }
        // Unlike the tiles, the search box has no ClickUtils.canClick() check; it passes
        // LIVE_PAGE_TYPE "1" to the search activity.
        requireView().findViewById<AppCompatTextView>(R.id.et_seach).setOnClickListener {
            val intent = Intent(context, LiveCourseListSearchActivity::class.java)
            intent.putExtra("LIVE_PAGE_TYPE","1")
            startActivity(intent)
        }
    }

    fun initRefresh() {
        // The refresh indicator is closed before the request is sent, so it never waits for the
        // data to arrive.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener { refreshLayout ->
                refreshLayout.finishRefresh()
                getList(1)
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(true)
        // Load-more asks for the page after viewModel.liveIndex, e.g. liveIndex 2 requests page 3;
        // the indicator closes right after the request is made.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            getList(viewModel.liveIndex + 1)
            it.finishLoadMore()
        }
    }

    /**
     * Builds the request from the page number plus the same fixed other arguments every time;
     * results arrive through the liveDataLiveList2 observer.
     */
    fun getList(page: Int){
        val request = GetLiveListRequest("", page, "15")
        viewModel.getLiveList2(request)
    }

    /**
     * Requests page 1 on every resume, so returning from a child activity reloads the list from
     * the first page.
     */
    override fun onResume() {
        super.onResume()
        getList(1)
    }
}
