/*
 * Binds LiveListResult rows into rv_live_list cards: a rounded cover, title, teacher, room and
 * start date, plus a state badge. addList appends a further page to the existing data.
 */
package com.torvifen.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveListBinding
import com.torvifen.ui.live.entity.LiveListResult
import com.torvifen.utils.image.ImageLoadUtils

class LiveListAdapter : BaseQuickAdapter<LiveListResult, BaseDataBindingHolder<RvLiveListBinding>>(
    R.layout.rv_live_list
) {
    val TAG = "LiveListAdapter"
    override fun convert(holder: BaseDataBindingHolder<RvLiveListBinding>, item: LiveListResult) {
        val binding = holder.dataBinding
        // Rows without a data binding are left unbound rather than throwing.
        if (binding != null) {
            ImageLoadUtils.loadCornerImg(context, item.imgUrl, binding.ivCover,6)
            binding.tvTitle.text = item.liveName
            binding.tvTeacher.text = item.liveUser
            binding.tvRoom.text ="房间号："+ "${item.roomNumber}"
            binding.tvDate.text = item.liveStartDateText
            // Only isLive 0 shows the not-started badge; any other value, not just 1, gets the
            // started style.
            if (item.isLive == 0) {
                binding.tvState.text = "未开播"
                binding.tvState.setBackgroundResource(R.drawable.shape_radius_4_5d5d63)
            } else {
                binding.tvState.text = "已开播"
                binding.tvState.setBackgroundResource(R.drawable.shape_radius_4_ff9f0a)
            }
        }
    }

    /**
     * Appends after the current items and redraws every row, not just the new ones.
     */
    fun addList(list: List<LiveListResult>) {
        data.addAll(list)
        notifyDataSetChanged()
    }
}
