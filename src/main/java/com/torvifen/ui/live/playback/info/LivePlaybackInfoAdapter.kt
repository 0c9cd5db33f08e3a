/*
 * Binds one session per row of a list with action buttons. For each row, convert sets a short
 * start date, begin time, title and a teacher or class-type line. It then shows or hides the
 * replay, playback, resource and homework buttons from the entry's flag strings. Button visibility
 * is decided in sequence, and a later check can override an earlier one. addList appends further
 * pages to the adapter's data.
 */
package com.torvifen.ui.live.playback.info

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLivePlaybackInfoBinding
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.utils.DateFormatUtils

class LivePlaybackInfoAdapter :
    BaseQuickAdapter<getOnliveMealInfoResult, BaseDataBindingHolder<RvLivePlaybackInfoBinding>>(R.layout.rv_live_playback_info) {
    val TAG = "LiveListAdapter"

    override fun convert(holder: BaseDataBindingHolder<RvLivePlaybackInfoBinding>, item: getOnliveMealInfoResult) {
        val binding = holder.dataBinding
        binding as RvLivePlaybackInfoBinding


        // The date alone is padded with a midnight time so the full-timestamp parser accepts it,
        // then reformatted to month-day. A null parse result trips the !! and, like any other
        // parse exception, ends up in the catch.
        try {
            val text =
                DateFormatUtils.long2String(DateFormatUtils.yyyyMMddHHmmss2Long(item.classBeginDate + " 00:00:00")!!, "MM-dd")
            binding.tvStartDate.text = text
        } catch (e: Exception) {
            // Any failure shows a placeholder instead of leaving a recycled row's earlier date.
            binding.tvStartDate.text = "- -"
            Log.e(TAG, "convert: $e")
        }



        // The duration view is filled with the begin time, not a computed length.
        binding.tvDuration.text = item.classBeginTime


        binding.tvTitle.text = item.className

        if (item.liveType == "1") {
            binding.tvContent.text = "直播班型：${item.classTypeName}"
        } else {
            binding.tvContent.text = "授课老师：${item.teacherName}"
        }
        // Replay appears only once the state is "2"; playback additionally needs isSupPlayback
        // "1". Every other state hides both.
        if (item.liveState == "2") {
            binding.btnReplay.visibility = View.VISIBLE
            if (item.isSupPlayback == "1") {
                binding.btnPlayback.visibility = View.VISIBLE
            } else {
                binding.btnPlayback.visibility = View.GONE
            }
        } else {
            binding.btnReplay.visibility = View.GONE
            binding.btnPlayback.visibility = View.GONE
        }

        // Sets the replay button's icon and label from isEvaluate, whether or not that button is
        // visible.
        if (item.isEvaluate == "0") {
            binding.ivReplay.setImageResource(R.mipmap.ic_live_replay1)
            binding.textReplay.text = "点评"
        } else {
            binding.ivReplay.setImageResource(R.mipmap.ic_live_replay2)
            binding.textReplay.text = "查看"
        }

        if (item.isClassFile == "1") {
            binding.btnResource.visibility = View.VISIBLE
        } else {
            binding.btnResource.visibility = View.GONE
        }

        // Must stay after the state check above: for type "2" it hides replay even when state "2"
        // showed it, while playback keeps its earlier setting.
        if(item.liveType == "2"){
            binding.btnReplay.visibility = View.GONE
        }

        // A null or empty assignment code hides homework; otherwise the label switches on
        // isClickMyAssignment.
        if (item.assignmentCode.isNullOrEmpty()) {
            binding.btnHomework.visibility = View.GONE
        } else {
            binding.btnHomework.visibility = View.VISIBLE

            if (item.isClickMyAssignment) {
                binding.ivHomework.setImageResource(R.mipmap.ic_live_homework2)
                binding.textHomework.text = "我的作业"
            } else {
                binding.ivHomework.setImageResource(R.mipmap.ic_live_homework1)
                binding.textHomework.text = "作业"

            }
        }


    }

    /**
     * Keeps the current rows, adds the new ones at the end and rebinds every row.
     */
    fun addList(addList: List<getOnliveMealInfoResult>) {
        data.addAll(addList)
        notifyDataSetChanged()
    }
}
