/*
 * Binds one exam day into a row that shows the day text and hosts a nested vertical list of that
 * day's entries, filled by ExaminationTimeAdapter2. The connector lines above and below each row
 * are hidden at the ends of the list, so the timeline starts at the first day and stops at the
 * last.
 */
package com.torvifen.ui.edu_admin.time

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.edu_admin.net.entity.TExamDayApp

class ExaminationTimeAdapter : BaseQuickAdapter<TExamDayApp, BaseViewHolder>(layoutResId = R.layout.item_edu_admin_examination_time) {
    val TAG: String = "ExaminationTimeAdapter"
    override fun convert(holder: BaseViewHolder, item: TExamDayApp) {
        // The position is looked up from the item in the adapter's data. Only that position is
        // used, and it decides which connector lines show.
        val itemPosition = getItemPosition(item)
        // A new inner adapter and layout manager are attached on every bind, so a recycled row
        // shows only the current day's entries.
        val examinationTimeAdapter2 = ExaminationTimeAdapter2()
        val recyclerView: RecyclerView = holder.getView(com.edu.jgxl.R.id.recyclerView)
        val line_up = holder.getView<View>(R.id.line_up)
        val line_down = holder.getView<View>(R.id.line_down)
        recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        recyclerView.adapter = examinationTimeAdapter2
        examinationTimeAdapter2.setList(item.t_ExamDateSignInfoList_app)
        holder.setText(com.edu.jgxl.R.id.tv_day, item.examDayText)
        if (itemPosition == 0) {
            line_up.visibility = View.GONE
        } else {
            line_up.visibility = View.VISIBLE
        }

        // With a single day, index 0 is also data.size - 1, so both lines are hidden. With 3 days,
        // index 2 hides only the lower line.
        if (itemPosition == data.size - 1) {
            line_down.visibility = View.GONE
        } else {
            line_down.visibility = View.VISIBLE
        }

    }

}
