/*
 * Binds each history entry to a single TextView that shows its createDate. The entry whose choose
 * flag is the string "1" is highlighted with white text on a gradient, and every other entry gets
 * dark text on white.
 */
package com.torvifen.ui.home.studyReport

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.LearnReportHistroyResult

class StudyReportHistortyAdapter : BaseQuickAdapter<LearnReportHistroyResult, BaseViewHolder>(R.layout.rv_study_report_history) {
    override fun convert(holder: BaseViewHolder, item: LearnReportHistroyResult) {
        val tv = holder.getView<TextView>(R.id.tv)
        tv.text = item.createDate

        // Both branches set the text color and the background, so a recycled view never keeps the
        // highlight from an earlier item.
        if (item.choose == "1") {
            tv.setTextColor(context.resources.getColor(R.color.white))
            tv.setBackgroundResource(R.drawable.shape_gradient_45efcf_4ba4fe_180)
        } else {
            tv.setTextColor(context.resources.getColor(R.color.color2c2c2e))
            tv.setBackgroundResource(R.color.white)
        }

    }
}
