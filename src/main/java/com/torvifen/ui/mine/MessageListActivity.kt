/*
 * Shows a paged message list with an unread-count header, pull-to-refresh and load-more. Every
 * reload sets viewModel.pageIndex to 1 before requesting the first page, and the list observer
 * uses that index to choose between replacing and appending rows. Tapping a row reports it read,
 * marks it read locally and opens its redirect URL in WebViewActivity.
 */
package com.torvifen.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.mine.adapter.MessageListAdapter
import com.torvifen.ui.mine.api.MyViewModel

/**
 * 消息列表界面
 * */
class MessageListActivity : BaseActivity<MyViewModel, ViewDataBinding>() {
    var messageListAdapter: MessageListAdapter = MessageListAdapter();
    var headView: View? = null
    override fun layoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The spinner is hidden at once rather than after the data arrives.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            viewModel.pageIndex = 1
            viewModel.getFirstPageMessageList()
        }
        initRecyclerView()
        addHeadView()
        setTitleAndBack("我的消息")
        getFirstData()
    }

    override fun initData() {
        viewModel.liveDataMessageList.observe(this) {
            // A short page means no more data: with pageSize 10, a page of 7 ends load-more, while
            // a full page of 10 leaves it available.
            if (it.size < viewModel.pageSize) {
                messageListAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                messageListAdapter.loadMoreModule.loadMoreComplete()
            }
            // Page 1 replaces the list so a refresh drops old rows; later pages append.
            if (viewModel.pageIndex == 1) {
                messageListAdapter.setList(it)
            } else {
                messageListAdapter.addData(it!!)
            }
        }

        viewModel.liveDataMessageNumber.observe(this) {
            headView?.findViewById<TextView>(R.id.textView_number)?.text =
                "未读" + it.WDCount + "条消息";
        }
        // A second observer on the same LiveData reloads the first page whenever the unread count
        // changes.
        viewModel.liveDataMessageNumber.observe(this) {
            getFirstData()
        }
    }

    fun getFirstData() {
        viewModel.pageIndex = 1
        viewModel.getFirstPageMessageList()
    }

    /**
     * 初始化列表
     * */
    fun initRecyclerView() {
        // 准备工作，给 recyclerView 设置 Adapter 和 LayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        messageListAdapter.setEmptyView(
            EmptyViewUtils.emptyView(
                findViewById(R.id.recyclerView),
                R.mipmap.empty_message,
                "暂无消息"
            )
        );
        findViewById<RecyclerView>(R.id.recyclerView).adapter = messageListAdapter;
        // The next page is not requested automatically on reaching the end, and load-more stays
        // off when the first page does not fill the screen.
        messageListAdapter!!.loadMoreModule.isAutoLoadMore = false
        messageListAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        messageListAdapter!!.loadMoreModule.setOnLoadMoreListener {
            viewModel.getNextPageMessageList()
        }
        messageListAdapter!!.setOnItemClickListener { adapter, view, position ->//列表点击事件
            var item = messageListAdapter.getItem(position);//数据转换
            viewModel.messageUpdate(item.message_id);//发送已读消息给服务器
            // Marked read locally without waiting for the server's reply.
            item.statusID = "1";//修改已读
            // Row positions are offset by one for the header view, so data item 0 is row 1.
            messageListAdapter!!.notifyItemChanged(position + 1);//刷新列表界面
            //打开消息界面：网页地址和标题
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.EXTRAS_TITLE, item.messageTitle)
            intent.putExtra(WebViewActivity.EXTRAS_URL, item.redirectURL)
            startActivity(intent)

        }
    }

    /**
     * 添加头部控件
     * */
    fun addHeadView() {
        // Passing the parent supplies layout params, while attachToRoot false leaves attaching to
        // the adapter's header.
        headView = layoutInflater.inflate(
            R.layout.view_message_top,
            findViewById<RecyclerView>(R.id.recyclerView).parent as ViewGroup,
            false
        );
        headView?.findViewById<TextView?>(R.id.button_read)?.setOnClickListener {
            viewModel.messageUpdateAll()
        }
        messageListAdapter!!.addHeaderView(headView!!)
    }
}
