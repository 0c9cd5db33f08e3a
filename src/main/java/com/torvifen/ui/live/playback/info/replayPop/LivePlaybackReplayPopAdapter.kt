/*
 * Draws a row of icons for a choice list whose items are Int values. Each icon is filled or empty,
 * depending on how its value compares with a chosen value the adapter stores. Callers move that
 * value with setChooseIndex and must then redraw the rows themselves.
 */
package com.torvifen.ui.live.playback.info.replayPop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLivePlaybackReplayPopBinding

class LivePlaybackReplayPopAdapter :
    BaseQuickAdapter<Int, BaseDataBindingHolder<RvLivePlaybackReplayPopBinding>>(R.layout.rv_live_playback_replay_pop) {
    val TAG = "LivePlaybackReplayPopAdapter"

    /**
     * Starts at 0 and is compared against item values, not row positions; the setter does not
     * notify the adapter.
     */
    private var chooseIndex = 0
    fun getChooseIndex() = chooseIndex
    fun setChooseIndex(index: Int) { chooseIndex = index }

    /**
     * With items 1 to 5 and chooseIndex 3, items 1, 2 and 3 get the filled icon and 4 and 5 the
     * empty one.
     */
    override fun convert(holder: BaseDataBindingHolder<RvLivePlaybackReplayPopBinding>, item: Int) {
        val binding = holder.dataBinding
        binding as RvLivePlaybackReplayPopBinding


        // Items up to the chosen index are shown as selected
        if (item <= chooseIndex) {
            binding.iv.setImageResource(R.mipmap.ic_live_replay_y)
        } else {
            binding.iv.setImageResource(R.mipmap.ic_live_replay_n)
        }

    }

}
