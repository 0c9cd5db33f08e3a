/*
 * Drives the right column: it lists the majors of the version chosen on the left, highlights
 * selectIndex, and commits the choice when a row is clicked. A click saves version_Id, major_Id
 * and type to the default MMKV. It then compares the pair with DataBeanUtils' version and major,
 * and only when either differs it stores the new pair and posts on the major-change bus. It reads
 * context.leftAdapter's list and selectIndex, so the left column must hold a valid selection
 * before a right row is clicked.
 */
package com.torvifen.ui.selectMajor.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cody.bus.ElegantBus

import com.torvifen.R
import com.torvifen.common.utils.Event
import com.torvifen.ui.selectMajor.SelectMajorActivity
import com.torvifen.ui.selectMajor.entity.TMajorApp
import com.torvifen.utils.DataBeanUtils
import com.tencent.mmkv.MMKV

class SelectRightAdapter(private val context: SelectMajorActivity) :
    RecyclerView.Adapter<SelectRightAdapter.viewHolder>() {
    var list = ArrayList<TMajorApp>()
    var selectIndex = -1//当前选择的索引

    fun setIndex(newIndex: Int) {
        selectIndex = newIndex
        notifyDataSetChanged()
    }

    /**
     * A newIndex of -1 matches no position, so no row is highlighted.
     */
    fun setData(newList: ArrayList<TMajorApp>, newIndex: Int) {
        this.list.clear()
        this.list.addAll(newList)
        this.selectIndex = newIndex
        notifyDataSetChanged()
    }

    class viewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_major_select_right, parent, false)
        return viewHolder(view)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv).text = list[position].majorName
        if (position == selectIndex) {
            holder.itemView.findViewById<TextView>(R.id.tv)
                .setBackgroundResource(R.drawable.shape_radius_6_4ba4fe)
            holder.itemView.findViewById<TextView>(R.id.tv).setTextColor(Color.WHITE)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv)
                .setBackgroundResource(R.drawable.shape_radius_6_f4f4f4)
            holder.itemView.findViewById<TextView>(R.id.tv).setTextColor(Color.rgb(47, 47, 49))
        }
        holder.itemView.setOnClickListener {
            selectIndex = position
            notifyDataSetChanged()
            //保存选择到的专业和版本
            MMKV.defaultMMKV()
                .encode("SELECT_MAJOR2MAIN_ID1", list[selectIndex].version_Id)
            MMKV.defaultMMKV()
                .encode("SELECT_MAJOR2MAIN_ID2", list[selectIndex].major_Id)
            MMKV.defaultMMKV().encode("SELECT_MAJOR2MAIN_TYPE", list[selectIndex].type)

            // Both values are compared with ==, which calls equals, against the left column's
            // current row and the clicked major.
            if (DataBeanUtils.versionData == context.leftAdapter.list[context.leftAdapter.selectIndex] && DataBeanUtils.majorData == list[selectIndex]) {
                //无改变
            } else {
                DataBeanUtils.versionData = context.leftAdapter.list[context.leftAdapter.selectIndex]
                DataBeanUtils.majorData = list[selectIndex]
                // The payload is the current time in milliseconds; listeners are notified only
                // when the version or the major changed.
                ElegantBus.getDefault(Event.event_Major_Change)
                    .post(System.currentTimeMillis())
            }
            // The activity closes after each pick, whether or not anything changed.
            context.finish()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
