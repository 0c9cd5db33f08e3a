/*
 * Hosts the all-orders list: a RecyclerView fed by AllOrderAdapter inside a pull-to-refresh
 * layout, backed by OrderViewModel. Loading follows a request-and-observe pattern: getList asks
 * the view model for paid details, and the orderPaidLiveData observer replaces the adapter's data
 * when results arrive. The list reloads on every onResume and on each pull-down. After a delete,
 * the liveDataDeleteByOrderNum observer shows a toast and reloads. Row and button clicks open the
 * detail, receipt, proof or invoice screens, or request a delete.
 */
package com.torvifen.ui.order.allOrder

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.R
import com.torvifen.common.base.BaseFragment
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.order.bean.PaidDetailsRequest
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.bean.UpdateByOrderNumRequest
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.ui.order.orderInfo.OrderInfoActivity
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class AllOrderFragment : BaseFragment<OrderViewModel, ViewDataBinding>() {

    /**
     * Created in initRecycler; the observers reach it through a null-safe call.
     */
    var adapter: AllOrderAdapter? = null
    /**
     * initRecycler runs before initData so the adapter exists when an observer first delivers
     * data. All three steps use requireView, so the layout must already be inflated.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRecycler()
        initData()
        initRefresh()

    }

    fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            getList()
        })
    }

    fun getList() {
        // Nothing is returned here; the result reaches the list only through the orderPaidLiveData
        // observer set in initData.
        viewModel!!.getPaidDetails(PaidDetailsRequest(""))
    }

    fun initData() {
        val orderPaidLiveData = viewModel!!.orderPaidLiveData
        orderPaidLiveData.observe(viewLifecycleOwner, Observer({ list ->
            adapter?.setList(list)
        }))
        // Each emission, whatever its value, shows the toast and refetches the list, which then
        // arrives through orderPaidLiveData.
        viewModel!!.liveDataDeleteByOrderNum.observe(viewLifecycleOwner, Observer({
            ToastHelper.showToast("取消成功")
            getList()
        }))
    }

    private fun initRecycler() {
        adapter = AllOrderAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(
                requireView().findViewById<RecyclerView>(R.id.recyclerView),
                R.mipmap.bg_empty_course, "暂无数据"
            )
        )
        // Only views registered here trigger the child-click listener below. cl comes from the
        // com.edu.jgxl R class, the other ids from this app's R.
        adapter?.addChildClickViewIds(
            com.edu.jgxl.R.id.cl,
            R.id.btn_del,
            R.id.btn_invoice,
            R.id.btn_proof,
            R.id.btn_receipt,
            R.id.btn_pay
        )
        adapter?.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val paidDetailsResult: PaidDetailsResult =
                baseQuickAdapter.data.get(position) as PaidDetailsResult
            // When ClickUtils.canClick(2000) returns false the tap is ignored; the item lookup
            // above has already happened.
            if (!ClickUtils.canClick(2000)) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                // Tapping the row and tapping the pay button both open OrderInfoActivity with the
                // order number as ORDER_ID.
                com.edu.jgxl.R.id.cl -> {
                    val intent = Intent(context, OrderInfoActivity::class.java)
                    intent.putExtra("ORDER_ID", paidDetailsResult.orderNum)
                    startActivity(intent)
                }
                R.id.btn_pay -> {
                    val intent = Intent(context, OrderInfoActivity::class.java)
                    intent.putExtra("ORDER_ID", paidDetailsResult.orderNum)
                    startActivity(intent)
                }
                R.id.btn_receipt -> {
                    val intent: Intent
                    // When IsSplit is "0", only the single receiptUrl is passed. Otherwise the
                    // whole order goes to ReceiptListActivity as a Parcelable.
                    if (paidDetailsResult.IsSplit == "0") {
                        intent = Intent(context, ReceiptInfoActivity::class.java)
                        intent.putExtra("URL", paidDetailsResult.receiptUrl)
                        startActivity(intent)
                    } else {
                        intent = Intent(context, ReceiptListActivity::class.java)
                        // The cast throws ClassCastException unless PaidDetailsResult implements
                        // Parcelable. InvoiceActivity reads the same ORDER_ITEM key.
                        intent.putExtra("ORDER_ITEM", paidDetailsResult as Parcelable)
                        startActivity(intent)
                    }
                }
                R.id.btn_proof -> {
                    // STUDENT_FEE_TYPE and type are both sent as "2", along with the enroll_id and
                    // the order number.
                    val intent2 = Intent(context, ProofActivity2::class.java)
                    intent2.putExtra("STUDENT_FEE_TYPE", "2")
                    intent2.putExtra("ENROLL_ID", paidDetailsResult.enroll_id)
                    intent2.putExtra("ORDER_NUM", paidDetailsResult.orderNum)
                    intent2.putExtra("type", "2")
                    startActivity(intent2)
                }
                R.id.btn_invoice -> {
                    val intent3 = Intent(context, InvoiceActivity::class.java)
                    intent3.putExtra("ORDER_ITEM", paidDetailsResult as Parcelable)
                    startActivity(intent3)
                }
                R.id.btn_del -> {
                    // There is no confirmation step. The toast and reload come from the
                    // liveDataDeleteByOrderNum observer.
                    viewModel!!.DeleteByOrderNum(UpdateByOrderNumRequest(paidDetailsResult.orderNum))
                }
            }
        }
    }

    /**
     * Refetching on each resume means that returning from any screen opened above shows freshly
     * loaded orders.
     */
    override fun onResume() {
        super.onResume()
        getList()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_order_all
    }
}
