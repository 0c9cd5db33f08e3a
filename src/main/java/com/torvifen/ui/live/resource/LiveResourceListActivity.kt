/*
 * Shows the files attached to one live class and opens a file's URL in another app when its row is
 * tapped. initView sets up the header, reads the class guid and builds the refresh layout and
 * adapter. initData subscribes to LiveViewModel.liveDatagetClassFileUp and sends the first
 * request. Each response replaces the whole adapter list, and a pull to refresh repeats the same
 * request for the same guid.
 */
package com.torvifen.ui.live.resource

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.common.utils.ToastUtils
import com.torvifen.ui.live.entity.getClassFileUpRequest
import com.torvifen.ui.live.entity.getClassFileUpResult
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.utils.ClickUtils
import kotlinx.android.synthetic.main.activity_live_resource_list.*

/**
 *
 * 摘要：直播教案列表-更多资料
 * @Intent extra
 *    LIVE_CLASS_GUID - 直播课堂guid
 */
class LiveResourceListActivity : BaseActivity<LiveViewModel, ViewDataBinding>(),
    View.OnClickListener {

    val TAG = "LiveResourceListActivity"

    var classGuid = ""

    override fun layoutId(): Int {
        return R.layout.activity_live_resource_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
    }

    fun initIntent() {
        // The guid extra is required: the !! throws if the starting Intent lacks it, and every
        // later request sends this value.
        classGuid = intent.getStringExtra("LIVE_CLASS_GUID")!!
    }

    fun initHead() {
        val paramCL = cl.layoutParams as FrameLayout.LayoutParams
        // Pushes the header below the display cutout; for example, a cutout of 80 px and a margin
        // of 16 px give 96 px. The cast needs cl to sit in a FrameLayout.
        paramCL.topMargin = (ConfigUtils.displayCutoutHeight + paramCL.topMargin)
        cl.layoutParams = paramCL

        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
        toolbar_title.text = "资料列表"
    }


    fun initRefresh() {
        refreshLayout.setOnRefreshListener {
            // The spinner is closed at once rather than when data arrives; the list is updated
            // later by the observer in initData.
            it.finishRefresh()
            getList()
        }
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
        }
    }

    fun getList() {
        val request = getClassFileUpRequest(classGuid)
        viewModel.getClassFileUp(request)
    }

    override fun initData() {
        viewModel.liveDatagetClassFileUp.observe(this) {
            // Because of the ?., a response that arrives while mAdapter is still null is not
            // shown.
            mAdapter?.setList(it)
        }

        getList()
    }


    var mAdapter: LiveResourceAdapter? = null
    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = LiveResourceAdapter()
        recyclerView.adapter = mAdapter
        mAdapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                recyclerView,
                R.mipmap.bg_empty_course,
                "暂无数据",
                resources.getDimension(R.dimen.sw_10)
            )
        )

        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as getClassFileUpResult
            // Rows without a URL only show a toast. Otherwise the URL goes out as ACTION_VIEW for
            // another app to open or download, and startActivity throws ActivityNotFoundException
            // if no app accepts it.
            if (item.fileUrl.isNullOrEmpty()) {
                ToastUtils.showToast("无可下载文件")
            } else {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(item.fileUrl)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        //快速点击
        if (!ClickUtils.canClick())
            return
        when (v?.id) {
            com.edu.jgxl.R.id.iv_search -> {
                val intent = Intent(this, LiveResourceSearchListActivity::class.java)
                intent.putExtra("LIVE_CLASS_GUID", classGuid)
                startActivity(intent)
            }
        }
    }
}
