/*
 * Shows the course tab's list of live broadcasts, with search, scan, pull-to-refresh and load-more
 * controls. initView builds the header, list, click handlers and refresh handlers before calling
 * initData. Each of these uses requireView(), so they rely on the fragment's view already
 * existing. Every list request goes through getList with a page number: 1 for the first load,
 * search, refresh and each resume, and one past viewModel.liveIndex for load-more. Tapping a row
 * opens the live page unless that broadcast has not started.
 */
package com.torvifen.ui.live

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.MainActivity
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.live.entity.LiveListResult
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.ui.live.webview.LiveWebActivityUtils
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LiveFragment : BaseFragment<LiveViewModel, ViewDataBinding>() {

    /**
     * Being lateinit, reading it before initRecyclerView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter:LiveListAdapter
    override fun layoutId(): Int {
        return R.layout.fragment_live
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initHead()
        initRecyclerView()
        initClick()
        initRefresh()
        initData()
    }

    fun initHead(){
        requireView().findViewById<TextView>(R.id.toolbar_title).text = "课程"
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).visibility = View.GONE
        val params = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as LinearLayout.LayoutParams
        // Adds the display cutout height so the toolbar clears it; the cast needs the toolbar's
        // parent to be a LinearLayout.
        params.topMargin = params.topMargin + ConfigUtils.displayCutoutHeight
        requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams = params
    }
    fun initRecyclerView() {
        adapter = LiveListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setEmptyView(EmptyViewUtils.emptyView(
            requireView().findViewById<RecyclerView>(R.id.recyclerView),
            R.mipmap.bg_empty_live,
            "暂无课程",
            requireContext().resources.getDimension(R.dimen.sw_10)
        ))
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as LiveListResult
            // isLive 0 means not started: a toast is shown and nothing opens. Any other value
            // hands the row's liveUrl and liveName to LiveWebActivityUtils.startPolyv, which needs
            // the fragment's context to be an Activity.
            if(data.isLive==0){
                ToastHelper.showToast("所选直播未开播，请选择其他直播")
                return@setOnItemClickListener
            }
            LiveWebActivityUtils.startPolyv(context as Activity,data.liveUrl,data.liveName)
        }
    }

    fun initData(){
        getList(1)
    }

    fun initClick(){
        requireView().findViewById<AppCompatTextView>(R.id.text_seach).setOnClickListener {
            // canClick throttles repeated taps on both search and scan.
            if (!ClickUtils.canClick()) return@setOnClickListener
            getList(1)
        }
        // Scanning is delegated to the host, so the fragment must sit in MainActivity or the cast
        // throws.
        requireView().findViewById<AppCompatImageView>(R.id.iv_scamer).setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            (context as MainActivity).startScan()
        }
    }
    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            it.finishRefresh()
            getList(1)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // Unlike DayTestActivity, the next page is requested before the load-more indicator is
            // closed.
            getList(viewModel.liveIndex+1)
            it.finishLoadMore()
        }
    }

    fun getList(page:Int){
    }

    override fun onResume() {
        super.onResume()
        getList(1)
    }

}
