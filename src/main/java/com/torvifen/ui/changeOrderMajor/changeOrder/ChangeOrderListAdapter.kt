/*
 * Binds each refund record to a card showing its time, type, name, title and a status badge. The
 * status code picks the corner marker image, whether the status tag is shown with its text and
 * colours, and, for status 0 only, a different button label and background. Tapping the button
 * opens ChangeOrderInfoActivity for that record, passing its id as a string extra. Views are
 * recycled, so every value a branch may change must be set again on each bind.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult

class ChangeOrderListAdapter : BaseQuickAdapter<StudentRefundListResult, BaseViewHolder>(
    R.layout.rv_my_change_order, null
) {

    var TAG = "ChangeOrderListAdapter"

    override fun convert(holder: BaseViewHolder, item: StudentRefundListResult) {

        // 初始化    数据
        var tvCheckType: TextView = holder.getView(R.id.tv_check_type)
        var imageView: ImageView = holder.getView(R.id.iv_marker)
        var tvBtn: TextView = holder.getView(R.id.tv_btn)
        var tvTime: TextView = holder.getView(com.edu.jgxl.R.id.tv_time)
        tvTime.text = item.createtime
        Log.e(TAG, "convert: "+tvTime)
        Log.e(TAG, "convert: "+item.createtime)
        holder.setText(R.id.tv_type, item.refundTypeName)// 退费申请
        holder.setText(com.edu.jgxl.R.id.tv1, item.name)// 专业名称
        holder.setText(com.edu.jgxl.R.id.tv2, item.title)// 学校名称
        // Reset on every bind because only status 0 changes the button. Without this, a recycled
        // card that last showed status 0 would keep "去确认" and its orange background.
        tvBtn.text = "查看详情"
        tvBtn.setBackgroundResource(R.drawable.shape_radius_9999_5699ff)

        val status = item.reviewStatus


        // Every branch sets the tag's visibility, so recycled views never keep a stale tag. For
        // example, status 2 gives the orange2 marker and a visible "已通过" tag, while status 3 or
        // any code outside 0–4 hides the tag.
        when (status) {
            0 -> {///没有审核通过的   状态0待审核1审核中2成功，3失败
                imageView.setImageResource(R.mipmap.ic_corner_marker_orange1)
                tvCheckType.visibility = View.INVISIBLE
                tvBtn.text = "去确认"
                tvBtn.setBackgroundResource(R.drawable.shape_radius_9999_ff9f0a)
            }
            1 -> {
                imageView.setImageResource(R.mipmap.ic_corner_marker_green1)
                tvCheckType.visibility = View.VISIBLE
                tvCheckType.setBackgroundResource(R.drawable.shape_radius_2_fff5da)
                tvCheckType.setTextColor(context.resources.getColor(R.color.colorfe664b))
                tvCheckType.text = "审核中"
            }

            2 -> {//橙色的标签
                imageView.setImageResource(R.mipmap.ic_corner_marker_orange2)
                tvCheckType.visibility = View.VISIBLE
                tvCheckType.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                tvCheckType.setTextColor(context.resources.getColor(R.color.color4dc656))
                tvCheckType.text = "已通过"
            }

            3 -> {//红色的标签
                imageView.setImageResource(R.mipmap.ic_corner_marker_red1)
                tvCheckType.visibility = View.INVISIBLE
            }

            4 -> {//绿色的标签
                imageView.setImageResource(R.mipmap.ic_corner_marker_green2)
                tvCheckType.visibility = View.VISIBLE
                tvCheckType.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                tvCheckType.setTextColor(context.resources.getColor(R.color.color4dc656))
                tvCheckType.text = "已通过"
            }

            else -> {
                imageView.setImageResource(R.mipmap.ic_corner_marker_blue1)
                tvCheckType.visibility = View.INVISIBLE
            }

        }

        //去到确认订单页
        tvBtn.setOnClickListener {

            var intent = Intent(context, ChangeOrderInfoActivity::class.java)
            Log.e(TAG, "convert: "+item.id)
            // The id is sent as a String, so the receiving screen must read this key as a String
            // extra.
            intent.putExtra("REFUND_ID", "" + item.id)
            context.startActivity(intent)

        }

    }

}
