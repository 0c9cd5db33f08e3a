/*
 * Binds each PaidDetailsResult to an rv_receipt row. Fee and payMoney are formatted by
 * NumUtils.getTwoDecimal and prefixed with a currency sign, while the order number and dates are
 * shown as given.
 */
package com.torvifen.ui.order.allOrder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvReceiptBinding
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.utils.NumUtils

class ReceiptAdapter: BaseQuickAdapter<PaidDetailsResult, BaseDataBindingHolder<RvReceiptBinding>>(R.layout.rv_receipt) {
    override fun convert(holder: BaseDataBindingHolder<RvReceiptBinding>, item: PaidDetailsResult) {
        val binding = holder.dataBinding as RvReceiptBinding
        binding.tvTitle.text = item.feeType_Names
        binding.tv1.text = "￥"+NumUtils.getTwoDecimal( item.fee)
        binding.tv2.text = item.orderNum
        binding.tv3.text = item.createDate
        binding.tv4.text = item.feeDate
        binding.tvCount.text = "￥"+ NumUtils.getTwoDecimal( item.payMoney)
        // Both branches set visibility because rows are reused. Otherwise a recycled row could
        // keep a pass icon from an earlier item whose orderStatus was 2.
        if(item.orderStatus==2){
            binding.ivPass.visibility = View.VISIBLE
        }else{
            binding.ivPass.visibility = View.GONE
        }
    }
}
