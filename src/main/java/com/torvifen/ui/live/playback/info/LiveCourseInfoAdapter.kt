/*
 * Binds one course entry to each list row: cover image, title, a teacher or class-type line, a
 * start-time line, a coloured status badge and a type label. BaseQuickAdapter inflates
 * rv_live_list2 for every row and calls convert with that row's entry. The string codes in
 * liveType and liveState pick the texts and backgrounds, and the adapter holds no state of its
 * own.
 */
package com.torvifen.ui.live.playback.info

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveList2Binding
import com.torvifen.ui.live.entity.getOnliveMealInfoResult
import com.torvifen.utils.image.ImageLoadUtils

class LiveCourseInfoAdapter :
    BaseQuickAdapter<getOnliveMealInfoResult, BaseDataBindingHolder<RvLiveList2Binding>>(R.layout.rv_live_list2) {
    val TAG = "LiveListAdapter"

    /**
     * Runs each time a row is bound or rebound, so every view it touches must be set on every
     * path.
     */
    override fun convert(holder: BaseDataBindingHolder<RvLiveList2Binding>, item: getOnliveMealInfoResult) {
        val binding = holder.dataBinding
        // dataBinding is nullable; this cast throws if it is null and lets the lines below use
        // binding as non-null.
        binding as RvLiveList2Binding

        ImageLoadUtils.loadImg(context, item.imgUrl, binding.ivCover)

        binding.tvTitle.text = item.className

        // Only type "1" shows the class type name; every other type shows the teacher.
        if (item.liveType == "1") {
            binding.tvTeacher.text = "直播班型：${item.classTypeName}"
        } else {
            binding.tvTeacher.text = "授课老师：${item.teacherName}"
        }


        // Types "1" and "3" get a space between date and time plus the length in minutes, e.g.
        // "D", "T", 90 gives "D T(90分钟)"; other types join date and time directly, giving "DT".
        if (item.liveType == "1" || item.liveType == "3") {
            binding.tvDate.text = "上课时间：${item.classBeginDate} ${item.classBeginTime}(${item.classTimeSpan}分钟)"
        } else {
            binding.tvDate.text = "上课时间：${item.classBeginDate}${item.classBeginTime}"
        }

        // No else branch: a state other than "0", "1" or "2" leaves the badge with whatever a
        // recycled row last showed.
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

        if (item.liveType == "3") {
            binding.tvLiveType.text = "面授"
        } else {
            binding.tvLiveType.text = "直播"
        }


    }

}
