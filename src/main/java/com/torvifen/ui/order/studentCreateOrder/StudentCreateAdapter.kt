/*
 * Shows one fee group per row. A row whose detail list is null or empty is hidden. Otherwise its
 * details go to a nested StudentCreateItemAdapter along with the group's ftype, and the fee and
 * paid subtotals are shown with two decimals.
 */
package com.torvifen.ui.order.studentCreateOrder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderStudentCreateBinding
import com.torvifen.ui.order.bean.TPayableDetailsInfoApp
import com.torvifen.utils.NumUtils

class StudentCreateAdapter : BaseQuickAdapter<TPayableDetailsInfoApp, BaseDataBindingHolder<RvOrderStudentCreateBinding>>(R.layout.rv_order_student_create) {
    override fun convert(holder: BaseDataBindingHolder<RvOrderStudentCreateBinding>, item: TPayableDetailsInfoApp) {
        val binding = holder.dataBinding ?: return
        val dataBeans = item.t_PayableDetailsInfoList_app
        // Holders are reused, so visibility is set in both branches; otherwise a recycled row that
        // was hidden would stay hidden for a group that has details.
        if (dataBeans.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
        val adapter = StudentCreateItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(item.t_PayableDetailsInfoList_app, item.ftype)
        binding.tvFee.text = "￥${NumUtils.getTwoDecimal(item.feeSubtotal)}"
        binding.tvPayMoney.text = "￥${NumUtils.getTwoDecimal(item.payMoneySubtotal)}"
    }
}
