/*
 * Drives the left column of the major picker. It shows a list of VersionAndMajor rows with one row
 * highlighted, and picking a row loads that row's majorList_App into the activity's rightAdapter.
 * setData fills the list and sets both the current and the default selection. A later click on the
 * default row restores the default right index (firstSelectIndex2), while any other row clears the
 * right selection to -1. Each change of selection redraws all rows with notifyDataSetChanged.
 */
package com.torvifen.ui.selectMajor.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.R
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.ui.selectMajor.entity.VersionAndMajor

class SelectLeftAdapter(private val context: SelectMajorActivity) :
    RecyclerView.Adapter<SelectLeftAdapter.viewHolder>() {
    /**
     * The adapter keeps this instance: setData clears it and copies into it instead of replacing
     * it, so the right adapter reads from the same object.
     */
    var list = ArrayList<VersionAndMajor>()
    var selectIndex = -1//当前选择的索引
    /**
     * Set only by setData; used by the click handler to tell a return to the default row apart
     * from a switch to another row.
     */
    var firstSelectIndex = -1//默认选择的索引
    var firstSelectIndex2 = -1//默认选择的索引2

    fun setIndex(newIndex: Int) {
        selectIndex = newIndex
        notifyDataSetChanged()
    }

    fun setData(
        newList: ArrayList<VersionAndMajor>, newIndex1: Int, newIndex2: Int
    ) {
        selectIndex = newIndex1
        firstSelectIndex = newIndex1
        firstSelectIndex2 = newIndex2
        this.list.clear()
        this.list.addAll(newList)
        // newIndex1 must be a valid index into newList, because the list is filled first and then
        // indexed with it to seed the right column.
        context.rightAdapter.setData(this.list[selectIndex].majorList_App as ArrayList<TMajorApp>, newIndex2)

        notifyDataSetChanged()
    }

    class viewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_major_select_left, parent, false)
        return viewHolder(view)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val data = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv).text = list[position].versionName
        if (position == selectIndex) {
            holder.itemView.findViewById<ConstraintLayout>(com.edu.jgxl.R.id.cl)
                .setBackgroundResource(R.drawable.background_head)
            holder.itemView.findViewById<TextView>(R.id.tv).setTextColor(Color.WHITE)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(com.edu.jgxl.R.id.cl).setBackgroundColor(Color.WHITE)
            holder.itemView.findViewById<TextView>(R.id.tv).setTextColor(Color.rgb(44, 44, 46))
        }
        // The divider is hidden on the selected row and on the row above it, so no line touches
        // the highlighted background; with selectIndex 3, rows 2 and 3 lose line1.
        if (position == selectIndex || position == selectIndex - 1) {
            holder.itemView.findViewById<View>(R.id.line1).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line1).visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            selectIndex = position
            // Returning to the row chosen in setData reselects its default major; any other
            // version shows its majors with nothing selected.
            if (position == firstSelectIndex) {
                context.rightAdapter.setData(data.majorList_App as ArrayList<TMajorApp>, firstSelectIndex2)
            } else {
                context.rightAdapter.setData(data.majorList_App as ArrayList<TMajorApp>, -1)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
