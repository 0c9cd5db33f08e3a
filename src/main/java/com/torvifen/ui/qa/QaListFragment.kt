/*
 * Shows one status page of the user's questions with pull-to-refresh and load-more. initView wires
 * the refresh controls and the list, reads the status filter into the shared request, and observes
 * the view model's list LiveData. It then fetches the first page. getList sends the current page
 * number through the request, and results come back only through the observer. Tapping a row opens
 * a web page for that question.
 */
package com.torvifen.ui.qa

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.qa.adapter.QaListAdapter
import com.torvifen.ui.qa.bean.QaListRequest
import com.torvifen.utils.DataBeanUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class QaListFragment constructor(var eQStatus: Int = 0) :
    BaseFragment<HomeViewModel, ViewDataBinding>() {
    // Kept in the arguments so a fragment the system restores keeps its own status.
    init {
        arguments = Bundle().apply { putInt("eQStatus", eQStatus) }
    }
    /**
     * Recreated in initRecycler. The observer and the click handler reach the rows through it.
     */
    var adapter: QaListAdapter? = null
    /**
     * One request object is reused for every fetch; getList only changes its page.
     */
    var request = QaListRequest()
    /**
     * The page cursor: a refresh resets it to 1, and load-more increments it.
     */
    var page = 1
    override fun layoutId(): Int {
        return R.layout.layout_recyclerview_refresh
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRefresh()
        initRecycler()
        // The filter is taken from the arguments rather than the constructor field.
        eQStatus = requireArguments().getInt("eQStatus")
        request.eqStatus = eQStatus
        // Page 1 (the first load or a refresh) replaces the shown rows; later pages are appended.
        // The tab count is the number of rows in this response.
        viewModel.myExamQuestionsListLiveData.observe(this) {
            if (page == 1) adapter?.setList(it) else adapter?.addData(it)
            (activity as QaListActivity?)?.initTab(eQStatus, it.size)
        }
        getList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    fun initRecycler() {
        adapter = QaListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.empty_live_calendar,
                "暂无答疑",
                requireContext().resources.getDimension(R.dimen.sw_10)
            )
        )
        // Builds the page URL from the base URL, the person token and the tapped row's eqId. It
        // then opens it in WebViewActivity under the "我的答疑" title.
        adapter?.setOnItemClickListener { adap, view, i ->
            var url =
                ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/examQuestions/exquestionsAnalysis"
            url += "?personToken=" + DataBeanUtils.getPersonId()
            url += "&eqId=" + adapter!!.data[i].eqId
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, "我的答疑")
            intent.putExtra(WebViewActivity.EXTRAS_URL, url)
            context?.startActivity(intent)
        }
    }

    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The spinner is closed before the new data arrives.
            it.finishRefresh()
            page = 1
            getList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            // The cursor is advanced first, so the request asks for the next page, and the
            // observer appends those rows.
            page++
            getList()
            // Load-more is ended right after the request starts, without waiting for the result.
            it.finishLoadMore()
        }
    }

    fun getList() {
        request.page = page
        viewModel.MyExamQuestionsList(request)
    }
}
