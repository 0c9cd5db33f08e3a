/*
 * Lists the payment receipts of one order and opens a chosen receipt in ReceiptInfoActivity.
 * initView sets up the header, then the RecyclerView and adapter, and only then reads the order
 * from the "ORDER_ITEM" parcelable extra and sends the first request. The order matters because
 * mAdapter is already set before any data can be requested. Results come from
 * OrderViewModel.getPaidDetails through orderPaidLiveData, which initData observes and pushes into
 * the adapter. getList runs again in every onResume, so the list is fetched again each time the
 * screen returns to the foreground.
 */
package com.torvifen.ui.order.allOrder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.order.bean.PaidDetailsRequest
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.utils.ClickUtils

/**
 * Description:所属订单付款凭证列表
 */
class ReceiptListActivity : BaseActivity<OrderViewModel, ViewDataBinding>(),
    View.OnClickListener {

    override fun layoutId(): Int {
        return R.layout.activity_receipt_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initRecycler()
        initIntent()

    }

    fun initHead() {
        //状态栏处理
        val layoutParams: FrameLayout.LayoutParams =
            findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "收款凭证"
    }

    lateinit var mPaidDetails: PaidDetailsResult
    fun initIntent() {
        // The order must arrive as a parcelable under "ORDER_ITEM", or !! throws. The lateinit
        // mPaidDetails must be set here before getList or onResume read it.
        mPaidDetails = intent.getParcelableExtra("ORDER_ITEM")!!
        getList()
    }

    fun getList() {
        // Only the order number is sent, and the response comes back through orderPaidLiveData
        // rather than as a return value.
        getViewModel().getPaidDetails(
            PaidDetailsRequest(mPaidDetails.orderNum)
        )
    }

    override fun onResume() {
        // Fetching again on each resume refreshes the list after coming back from
        // ReceiptInfoActivity or any other screen.
        super.onResume()
        getList()
    }

    var mAdapter: ReceiptAdapter? = null
    fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = ReceiptAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Only btn_receipt is registered as a child click target, so the child listener below
        // fires for that button alone.
        mAdapter!!.addChildClickViewIds(
            R.id.btn_receipt
        )
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (!ClickUtils.canClick()) {
                return@setOnItemChildClickListener
            }
            // Each row is read as a PaidDetailsResult. Its receiptUrl is passed under "URL", the
            // key that ReceiptInfoActivity reads with !!.
            val mData = adapter.data[position] as PaidDetailsResult
            when (view.id) {
                R.id.btn_receipt -> {
                    //查看凭证详情
                    val intent = Intent(this, ReceiptInfoActivity::class.java)
                    intent.putExtra("URL", mData.receiptUrl)
                    startActivity(intent)
                }
            }
        }
    }


    override fun initData() {
        // Each emission replaces the whole adapter list. mAdapter!! relies on initRecycler having
        // already run.
        getViewModel().orderPaidLiveData.observe(this) { it ->
            mAdapter!!.setList(it)
        }
    }


    override fun onClick(v: View?) {
    }
}
