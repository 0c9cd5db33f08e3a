/*
 * Binds each notification to a card row showing its title and send time. Only the first row gets a
 * top margin, so the list begins below a gap while later cards sit flush against each other.
 */
package com.torvifen.ui.im.system_notification

import android.util.Log
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.im.entity.NotificationResult

class ListAdapter : BaseQuickAdapter<NotificationResult, BaseViewHolder>(R.layout.rv_student_notification_list) {
    var mActivity: NotificationListActivity? = null
    val TAG = "ListAdapter"
    override fun convert(holder: BaseViewHolder, item: NotificationResult) {
        holder.setText(com.edu.jgxl.R.id.tv_title, item.messageTitle)
            .setText(com.edu.jgxl.R.id.tv_time, item.sendTime)
        val card = holder.getView<CardView>(R.id.card_view)
        val layoutParams = card.layoutParams
        // The cast assumes the card's parent is a FrameLayout; any other parent type throws
        // ClassCastException here.
        var param = layoutParams as FrameLayout.LayoutParams
        // Rows are recycled, so both branches must set the margin. Without the reset to 0, a
        // holder that once showed row 0 would keep its gap when reused further down.
        if (getItemPosition(item) == 0) {
            Log.e(TAG, "convert: 111111111", )
            // getDimension returns pixels as a float; toInt truncates, so 42.75 becomes 42.
            param.topMargin = context.resources.getDimension(R.dimen.sw_16).toInt()
        } else {
            Log.e(TAG, "convert: 2222222222222", )
            param.topMargin = 0
        }
        // Reassigning the params is what makes the card pick up the new margin on its next layout.
        card.layoutParams = param
    }
}
