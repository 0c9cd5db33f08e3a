/*
 * Lists the fee lines of one group inside a card, showing each line's fee type name, its fee and
 * its paid amount with a currency sign and two decimals. The paid amount is colored by the group's
 * ftype, which the outer adapter passes in through setList.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.changeOrderMajor.entity.TStopStudyByZzyAndZcpFeeInfoApp
import com.torvifen.utils.NumUtils

class ChangeMajorInfoOldOrderMsgItemAdapter :
    BaseQuickAdapter<TStopStudyByZzyAndZcpFeeInfoApp, BaseViewHolder>(R.layout.rv_order_payable_item) {

    /**
     * Stays "1" until setList is called. convert reads it for every row, so all rows of one list
     * share a color.
     */
    var ftype = "1"

    public fun setList(
        list: Collection<TStopStudyByZzyAndZcpFeeInfoApp>?,
        ftype: String,
    ) {
        super.setList(list)
        this.ftype = ftype
    }

    override fun convert(holder: BaseViewHolder, item: TStopStudyByZzyAndZcpFeeInfoApp) {

        val payMoneyTv = holder.getView<TextView>(R.id.tv_pay_money)

        // ftype "1" to "3" each map to their own color and any other value maps to the fourth,
        // matching the marker choice in ChangeMajorInfoOldOrderMsgAdapter.
        val color = when (ftype) {
            "1" -> R.color.color5699ff
            "2" -> R.color.color4dc656
            "3" -> R.color.colorfe664b
            else -> R.color.colorff781c
        }

        payMoneyTv.setTextColor(context.resources.getColor(color))

        holder.setText(
            R.id.tv_type_name,
            item.feeType_Name
        )
        holder.setText(
            R.id.tv_fee,
            "￥${NumUtils.getTwoDecimal(item.fee)}"
        )
        holder.setText(
            R.id.tv_pay_money,
            "￥${NumUtils.getTwoDecimal(item.payMoney)}"
        )

    }
}
