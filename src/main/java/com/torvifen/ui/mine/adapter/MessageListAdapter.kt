/*
 * Binds message records into item_message rows, showing the title, the send time and a read-state
 * label; LoadMoreModule turns on the library's paged loading for this adapter.
 */
package com.torvifen.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.mine.api.entity.MessageResult

class MessageListAdapter :
    BaseQuickAdapter<MessageResult, BaseViewHolder>(R.layout.item_message),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageResult) {

        var state = ""
        // Putting "1" first avoids calling equals on a null statusID. Only "1" counts as read;
        // null or any other value shows 未读 with the unread background.
        if ("1" == item.statusID) {
            state = "已读"
            holder.setBackgroundResource(R.id.textView_state, R.drawable.message_state_read)
        } else {
            state = "未读"
            holder.setBackgroundResource(R.id.textView_state, R.drawable.message_state_not_read)
        }
        holder.setText(R.id.textView_title, item.messageTitle)
            .setText(R.id.textView_time, item.sendTime)
            .setText(R.id.textView_state, state)
    }

}
