/*
 * Runs a keyword search over question-and-answer entries and lists the results with
 * pull-to-refresh and load-more paging. The editor action, refresh and load-more listeners change
 * the shared page field and then call getList, which copies page into the shared request and asks
 * HomeViewModel to fetch. Results come back through the LiveData observed in initData, which reads
 * the same page field to decide whether to replace or append. Tapping a row opens a web page for
 * that entry in WebViewActivity.
 */
package com.torvifen.ui.qa

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.home.net.HomeViewModel
import com.torvifen.ui.qa.adapter.QaListAdapter
import com.torvifen.ui.qa.bean.QaListRequest
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils
import kotlinx.android.synthetic.main.activity_live_course_list_search.*

class QaSearchActivity() : BaseActivity<HomeViewModel, ViewDataBinding>(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.activity_live_course_list_search

    // Shared filter object: eqStatus is set once in initView, keyword on each search, and page on
    // every getList call.
    var request = QaListRequest()

    var adapter: QaListAdapter? = null

    // One-based page number that the observer also reads, so after two load-mores it is 3 and the
    // third-page results are appended.
    var page: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
        initRefresh()

        // Every request sent from this screen carries eqStatus 0 along with the typed keyword.
        request.eqStatus = 0
        et_seach.hint =  "请输入关键字"
        // Any editor action id starts a search, and returning true consumes the action.
        et_seach.setOnEditorActionListener { _, _, _ ->
            request.keyword = et_seach.text.toString()
            // Resetting to 1 before fetching makes the observer replace the old results instead of
            // appending to them.
            page = 1
            getList()
            true
        }
    }

    override fun initData() {
        // A first-page emission replaces the adapter's whole list; later pages are appended.
        viewModel.myExamQuestionsListLiveData.observe(this) {
            if (page == 1) adapter?.setList(it) else it?.let { list -> adapter?.addData(list) }
        }
    }

    fun initHead() {
        // Push the header below the display cutout
        val param = cl.layoutParams as FrameLayout.LayoutParams
        // The cutout height is added to the margin from the layout, so a cutout of 24 and an
        // existing margin of 16 give 40.
        param.topMargin = ConfigUtils.displayCutoutHeight + param.topMargin
        cl.layoutParams = param

        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener{finish()}
        toolbar_title.text = "搜索答疑"
    }

    fun initRecycler() {
        adapter = QaListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(recyclerView, R.mipmap.empty_live_calendar,"暂无答疑",resources.getDimension(R.dimen.sw_10)))
        adapter?.setOnItemClickListener { adapt, view, position ->
            val url  = ConfigUtils.getBaseUrl() + "/H5OnlineSchool/#/pageStudy/pageDailyClassroom/examQuestions/exquestionsAnalysis"
            val url2  = "$url?personToken=${DataBeanUtils.personId}"
            val url3  = "$url2&eqId=${adapter!!.data[position].eqId}"
            val intent = Intent(
                this,
                WebViewActivity::class.java
            )
            intent.putExtra(
                WebViewActivity.EXTRAS_TITLE,
                "我的答疑"
            )
            intent.putExtra(WebViewActivity.EXTRAS_URL, url3)
            startActivity(intent)
        }
    }

    fun initRefresh() {
        refreshLayout.setOnRefreshListener {
            // The refresh indicator is closed at once, and the data arrives later through the
            // observer.
            it.finishRefresh()
            page = 1
            getList()
        }
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            // Incrementing first means a list showing page 1 requests page 2.
            page++
            getList()
            // The footer is closed as soon as the request is issued, and the appended rows arrive
            // through the observer.
            it.finishLoadMore()
        }
    }

    fun getList() {
        request.page = page
        viewModel.MyExamQuestionsList(request)
    }

    override fun onClick(v: View?) {
        // When ClickUtils.canClick() returns false, the click is dropped.
        if (!ClickUtils.canClick()) {
            return
        }
        when(v?.id) {
            // Clearing the text does not start a new search, so the current results stay on
            // screen.
            R.id.iv_x -> et_seach.setText("")
            R.id.tv_cancel -> finish()
        }
    }

}
