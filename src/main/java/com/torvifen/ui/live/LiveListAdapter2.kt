/*
 * Binds GetLiveListResult rows into rv_live_list2 cards. liveType chooses the date line, the
 * teacher line and the type tag, and liveState chooses the colour and text of the status badge.
 * LiveFragment2 fills it with setList for the first page and addList for later pages.
 */
package com.torvifen.ui.live

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveList2Binding
import com.torvifen.ui.live.entity.GetLiveListResult
import com.torvifen.utils.image.ImageLoadUtils

class LiveListAdapter2 : BaseQuickAdapter<GetLiveListResult, BaseDataBindingHolder<RvLiveList2Binding>>(
    R.layout.rv_live_list2
) {
    val TAG = "LiveListAdapter"
    override fun convert(holder: BaseDataBindingHolder<RvLiveList2Binding>, item: GetLiveListResult) {
        // Throws NullPointerException if the holder has no data binding, whereas LiveListAdapter
        // skips binding in that case.
        val binding = holder.dataBinding!!
        ImageLoadUtils.loadImg(context, item.imgUrl, binding.ivCover)
        binding.tvTitle.text = item.className

        // Date and time are joined by a single space; a null part is printed as the text null by
        // the string template.
        val s = "${item.classBeginDate} ${item.classBeginTime}"
        // Only ClassIn rows (type "1") show the duration in minutes and the class type; every
        // other type shows the teacher name instead.
        if (item.liveType == "1") {
            binding.tvDate.text = "上课时间：${s}（${item.classTimeSpan}分钟）"
            binding.tvTeacher.text = "直播班型：${item.classTypeName}"
        }else{
            binding.tvDate.text = "上课时间：${s}"
            binding.tvTeacher.text = "授课老师：${item.teacherName}"
        }
        // Type "3" is tagged as in-person, and every other value, including unknown ones, is
        // tagged as live.
        if (item.liveType == "3") {
            binding.tvLiveType.text = "面授"
        }else{
            binding.tvLiveType.text = "直播"
        }
        when(item.liveState){
            //直播状态：0:待开始，1:直播中，2:已结束
            "0" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_4580f8_5cb0f7)
                binding.tvStatus.text = "待开始"
            }
            "1" -> {
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_ff8b19_feb82f)
                // In-person rows in state "1" get the same badge colour as live rows but a
                // different label.
                if (item.liveType == "3") {
                    binding.tvStatus.text = "上课中"
                }else{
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
     * Appends and redraws the same way as LiveListAdapter.addList; LiveFragment2 calls it only for
     * non-empty pages after the first.
     */
    fun addList(list: List<GetLiveListResult>) {
        data.addAll(list)
        notifyDataSetChanged()
    }
}
