/*
 * Shows the pull-to-refresh payable list for request argument "0". In layout, adapter and flow it
 * matches the fragment that uses "1". initRecycler must run before initData, since the LiveData
 * observer pushes each result into adapter, which is null until then. Data is requested on every
 * onResume and on every pull. Responses arrive only through liveDataOrderPayableV2.
 */
package com.torvifen.ui.order.payable

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.order.bean.GetPayableDetailsV2Request
import com.torvifen.ui.order.net.OrderViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PayableOrderFragment: BaseFragment<OrderViewModel, ViewDataBinding>() {
    var adapter: PayableOrderAdapterV2?=null

    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
        initRefresh()
    }

    fun initRefresh() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // finishRefresh runs before the request is sent, so the spinner does not reflect the
            // network state.
            it.finishRefresh()
            val request = GetPayableDetailsV2Request("0")
            viewModel.getPayableDetailsV2(request)
        }
    }

    fun initData() {
        viewModel.liveDataOrderPayableV2.observe(this) {
            // The adapter's content is replaced wholesale by each emission.
            adapter?.setList(it)
        }
    }

    fun initRecycler() {
        adapter = PayableOrderAdapterV2()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(EmptyViewUtils.emptyView(requireView().findViewById<RecyclerView>(R.id.recyclerView),R.mipmap.bg_empty_course, "暂无数据"))

    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume refreshes the list each time the fragment becomes visible again.
        val request = GetPayableDetailsV2Request("0")
        viewModel.getPayableDetailsV2(request)
    }

    override fun layoutId(): Int=R.layout.fragment_order_payable

}
