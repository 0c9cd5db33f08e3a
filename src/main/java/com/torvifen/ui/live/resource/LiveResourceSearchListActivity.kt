/*
 * Lets the user filter one live class's file list by a keyword in the file name. It loads the full
 * list through LiveViewModel, as the list screen does. searchTitle4List then filters the
 * ViewModel's last value locally and puts the matches into the adapter without a new request.
 * Editor actions, the clear button and the cancel button drive the search, and any new response
 * from the ViewModel replaces the filtered rows with the full list again.
 */
package com.torvifen.ui.live.resource

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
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
import kotlinx.android.synthetic.main.activity_live_resource_search_list.*

/**
 *
 * 摘要：直播教案列表-更多资料-搜索
 * @Intent extra
 *    LIVE_CLASS_GUID - 直播课堂guid
 */
class LiveResourceSearchListActivity : BaseActivity<LiveViewModel, ViewDataBinding>(),
    View.OnClickListener {

    val TAG = "LiveResourceSearchListActivity"

    var classGuid = ""

    override fun layoutId(): Int {
        return R.layout.activity_live_resource_search_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
        initRefresh()
        initRecyclerView()
        //初始化编辑搜索
        et_seach.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Fires on any editor action, not only a search key, and returning true consumes the
            // action.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                searchTitle4List(et_seach.text.toString())
                return true
            }
        })

    }

    fun initIntent() {
        classGuid = intent.getStringExtra("LIVE_CLASS_GUID")!!
    }

    fun initHead() {
        val paramCL = cl.layoutParams as FrameLayout.LayoutParams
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
            it.finishRefresh()
            // A refresh reloads the full list, and the observer then shows every file again,
            // dropping the current filter.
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
            // The URL is handed to ACTION_VIEW as is. Rows with a null or empty URL get only the
            // toast.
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
            R.id.iv_x -> {
                et_seach.setText(
                    ""
                )
                // Filtering with an empty key restores the full list, because indexOf of an empty
                // string is 0 for every name.
                searchTitle4List("")
            }
            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    /**
     * 根据文件名关键字过滤列表
     */
    fun searchTitle4List(keyValue: String) {
        val searchList = ArrayList<getClassFileUpResult>()
        // Reads the last value held by the LiveData. If no response has come yet, it is null and
        // the adapter is set to an empty list.
        val liveRecords: List<getClassFileUpResult>? =
            viewModel.liveDatagetClassFileUp.value as List<getClassFileUpResult>?

        liveRecords?.forEach {
            //包含关键字
            if (it.fileName.indexOf(keyValue) > -1) {
                searchList.add(it)
            }
        }
        mAdapter?.setList(searchList)
    }
}
