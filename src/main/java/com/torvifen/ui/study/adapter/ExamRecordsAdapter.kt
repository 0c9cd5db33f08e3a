/*
 * Renders one row per ExamRecord, numbering attempts from the list size down, and sets the state
 * text and colour from checked and score. It enables or disables the continue and look buttons per
 * row. Blanking of scores and the look-button rule come from the shared examRecordData, which is
 * read on every bind. That field therefore has to be assigned before rows are drawn.
 */
package com.torvifen.ui.study.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.oldexam.bean.ExamRecord
import com.torvifen.oldexam.bean.ExamRecordData

class ExamRecordsAdapter : BaseQuickAdapter<ExamRecord, BaseViewHolder>(R.layout.item_exam_records) {

    /**
     * Shared by all rows and read through !! on allowSeeResult in each convert call, so it must be
     * non-null before binding starts.
     */
    var examRecordData: ExamRecordData? = null

    init {
        addChildClickViewIds(R.id.btn_continue, R.id.btn_look)
    }

    override fun convert(holder: BaseViewHolder, item: ExamRecord) {
        // The label counts down from the list size: with 5 records, position 0 reads "第5次考试" and
        // position 4 reads "第1次考试".
        holder.setText(R.id.tv_title, "第" + (data.size - holder.adapterPosition).toString() + "次考试")
            .setText(R.id.tv_time, "开考时间：" + item.beginTimeStr)

        if (item.checked) {
            holder.setText(
                R.id.tv_state,
                item.getScore()
            )
            // A negative score replaces the score text set just above with "交白卷".
            if (item.score < 0) {
                holder.setText(
                    R.id.tv_state,
                    "交白卷"
                )
            }
            if (item.score >= 60) {
                holder.setTextColorRes(R.id.tv_state, R.color.green_text)
            } else {
                holder.setTextColorRes(R.id.tv_state, R.color.red_text)
            }
            holder.setTextColorRes(R.id.tv_state, R.color.secondary_text)
        } else {
            holder.setText(R.id.tv_state, "处理中...")
            holder.setTextColorRes(R.id.tv_state, R.color.secondary_text)
        }

        // Hide the score when the exam keeps scores secret
        if (examRecordData != null) {
            if (examRecordData?.scoreSecret!!) {
                holder.setText(R.id.tv_state, "")
            }
        }
        // Set explicitly in both branches because recycled holders keep the enabled state of the
        // row they last showed.
        if (item.canContinue) {
            holder.setEnabled(R.id.btn_continue, true)
        } else {
            holder.setEnabled(R.id.btn_continue, false)
        }

        if (examRecordData?.allowSeeResult!!) {
            holder.setEnabled(R.id.btn_look, true)
        } else {
            holder.setEnabled(R.id.btn_look, false)
        }
    }
}
