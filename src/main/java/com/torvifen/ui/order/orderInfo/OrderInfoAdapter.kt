/*
 * Binds each top-level fee group of an order to a row that holds its own nested list of fee lines
 * and a subtotal. A group with no lines is hidden; otherwise a fresh OrderInfoItemAdapter receives
 * the lines together with the group's ftype.
 */
package com.torvifen.ui.order.orderInfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderInfoBinding
import com.torvifen.ui.order.bean.TPaidDetailsInfoApp
import com.torvifen.utils.NumUtils

class OrderInfoAdapter : BaseQuickAdapter<TPaidDetailsInfoApp, BaseDataBindingHolder<RvOrderInfoBinding>>(R.layout.rv_order_info) {

    override fun convert(holder: BaseDataBindingHolder<RvOrderInfoBinding>, item: TPaidDetailsInfoApp) {

        // Rows without a data binding are left unbound.
        val binding = holder.dataBinding ?: return
        val details = item.t_PaidDetailsOrderInfo_app

        // Visibility is set on both branches because recycled rows may have been hidden by an
        // earlier item.
        if (details.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE

            // A fresh nested adapter and layout manager are set up on every bind.
            val itemAdapter = OrderInfoItemAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = itemAdapter
            itemAdapter.setList(item.t_PaidDetailsOrderInfo_app, item.ftype)

            binding.tvFee.text = "￥" + NumUtils.getTwoDecimal(item.feeSubtotal)

        }


    }

}
