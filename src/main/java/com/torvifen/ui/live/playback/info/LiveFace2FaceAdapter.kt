/*
 * Binds one entry per row of a list: title, teacher, start date with weekday and time, room name
 * and room address, plus a coloured status badge. BaseQuickAdapter calls convert for each visible
 * row. Callers page in more rows through addList, which appends to the adapter's own data list.
 */
package com.torvifen.ui.live.playback.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveFace2faceBinding
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.utils.DateFormatUtils

class LiveFace2FaceAdapter : BaseQuickAdapter<getOnliveMealInfoResult, BaseDataBindingHolder<RvLiveFace2faceBinding>>(R.layout.rv_live_face2face) {
    val TAG = "LiveListAdapter"

    override fun convert(holder: BaseDataBindingHolder<RvLiveFace2faceBinding>, item: getOnliveMealInfoResult) {
        val binding = holder.dataBinding
        // dataBinding is nullable; the cast fails fast on null and makes binding non-null below.
        binding as RvLiveFace2faceBinding

        binding.tvTitle.text = item.className

        binding.tv1.text = "授课教师：${item.teacherName}"
        // The week code from the entry is turned into a weekday by
        // DateFormatUtils.num2WeekMondayStart and placed after the date.
        binding.tv2.text = "上课时间：${item.classBeginDate} 星期${DateFormatUtils.num2WeekMondayStart(item.week)} ${item.classBeginTime}"
        binding.tv3.text = "上课教室：${item.roomName}"
        binding.tv4.text = "教室地址：${item.roomAddr}"




        // Unknown states match no branch, so a recycled row keeps its earlier badge text and
        // background.
        when (item.liveState) {
            "0" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_4580f8_5cb0f7)
                binding.tvStatus.text = "待开始"
            }
            "1" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_ff8b19_feb82f)
                if (item.liveType == "3") {
                    binding.tvStatus.text = "上课中"
                } else {
                    binding.tvStatus.text = "直播中"
                }
            }
            "2" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_ababab_c9c9c9)
                binding.tvStatus.text = "已结束"
            }
        }


    }

    /**
     * Appends after the existing rows, never replacing them, then redraws the whole list rather
     * than only the new range.
     */
    fun addList(addList: List<getOnliveMealInfoResult>) {
        data.addAll(addList)
        notifyDataSetChanged()
    }
}
