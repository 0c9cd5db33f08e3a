/*
 * Binds each StopStudyListResult into a card showing its stop type, time, name, title and review
 * status. The corner marker, status badge and button are styled by reviewStatus. Tapping the
 * button opens ChangeMajorInfoOldActivity for status 0 and ChangeMajorInfoActivity for every other
 * status, passing the record's ids and status as string extras.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.changeOrderMajor.entity.StopStudyListResult

class ChangeMajorListAdapter :
    BaseQuickAdapter<StopStudyListResult, BaseViewHolder>(R.layout.rv_my_change_major) {

    val TAG = "ChangeMajorListAdapter"

    override fun convert(holder: BaseViewHolder, item: StopStudyListResult) {

        val reviewTv = holder.getView<TextView>(R.id.tv_check_type)
        val ivMarker = holder.getView<ImageView>(R.id.iv_marker)
        val tvBtn = holder.getView<TextView>(R.id.tv_btn)
        // tv_time, tv1 and tv2 are looked up in com.edu.jgxl.R, not com.torvifen.R, so those ids
        // must exist there.
        val tvTime = holder.getView<TextView>(com.edu.jgxl.R.id.tv_time)
        val tvType = holder.getView<TextView>(R.id.tv_type)

        tvTime.text = item.stopTypeTime
        tvType.text = item.stopTypeName

        holder.setText(com.edu.jgxl.R.id.tv1, item.name)
        holder.setText(com.edu.jgxl.R.id.tv2, item.title)

        reviewTv.text = item.reviewStatusName

        // The label and background are reset to their defaults before the when because holders are
        // recycled and only status 0 overrides them. Without this reset, a row bound after a
        // status 0 row would keep that row's button.
        tvBtn.text = "查看详情"
        tvBtn.setBackgroundResource(R.drawable.shape_radius_9999_5699ff)

        // Statuses 0, 3 and 5 hide the badge with INVISIBLE, so it keeps its space and the layout
        // does not shift. Statuses 1, 2 and 4 show it with their own background and text color,
        // and 2 and 4 share one style.
        when (item.reviewStatus) {
            0 -> {
                ivMarker.setImageResource(R.mipmap.ic_corner_marker_orange1)
                reviewTv.visibility = View.INVISIBLE
                tvBtn.text="去确认"
                tvBtn.setBackgroundResource(R.drawable.shape_radius_9999_ff9f0a)
            }
            1 -> {

                ivMarker.setImageResource(R.mipmap.ic_corner_marker_green1)
                reviewTv.visibility = View.VISIBLE

                reviewTv.setBackgroundResource(R.drawable.shape_radius_2_fff5da)
                reviewTv.setTextColor(context.resources.getColor(R.color.colorfe664b))

            }
            2 -> {
                ivMarker.setImageResource(R.mipmap.ic_corner_marker_orange3)
                reviewTv.visibility = View.VISIBLE

                reviewTv.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                reviewTv.setTextColor(context.resources.getColor(R.color.color4dc656))

            }
            3 -> {
                ivMarker.setImageResource(R.mipmap.ic_corner_marker_red2)
                reviewTv.visibility = View.INVISIBLE

            }
            4 -> {
                ivMarker.setImageResource(R.mipmap.ic_corner_marker_blue2)
                reviewTv.visibility = View.VISIBLE

                reviewTv.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
                reviewTv.setTextColor(context.resources.getColor(R.color.color4dc656))

            }
            5 -> {
                ivMarker.setImageResource(R.mipmap.ic_corner_marker_red1)
                reviewTv.visibility = View.INVISIBLE

            }
        }

        // The listener is set on each bind, replacing the one from the holder's previous item, so
        // it acts on the item currently shown.
        tvBtn.setOnClickListener {
            if (item.reviewStatus == 0) {
                val intent = Intent(context, ChangeMajorInfoOldActivity::class.java)
                // Each value is turned into a String by the template, so a stopStudyId of 42 is
                // sent as "42". The receiving screen must read these extras as strings.
                intent.putExtra("STOP_STUDY_ID", "${item.stopStudyId}")
                intent.putExtra("STOP_TYPE_ID", "${item.stopType_id}")
                intent.putExtra("REVIEW_STATUS", "${item.reviewStatus}")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, ChangeMajorInfoActivity::class.java)
                intent.putExtra("STOP_STUDY_ID", "${item.stopStudyId}")
                intent.putExtra("STOP_TYPE_ID", "${item.stopType_id}")
                intent.putExtra("REVIEW_STATUS", "${item.reviewStatus}")
                context.startActivity(intent)
            }


        }

    }


}
