/*
 * Fills one list row per refund entry with its fee type name, the amount paid and the amount
 * refunded.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.api.entity.TStudentRefundInfoApp

class ChangeOrderInfoAdapter : BaseQuickAdapter<TStudentRefundInfoApp, BaseViewHolder>(
    R.layout.rv_my_change_order_info, null
) {

    var TAG = "ChangeOrderInfoAdapter"

    override fun convert(holder: BaseViewHolder, item: TStudentRefundInfoApp) {

        holder.setText(R.id.text_card_title1, item.feeType_Name)
        // Adding the amount to an empty string turns it into a String, so the text overload of
        // setText is used.
        holder.setText(R.id.text_card_title2, "" + item.payMoney)
        holder.setText(R.id.text_card_title3, "" + item.refundMoney)

    }

}
