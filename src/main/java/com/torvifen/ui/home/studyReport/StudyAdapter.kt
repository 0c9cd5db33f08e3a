/*
 * Binds each study row with the course name, learnDuration and learnTime, and sizes a bar to
 * learnDuration over learnTime. The bar width is set in a block posted to run after the background
 * image has been measured.
 */
package com.torvifen.ui.home.studyReport

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.home.entity.TKjxxCourseApp

class StudyAdapter : BaseQuickAdapter<TKjxxCourseApp, BaseViewHolder>(R.layout.rv_student_study) {
    val TAG = "StudyAdapter"
    override fun convert(holder: BaseViewHolder, item: TKjxxCourseApp) {
        holder.setText(com.edu.jgxl.R.id.tv_name, item.courseName)
        holder.setText(R.id.tv_min, item.learnDuration.toString())
        holder.setText(com.edu.jgxl.R.id.tv2, "${item.learnTime}分钟")
        val progressBg = holder.getView<ImageView>(com.edu.jgxl.R.id.progress_bg)
        val progress = holder.getView<ImageView>(com.edu.jgxl.R.id.progress)
        val progressLayoutparams = progress.layoutParams as ConstraintLayout.LayoutParams
        // The background width is only known after layout
        progressBg.post {
            val totalwidth = progressBg.width
            // A zero learnDuration skips the ratio and leaves the width at 0.
            if (totalwidth == 0 || item.learnDuration == 0) {
                progressLayoutparams.width = 0
            } else {
                val v = item.learnDuration / item.learnTime.toDouble()
                // A ratio under 0.04 gives 0, one from 0.04 up to 0.08 gives 8% of the background,
                // and 1 or more is clamped to the full width, so a duration beyond learnTime never
                // makes the bar wider than its background.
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
                        // Integer division truncates: 25 of 60 on a 300 px background gives 7500 /
                        // 60 = 125 px.
                        progressLayoutparams.width = (totalwidth * item.learnDuration / item.learnTime)
                    }
                }
            }
            progress.layoutParams = progressLayoutparams
        }
    }

}
