/*
 * Binds one fee group row, the middle level between a student summary and its individual fees. A
 * group with no items is hidden. Otherwise a fresh PayableOrderItemAdapter receives the group's
 * items together with ftype, so the item colours follow the group's type.
 */
package com.torvifen.ui.order.payable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOrderPayableBinding
import com.torvifen.ui.order.bean.TPayableDetailsInfoApp
import com.torvifen.utils.NumUtils

class PayableOrderAdapter: BaseQuickAdapter<TPayableDetailsInfoApp, BaseDataBindingHolder<RvOrderPayableBinding>>(R.layout.rv_order_payable) {
    override fun convert(holder: BaseDataBindingHolder<RvOrderPayableBinding>, item: TPayableDetailsInfoApp) {
        // With no data binding there is nothing to fill, so the row is left as is.
        holder.dataBinding?:return
        if(item.t_PayableDetailsInfoList_app.isNullOrEmpty()){
            // Visibility is set in both branches because a recycled holder may keep GONE from an
            // earlier empty group.
            holder.itemView.visibility= View.GONE
        }
        else{
            holder.itemView.visibility= View.VISIBLE
            // A new item adapter per bind keeps rows from a recycled holder from leaking into this
            // group.
            val itemAdapter= PayableOrderItemAdapter()
            holder.dataBinding!!.recyclerView.layoutManager= LinearLayoutManager(context)
            holder.dataBinding!!.recyclerView.adapter=itemAdapter
            itemAdapter.setList(item.t_PayableDetailsInfoList_app,item.ftype)
            // Subtotals go through NumUtils.getTwoDecimal and get a yuan sign.
            holder.dataBinding!!.tvFee.text="￥"+NumUtils.getTwoDecimal(item.feeSubtotal)
            holder.dataBinding!!.tvPayMoney.text="￥"+NumUtils.getTwoDecimal(item.payMoneySubtotal)
        }
    }

}
