/*
 * Binds each knowledge-check row, showing the course name, topic count and score, and sizes a bar
 * to the share of yzTopic within yzTopic plus wzTopic. The width is computed in a posted block
 * after the background image has been measured.
 */
package com.torvifen.ui.home.studyReport

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.TZscpCourseApp

class KnowledgeAdapter : BaseQuickAdapter<TZscpCourseApp, BaseViewHolder>(R.layout.rv_student_knowledge) {
    override fun convert(holder: BaseViewHolder, item: TZscpCourseApp) {
        // This sum is both the displayed count and the ratio's denominator; a yzTopic of 0 skips
        // the ratio entirely, so a zero sum is never divided by.
        val totalTopic = item.yzTopic + item.wzTopic
        val progressBg = holder.getView<ImageView>(com.edu.jgxl.R.id.progress_bg)
        val progress = holder.getView<ImageView>(com.edu.jgxl.R.id.progress)
        val progressLayoutparams = progress.layoutParams as ConstraintLayout.LayoutParams
        holder.setText(com.edu.jgxl.R.id.tv_name, item.courseName)
        holder.setText(com.edu.jgxl.R.id.tv2, "${totalTopic}题")
        holder.setText(com.edu.jgxl.R.id.tv_total, "${item.totalScore}分")
        // The background width is only known after layout
        progressBg.post {
            val totalwidth = progressBg.width
            if (totalwidth == 0 || item.yzTopic == 0) {
                progressLayoutparams.width = 0
            } else {
                val v = item.yzTopic / totalTopic.toDouble()
                // A share under 0.04 gives 0, one from 0.04 up to 0.08 gives 8% of the background,
                // and 1 or more gives the full width.
                when {
                    v < 0.04 -> {
                        progressLayoutparams.width = 0
                    }
                    v < 0.08 -> {
                        progressLayoutparams.width = (totalwidth * 0.08).toInt()
                    }
                    v >= 1 -> {
                        progressLayoutparams.width = totalwidth
                    }
                    else -> {
                        // Integer arithmetic truncates: 7 of 20 on a 333 px background gives 2331
                        // / 20 = 116 px.
                        progressLayoutparams.width = (totalwidth * item.yzTopic / totalTopic)
                    }
                }
            }
            progress.layoutParams = progressLayoutparams
        }
    }
}
