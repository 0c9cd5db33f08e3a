/*
 * Binds single fee lines with name, fee and paid amount. The colour of the paid amount comes from
 * the group's ftype, which the parent adapter passes in along with the list.
 */
package com.torvifen.ui.order.payable

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.order.bean.TPayableDetailsInfoAppX
import com.torvifen.utils.NumUtils

class PayableOrderItemAdapter : BaseQuickAdapter<TPayableDetailsInfoAppX, BaseViewHolder>(R.layout.rv_order_payable_item) {
    /**
     * Stays 1 until the two-argument setList supplies the group's type.
     */
    var ftype=1
    /**
     * This overload stores ftype alongside the list, because convert reads it for every row.
     */
    fun setList(list: Collection<TPayableDetailsInfoAppX>?,ftype: Int) {
        super.setList(list)
        this.ftype=ftype
    }

    override fun convert(holder: BaseViewHolder, item: TPayableDetailsInfoAppX) {
        val textView=holder.getView<TextView>(R.id.tv_pay_money)
        // For example, ftype 2 maps to color4dc656, while a type missing from the map, such as 0
        // or 5, falls back to colorff781c.
        textView.setTextColor(context.resources.getColor(
            type_color[ftype]?: R.color.colorff781c
        ))
        holder.setText(R.id.tv_type_name,item.feeType_Name)
        holder.setText(R.id.tv_fee,"￥"+NumUtils.getTwoDecimal(item.fee))
        holder.setText(R.id.tv_pay_money,"￥"+NumUtils.getTwoDecimal(item.payMoney))
    }
    companion object{
        // Text colour of the paid amount per fee type
        private val type_color= mapOf(1 to R.color.color5699ff, 2 to R.color.color4dc656, 3 to R.color.colorfe664b, 4 to R.color.colorff781c)
    }
}
