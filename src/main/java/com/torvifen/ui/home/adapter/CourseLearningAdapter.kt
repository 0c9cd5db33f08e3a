/*
 * Renders each CourseScore as a collapsible group: a header card with the type name and count, and
 * a nested list whose visibility follows the item's showRecycler flag. Tapping the card flips that
 * flag on the item itself and asks the adapter to rebind the row, so the open or closed state
 * survives view recycling.
 */
package com.torvifen.ui.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.edu_admin.net.entity.CourseScore

/**
 *课程学习
 */


class CourseLearningAdapter :
    BaseQuickAdapter<CourseScore, BaseViewHolder>(R.layout.item_home_coures_learning) {
    val TAG = "CourseLearningAdapter"
    override fun convert(holder: BaseViewHolder, item: CourseScore) {
        val recyclerView = holder.getView<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        val adapter = CurriculumLearningInfoAdapter()

        val cardView: CardView = holder.getView(R.id.card_view)
        holder.setText(R.id.tv_curriculum_type, item.courseTypeName)
        // The count is shown in parentheses, for example count 7 displays "(7)".
        holder.setText(R.id.tv_curriculum_count, "(${item.count})")
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        //是否展示 0关闭 1展开

        if (item.showRecycler == 0) {
            holder.getView<ImageView>(R.id.iv0)
                .setImageResource(R.mipmap.ic_arrow_down_black)
        } else {
            holder.getView<ImageView>(R.id.iv0)
                .setImageResource(R.mipmap.ic_arrow_up_black)
        }



        if (item.showRecycler == 0) recyclerView.visibility =
            View.GONE else recyclerView.visibility = View.VISIBLE
        // With an empty type name the header card is hidden and the nested list is forced visible
        // whatever showRecycler says, since no card is left to expand it.
        if (item.courseTypeName == "") {
            cardView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        } else {
            cardView.visibility = View.VISIBLE
        }

        cardView.setOnClickListener {
            if (item.showRecycler == 0) {
                recyclerView.visibility = View.VISIBLE
                item.showRecycler = 1
            } else {
                recyclerView.visibility = View.GONE
                item.showRecycler = 0
            }
            // Rebinding the row updates the arrow icon, which the click handler does not change
            // directly.
            notifyItemChanged(getItemPosition(item))

        }
    }



}
