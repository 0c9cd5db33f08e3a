/*
 * Binds fee rows to the payable-item layout, showing the fee type name and two amounts formatted
 * by NumUtils.getTwoDecimal behind a yuan sign, with one row text colour picked by ftype.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.changeOrderMajor.entity.TStopStudyByZzyAndZcpNewMajorFeeInfoApp
import com.torvifen.utils.NumUtils

class ChangeMajorInfoNewOrderMsgAdapter: BaseQuickAdapter<TStopStudyByZzyAndZcpNewMajorFeeInfoApp, BaseViewHolder>(R.layout.rv_order_payable_item) {
    /**
     * Sets the colour of tv_pay_money on every row: 1, 2 and 3 each map to a fixed colour, and any
     * other value maps to colorff781c.
     */
    var ftype = 1
    override fun convert(holder: BaseViewHolder, item: TStopStudyByZzyAndZcpNewMajorFeeInfoApp) {
        var view = holder.getView<TextView>(R.id.tv_pay_money)
        view.setTextColor(context.resources.getColor(when(ftype){
            1 -> R.color.color5699ff
            2 -> R.color.color4dc656
            3 -> R.color.colorfe664b
            else -> R.color.colorff781c
        }))
        holder.setText(R.id.tv_type_name,item.feeType_Name)
        // tv_fee receives payMoney, while tv_pay_money on the next line receives costMoney.
        holder.setText(R.id.tv_fee,"￥"+NumUtils.getTwoDecimal(item.payMoney))
        holder.setText(R.id.tv_pay_money,"￥"+NumUtils.getTwoDecimal(item.costMoney))
    }
    fun setList(list: MutableCollection<TStopStudyByZzyAndZcpNewMajorFeeInfoApp>,ftype:Int){
        super.setList(list)
        this.ftype = ftype

    }
}
