/*
 * Binds one card per TStopStudyByZzyAndZcpFeeApp group. A card hides itself when its fee list is
 * null or empty. Otherwise it hosts a nested ChangeMajorInfoOldOrderMsgItemAdapter that lists the
 * fees, plus a marker icon and label chosen from the group's ftype. The same ftype goes to the
 * nested adapter, so a card's marker and its amount colors come from one value.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvChangeMajorInfoOldOrderBinding
import com.torvifen.ui.changeOrderMajor.entity.TStopStudyByZzyAndZcpFeeApp

class ChangeMajorInfoOldOrderMsgAdapter :
    BaseQuickAdapter<TStopStudyByZzyAndZcpFeeApp, BaseDataBindingHolder<RvChangeMajorInfoOldOrderBinding>>(
        R.layout.rv_change_major_info_old_order
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<RvChangeMajorInfoOldOrderBinding>,
        item: TStopStudyByZzyAndZcpFeeApp,
    ) {
        val viewBinding = holder.dataBinding ?: return

        val oldOrderList = item.t_StopStudyByZzyAndZcpFeeInfo_app

        // Visibility is set in both branches because holders are recycled, so a card hidden for an
        // empty group must be shown again when it is rebound to a non-empty one.
        if (oldOrderList.isNullOrEmpty()) {
            holder.itemView.isVisible = false
            return
        } else {
            holder.itemView.isVisible = true
        }
        // A fresh nested adapter and layout manager are attached on every bind, so no rows from
        // the item this holder showed before are carried over.
        val adapter = ChangeMajorInfoOldOrderMsgItemAdapter()

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = adapter

        adapter.setList(item.t_StopStudyByZzyAndZcpFeeInfo_app, item.ftype)

        // Types "1" to "3" each get their own marker, and any other value falls through to the
        // fourth.
        when (item.ftype) {
            "1" -> viewBinding.ivMarker.setImageResource(R.mipmap.ic_order_marker1)
            "2" -> viewBinding.ivMarker.setImageResource(R.mipmap.ic_order_marker2)
            "3" -> viewBinding.ivMarker.setImageResource(R.mipmap.ic_order_marker3)
            else -> viewBinding.ivMarker.setImageResource(R.mipmap.ic_order_marker4)
        }
        viewBinding.tvMarker.text = item.ftypeName

    }
}
