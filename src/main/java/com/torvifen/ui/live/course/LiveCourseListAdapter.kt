/*
 * Binds each TOnliveMealApp to a course row: cover image, title, and up to three detail lines
 * whose text and visibility depend on the adapter-wide type and then on the item's liveType. The
 * fragment replaces the list with setList for the first page and appends later pages through
 * addList.
 */
package com.torvifen.ui.live.course

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveCourseListBinding
import com.torvifen.ui.live.entity.TOnliveMealApp
import com.torvifen.ui.live.playback.LivePlaybackAcitivty
import com.torvifen.utils.DateFormatUtils
import com.torvifen.utils.image.ImageLoadUtils

class LiveCourseListAdapter : BaseQuickAdapter<TOnliveMealApp, BaseDataBindingHolder<RvLiveCourseListBinding>>(R.layout.rv_live_course_list) {
    val TAG = "LiveListAdapter"
    //直播类型
    var type = LivePlaybackAcitivty.START_TYPE_PLAYBACK

    override fun convert(
        holder: BaseDataBindingHolder<RvLiveCourseListBinding>,
        item: TOnliveMealApp
    ) {
        val binding = holder.dataBinding as RvLiveCourseListBinding
        ImageLoadUtils.loadCornerImg(context,item.imgUrl,binding.ivCover as ImageView,4,R.mipmap.bg_live_cover)
        binding.tvTitle.text = item.mealName
        // Each liveType branch sets the visibility of every detail line, because a recycled holder
        // keeps the visibility it had for its previous item.
        if (type == LivePlaybackAcitivty.START_TYPE_PLAYBACK){
            if (item.liveType  == "1"){
                binding.tvContent1.visibility = View.VISIBLE
                binding.tvContent2.visibility = View.VISIBLE
                binding.tvContent3.visibility = View.VISIBLE
                binding.tvContent1.text = "直播班型："+item.classTypeName
                binding.tvContent2.text = "总课节数："+item.classNum
                binding.tvContent3.text = "待完成课节数："+item.undoneClassNum
                binding.tvLiveType.text ="直播"
            }else if (item.liveType  == "2"){
                binding.tvContent1.visibility = View.VISIBLE
                binding.tvContent2.visibility = View.VISIBLE
                binding.tvContent3.visibility = View.GONE
                binding.tvContent1.text ="授课老师："+item.teacherName
                // Builds "<date> 星期<weekday> <time>": the week value goes through
                // num2WeekMondayStart and is placed between the begin date and the begin time.
                val data = item.mealBeginDate+" 星期"+DateFormatUtils.num2WeekMondayStart(item.week)+" "+ item.mealBeginTime

                binding.tvContent2.text="上课时间："+ data
                binding.tvLiveType.text ="直播"
            }else if (item.liveType == "3"){
                binding.tvContent1.visibility = View.VISIBLE
                binding.tvContent2.visibility = View.VISIBLE
                binding.tvContent3.visibility = View.GONE
                binding.tvContent1.text ="总课节数："+item.classNum
                binding.tvContent2.text = "待完成课节数："+ item.undoneClassNum
                binding.tvLiveType.text ="面授"
            } else{
                binding.tvContent1.visibility = View.GONE
                binding.tvContent2.visibility = View.GONE
                binding.tvContent3.visibility = View.GONE
                binding.tvLiveType.text ="直播"
            }
        }else if (type == LivePlaybackAcitivty.START_TYPE_MRYL||type == LivePlaybackAcitivty.START_TYPE_MNKS) {
            binding.tvContent1.visibility = View.VISIBLE
            binding.tvContent2.visibility = View.GONE
            binding.tvContent3.visibility = View.GONE
            binding.tvContent1.text = "适用类型："+item.mealApplyTypeName
        }
    }

    /**
     * Appends a page and redraws the entire list, not only the inserted range.
     */
    fun addList(addList: List<TOnliveMealApp>) {
        data.addAll(addList)
        notifyDataSetChanged()
    }
}
