/*
 * Shows a paged list of live courses: it sends requests through LiveViewModel, observes
 * liveDataGetOnliveMealList, and either replaces or appends the adapter's rows depending on the
 * view model's current page index. Page 1 is reloaded on every onResume and on pull-to-refresh,
 * and load-more asks for the page after that index. Tapping a row opens LivePlaybackInfoActivity
 * or the Polyv web player, depending on the row's liveType.
 */
package com.torvifen.ui.live.course

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.entity.getOnliveMealListRequest
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.playback.info.LivePlaybackInfoActivity
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LiveCourseListFragment : BaseFragment<LiveViewModel,ViewDataBinding>() {
    var adapter: LiveCourseListAdapter? = null
    override fun layoutId(): Int {
        return R.layout.fragment_live_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // initRecycler must run before initData, because the observer writes through adapter?. and
        // would silently drop a result if the adapter did not exist yet.
        initRecycler()
        initData()
        initRefresh()
    }

    fun getList(page: Int) {
        val request =
            getOnliveMealListRequest("", page, "15", "1")
        viewModel.getOnliveMealList(request)
    }

    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The refresh indicator is closed right away rather than when the response arrives.
            it.finishRefresh()
            getList(1)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            //加载更多
            getList(viewModel.liveMealListIndex + 1)
            // Load-more is also marked finished immediately, without waiting for data or checking
            // for a last page.
            it.finishLoadMore()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, it reloads the first page, which the observer then uses
        // to replace the list.
        getList(1)
    }

    fun initData() {
        viewModel.liveDataGetOnliveMealList.observe(viewLifecycleOwner) {
            // The header shows the total row count in full-width parentheses, so a rowCount of 42
            // shows as （42）.
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = "（${it.rowCount}）"
            // Index 1 means the first page, so the rows are replaced; any other index appends, so
            // after page 2 arrives the list holds pages 1 and 2.
            if (viewModel.liveMealListIndex == 1) {
                adapter?.setList(it.t_OnliveMealList_app)
            } else {
                adapter?.addList(it.t_OnliveMealList_app)
            }
        }
    }

    fun initRecycler() {
        adapter = LiveCourseListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The empty view is shown by the adapter whenever its data list is empty.
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.empty_live_calendar,
                "暂无更多课程",
                (requireContext().resources.getDimension(R.dimen.sw_10))
            )
        )
        // Routing by liveType: "1" and "3" open LivePlaybackInfoActivity with identical extras,
        // while "2" and every other value, including null, open startPolyv with the live URL.
        adapter!!.setOnItemClickListener { quickAdapter, _, i ->
            val item = quickAdapter.data[i] as TOnliveMealApp
            //录播
            if (item.liveType == "1"){
                val intent = Intent(context, LivePlaybackInfoActivity::class.java)
                intent.putExtra("TITLE",item.mealName)
                intent.putExtra("LIVE_PAGE_TYPE","1")
                intent.putExtra("LIVE_TYPE",item.liveType?:"")
                // Null fields are sent as empty strings, so the receiving activity never gets a
                // null for these extras.
                intent.putExtra("LIVE_MEAL_GUID",item.mealGuid?:"")
                intent.putExtra("LIVE_CLASS_TYPE_ID",item.classTypeID?:"")
                startActivity(intent)
            }else if (item.liveType  == "2"){
                //直播
                LiveWebActivityUtils.startPolyv(context as Activity,item.liveUrl,item.mealName)
            }else if (item.liveType == "3"){
                //面授
                val intent = Intent(context, LivePlaybackInfoActivity::class.java)
                intent.putExtra("TITLE",item.mealName)
                intent.putExtra("LIVE_PAGE_TYPE","1")
                intent.putExtra("LIVE_TYPE",item.liveType?:"")
                intent.putExtra("LIVE_MEAL_GUID",item.mealGuid?:"")
                intent.putExtra("LIVE_CLASS_TYPE_ID",item.classTypeID?:"")
                startActivity(intent)
            } else{
                //默认走直播
                LiveWebActivityUtils.startPolyv(context as Activity,item.liveUrl,item.mealName)
            }
        }
    }
}
