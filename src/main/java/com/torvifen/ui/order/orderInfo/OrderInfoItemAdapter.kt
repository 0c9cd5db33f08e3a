/*
 * Lists the individual fee lines of one group, showing name, fee and paid amount. The paid
 * amount's color comes from the ftype shared by the whole list.
 */
package com.torvifen.ui.order.orderInfo

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.order.bean.TPaidDetailsOrderInfoApp
import com.torvifen.utils.NumUtils

class OrderInfoItemAdapter : BaseQuickAdapter<TPaidDetailsOrderInfoApp, BaseViewHolder>(R.layout.rv_order_payable_item) {


    var ftype = 1

    /**
     * ftype is stored after the list is submitted; each convert reads the current value.
     */
    fun setList(list: Collection<TPaidDetailsOrderInfoApp>?, ftype: Int) {
        super.setList(list)
        this.ftype = ftype
    }

    override fun convert(holder: BaseViewHolder, item: TPaidDetailsOrderInfoApp) {

        // ftype 1, 2 and 3 each map to their own color, and every other value falls back to a
        // fourth.
        holder.getView<TextView>(R.id.tv_pay_money).setTextColor(
                context.resources.getColor(
                        when (ftype) {
                            1 -> R.color.color5699ff
                            2 -> R.color.color4dc656
                            3 -> R.color.colorfe664b
                            else-> R.color.colorff781c
                        }
                )
        )

        holder.setText(R.id.tv_type_name, item.feeType_Name)
        holder.setText(R.id.tv_fee, "￥" + NumUtils.getTwoDecimal(item.fee))
        holder.setText(R.id.tv_pay_money, "￥" + NumUtils.getTwoDecimal(item.payMoney))

    }


}
