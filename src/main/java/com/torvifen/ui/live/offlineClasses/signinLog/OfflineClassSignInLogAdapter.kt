/*
 * Binds sign-in log records into list rows, one GetSignLogResult per row through a data-binding
 * holder. convert fills each row's text from the record and picks the status badge and remark
 * color from signState. addList appends a further page to the adapter's data.
 */
package com.torvifen.ui.live.offlineClasses.signinLog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvOfflineClassSignInLogBinding
import com.torvifen.ui.live.entity.GetSignLogResult

class OfflineClassSignInLogAdapter :
    BaseQuickAdapter<GetSignLogResult, BaseDataBindingHolder<RvOfflineClassSignInLogBinding>>
        (R.layout.rv_offline_class_sign_in_log) {

    val TAG = "LiveListAdapter"

    override fun convert(
        holder: BaseDataBindingHolder<RvOfflineClassSignInLogBinding>,
        item: GetSignLogResult
    ) {
        val binding = holder.dataBinding
        binding!!.tvTitle.text = item.className

        binding.tv0.text = "课节名称："+item.mealName
        binding.tv1.text = "授课教师："+item.teacherName
        // A null or empty start time shows the empty_placeholder string instead, so the label is
        // never followed by nothing.
        binding.tv2.text = "打卡时间："+(if (item.classBeginTimeStr.isNullOrEmpty()) {
            context.resources.getString(R.string.empty_placeholder)
        } else {
            item.classBeginTimeStr
        })
        binding.tv4.text = "上课教室："+item.roomName
        binding.tv5.text = "教室地址："+item.roomAddress
        binding.tv6.text = item.remark
        // GONE, not INVISIBLE, so an empty remark takes no space in the row.
        binding.tv6.visibility = if(item.remark.isNullOrEmpty()) View.GONE else View.VISIBLE

        // signState is compared as a string: "1" gets a grey remark and a green badge, while "0"
        // and "2" both get a red remark and a red badge and differ only in the badge text.
        when(item.signState){
            "1"->{
                binding.tv6.setTextColor(context.resources.getColor(R.color.color9f9f9f))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_07ca13)
                binding.tvStatus.text = "打卡成功"
            }
            "0"->{
                binding.tv6.setTextColor(context.resources.getColor(R.color.colorff0000))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_f73b55)
                binding.tvStatus.text = "未签到"
            }
            "2"->{
                binding.tv6.setTextColor(context.resources.getColor(R.color.colorff0000))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_radius_4_f73b55)
                binding.tvStatus.text = "打卡失败"
            }
        }

    }

    /**
     * Adds the rows after the existing ones, then notifyDataSetChanged redraws every row rather
     * than only the new range.
     */
    fun addList(addList: List<GetSignLogResult>) {
        data.addAll(addList)
        notifyDataSetChanged()
    }

}
