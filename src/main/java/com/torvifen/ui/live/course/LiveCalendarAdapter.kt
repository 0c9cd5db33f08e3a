/*
 * Binds one cell of a month calendar grid. The day label is the last two characters of the date
 * string, and the count line shows "节" after the qty value. Colour depends on isMonth, isChoose
 * and qty in that order. Days outside the month are grey. A chosen day in the month gets a filled
 * background with white text. Other days in the month are blue when they have lessons and dark
 * when they have none.
 */
package com.torvifen.ui.live.course

import android.view.View
import android.view.View.VISIBLE
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveCalendarListBinding
import com.torvifen.ui.live.entity.getOnliveCalendarResult

class LiveCalendarAdapter :
    BaseQuickAdapter<getOnliveCalendarResult, BaseDataBindingHolder<RvLiveCalendarListBinding>>(R.layout.rv_live_calendar_list) {
    val TAG = "LiveListAdapter"
    override fun convert(
        holder: BaseDataBindingHolder<RvLiveCalendarListBinding>,
        item: getOnliveCalendarResult
    ) {
        val dataBinding = holder.dataBinding!!
        dataBinding.run {
            // Takes the last two characters of date; a date string shorter than two characters
            // makes subSequence throw.
            tvTitle.setText(item.date.subSequence(item.date.length - 2,item.date.length))
            tvContent.text = item.qty.toString()+"节"
            if (item.qty > 0) {
                tvContent.visibility = VISIBLE
            }else{
                // INVISIBLE, unlike GONE, keeps the line's space, so cells without lessons stay
                // the same height as the others.
                tvContent.visibility = View.INVISIBLE
            }
            // Only isMonth == 1 and isChoose == 1 count as true; any other number takes the other
            // branch.
            if (item.isMonth == 1) {
                if (item.isChoose == 1){
                    cl.setBackgroundResource(R.drawable.shape_radius_2_4988fd)
                    tvTitle.setTextColor(context.resources.getColor(R.color.white))
                    tvContent.setTextColor(context.resources.getColor(R.color.white))
                }else{
                    if (item.qty > 0) {
                        // Resource 0 clears the background. A reused holder may still carry the
                        // chosen-day background from an earlier cell.
                        cl.setBackgroundResource(0)
                        tvTitle.setTextColor(context.resources.getColor(R.color.color4988fd))
                        tvContent.setTextColor(context.resources.getColor(R.color.color4988fd))
                    }else{
                        cl.setBackgroundResource(0)
                        tvTitle.setTextColor(context.resources.getColor(R.color.color181414))
                        tvContent.setTextColor(context.resources.getColor(R.color.color181414))
                    }
                }
            }else{
                // Days outside the current month ignore isChoose and qty and always use grey text
                // with no background.
                cl.setBackgroundResource(0)
                tvTitle.setTextColor(context.resources.getColor(R.color.color9f9f9f))
                tvContent.setTextColor(context.resources.getColor(R.color.color9f9f9f))
            }
        }
    }

}
