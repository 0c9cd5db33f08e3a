/*
 * Binds each ExamBean to an item_exam_list row, showing its title and remaining exam count, and
 * registers the row layout so taps reach the adapter's child-click listener.
 */
package com.torvifen.ui.study.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.oldexam.bean.ExamBean

class ExamListAdapter : BaseQuickAdapter<ExamBean, BaseViewHolder>(R.layout.item_exam_list) {
    init {
        addChildClickViewIds(R.id.layout_item)
    }

    override fun convert(holder: BaseViewHolder, item: ExamBean) {
        holder.setText(R.id.tv_title, item.examTitle)
            .setText(R.id.tv_number,"剩余考试次数:" + item.leftExamNum)
    }
}
