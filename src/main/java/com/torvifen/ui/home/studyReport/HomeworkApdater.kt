/*
 * Binds each homework row with its course name, full marks and score, plus a bar sized to the
 * score-to-total ratio. As in the final-exam rows, one numeric score is parsed once and feeds both
 * the 0.6 colour choice and a width that is posted to run after the background image is measured.
 */
package com.torvifen.ui.home.studyReport

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.TPszyCourseApp

class HomeworkApdater : BaseQuickAdapter<TPszyCourseApp, BaseViewHolder>(R.layout.rv_student_homework) {
    val TAG = "HomeworkApdater"
    override fun convert(holder: BaseViewHolder, item: TPszyCourseApp) {
        val progressBg = holder.getView<ImageView>(com.edu.jgxl.R.id.progress_bg)
        val progress = holder.getView<ImageView>(com.edu.jgxl.R.id.progress)
        val progressLayoutparams = progress.layoutParams as ConstraintLayout.LayoutParams
        val tvTotal = holder.getView<TextView>(com.edu.jgxl.R.id.tv_total)
        holder.setText(com.edu.jgxl.R.id.tv_name, item.courseName)
        holder.setText(com.edu.jgxl.R.id.tv2, "${item.totalScore}分")


        // Remains 0.0 for the sentinel score literal, which is shown unchanged; any other string
        // is parsed as a double and shown with the unit suffix.
        var studyTime = 0.0
        if (item.score == "暂无成绩") {
            holder.setText(com.edu.jgxl.R.id.tv_total, item.score)
        } else {
            studyTime = item.score.toDouble()
            holder.setText(com.edu.jgxl.R.id.tv_total, "${studyTime}分")
        }
        // Only a ratio strictly above 0.6 selects the first drawable for both the bar and the
        // label, so 60 of 100 gets the second.
        if (studyTime / item.totalScore > 0.6) {
            progress.setImageResource(R.drawable.shape_radius_9999_54c872)
            tvTotal.setBackgroundResource(R.drawable.shape_radius_9999_54c872)
        } else {
            progress.setImageResource(R.drawable.shape_radius_9999_ee7164)
            tvTotal.setBackgroundResource(R.drawable.shape_radius_9999_ee7164)
        }
        // The background width is only known after layout
        progressBg.post {
            val totalwidth = progressBg.width
            if (totalwidth == 0 || studyTime == 0.0) {
                progressLayoutparams.width = 0
            } else {
                val v = studyTime / item.totalScore
                // Below 0.04 maps to 0, 0.04 up to 0.08 maps to a minimum of 8% of the width, and
                // 1 or more maps to the full width.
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
                        // For example, a 400 px background with 45 out of 90 gives 200 px.
                        progressLayoutparams.width = ((totalwidth * studyTime / item.totalScore).toInt())
                    }
                }
            }
            progress.layoutParams = progressLayoutparams
        }
    }
}
