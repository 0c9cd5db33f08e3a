/*
 * Renders each CourseScore group as a header card with its type name and count, above a nested
 * list of that group's course records. Whether a group is expanded is stored on the item itself in
 * showRecycler, where 0 means collapsed. Because the state lives on the item, it survives
 * rebinding and recycling. A card tap flips that field and asks the outer adapter to rebind the
 * row.
 */
package com.torvifen.ui.edu_admin.teachingPlan

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.edu_admin.net.entity.CourseScore
import com.torvifen.ui.edu_admin.net.entity.TCourseScoreInfoApp

class TeachingPlanAdapter :
    BaseQuickAdapter<CourseScore, BaseViewHolder>(R.layout.item_edu_admin_teaching_plan) {

    val TAG = "TeachingPlanAdapter"

    /**
     * Delegates straight to the base adapter's setList.
     */
    fun setData(newlist: ArrayList<CourseScore>) {
        setList(newlist)
    }

    override fun convert(holder: BaseViewHolder, item: CourseScore) {
        val recyclerView = holder.getView<RecyclerView>(com.edu.jgxl.R.id.recyclerView)
        // A fresh inner adapter and layout manager are attached every time the row is bound.
        val adapter = CurriculumAdapter()
        val card = holder.getView<CardView>(R.id.card_view)
        holder.setText(R.id.tv_curriculum_type, item.courseTypeName)
        // The count is wrapped in parentheses, so a count of 5 shows as (5).
        holder.setText(R.id.tv_curriculum_count, "(" + item.count + ")")

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Typed as Collection so the base adapter's setList is used, not CurriculumAdapter's ArrayList overload
        adapter.setList(item.t_CourseScoreInfoList_app as Collection<TCourseScoreInfoApp>?)


        // A down arrow marks a collapsed group and an up arrow an expanded one.
        if (item.showRecycler == 0) {
            holder.getView<ImageView>(R.id.iv0).setImageResource(R.mipmap.ic_arrow_down_black)
        } else {
            holder.getView<ImageView>(R.id.iv0).setImageResource(R.mipmap.ic_arrow_up_black)
        }

        if (item.showRecycler == 0) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }

        // A group with an empty type name has no header and its list is forced visible whatever
        // showRecycler says. Such a group therefore cannot be collapsed.
        if (item.courseTypeName == "") {
            card.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        } else {
            card.visibility = View.VISIBLE
        }

        // The listener captures this bound item. It toggles the list at once and then rebinds the
        // row through notifyItemChanged, which also updates the arrow. getItemPosition looks up
        // the item's current position in the data.
        card.setOnClickListener {
            if (item.showRecycler == 0) {
                recyclerView.visibility = View.VISIBLE
                item.showRecycler = 1
            } else {
                recyclerView.visibility = View.GONE
                item.showRecycler = 0
            }
            notifyItemChanged(getItemPosition(item))
        }



        adapter.setList(item.t_CourseScoreInfoList_app as Collection<TCourseScoreInfoApp>?)
    }
}
