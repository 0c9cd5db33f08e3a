/*
 * Binds each video record of a study report into the same row layout that the exam adapter uses.
 * It turns watched time over video length into a fraction capped at 1. That fraction drives both
 * the bar width and the percentage text, while the status label comes from the raw times. The
 * title image and gradient are chosen by mTabIndex and mIsHistory in the same way as for exams.
 */
package com.torvifen.ui.home.studyReport2

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvStudyReportInfoBinding
import com.torvifen.ui.home.entity.TLearnReportKjInfoApp
import com.torvifen.utils.NumUtils

class StudyReportInfoLiveAdapter : BaseQuickAdapter<TLearnReportKjInfoApp, BaseDataBindingHolder<RvStudyReportInfoBinding>>(R.layout.rv_study_report_info) {

    val TAG = "StudyReportInfoLiveAdapter"
    /**
     * tab选中位置，用于标题图片适配
     */
    var mTabIndex: Int = 0
    /**
     * 是否是历史记录
     */
    var mIsHistory: Boolean = false

    override fun convert(holder: BaseDataBindingHolder<RvStudyReportInfoBinding>, item: TLearnReportKjInfoApp) {
        // The !! throws if the holder carries no data binding.
        val binding = holder.dataBinding!!

        binding.tvTitle.text = item.catalogTitle

        // Capped at 1, so the progress text never shows more than 100 percent.
        var percentageD = NumUtils.getPercentage(item.accumulativeTime, item.videoTime)
        if (percentageD > 1) {
            percentageD = 1.0
        }

        val progressLayoutparams: ConstraintLayout.LayoutParams = binding.progress.layoutParams as ConstraintLayout.LayoutParams
        // Posting waits for layout so that progressBg.width is the measured track width and not 0.
        binding.progress.post {
            val width = binding.progressBg.width
            // Take a 300 px track as an example. A fraction of 0 gives 0 px, and 0.05 is raised to
            // 10%, or 30 px, so any nonzero progress stays visible. A fraction of 0.42 gives 126
            // px, and 1.0 fills the whole 300 px.
            if (percentageD == 0.0) {
                progressLayoutparams.width = 0
            } else if (percentageD < 0.1) {
                Log.e(TAG, "10convert: $percentageD")
                progressLayoutparams.width = (width * 0.1).toInt()
            } else if (percentageD >= 1) {
                progressLayoutparams.width = width
            } else {
                Log.e(TAG, "aaaconvert: $percentageD")
                progressLayoutparams.width = (width * percentageD).toInt()
            }

            binding.progress.layoutParams = progressLayoutparams
        }

        Log.e(TAG, "convert: ${NumUtils.getPercentageStr(percentageD)}")
        // The text is built from the capped fraction, so it matches the bar except for the 10%
        // minimum on the bar.
        binding.tvProgress.text = NumUtils.getPercentageStr(percentageD)

        // The status reads the raw times rather than the fraction. Zero watched time shows not
        // studied, watched time at or above the video length shows finished, and anything else
        // shows in progress. For example, 120 out of 600 is in progress.
        if (item.accumulativeTime == 0) {
            binding.ivStatus.setImageResource(R.mipmap.ic_study_report_status3)
            binding.tvStatus.text = "未学习"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.colordf4c3c))
        } else if (item.accumulativeTime >= item.videoTime) {
            binding.ivStatus.setImageResource(R.mipmap.ic_study_report_status1)
            binding.tvStatus.text = "已学完"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.color1a9e3b))
        } else {
            binding.ivStatus.setImageResource(R.mipmap.ic_study_report_status2)
            binding.tvStatus.text = "学习中"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.colorff7934))
        }

        // History mode switches the gradient and the title image set. mTabIndex 0 to 3 selects one
        // of the four title images, and other values set none.
        if (mIsHistory) {
            binding.progress.setImageResource(R.drawable.shape_gradient_fe955f_ffbd68_radius_9999)
            when (mTabIndex) {
                0 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title1)
                }
                1 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title2)
                }
                2 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title3)
                }
                3 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_history_item_title4)
                }
            }
        } else {
            binding.progress.setImageResource(R.drawable.shape_gradient_45efcf_4ba4fe_radius_9999)
            when (mTabIndex) {
                0 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title1)
                }
                1 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title2)
                }
                2 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title3)
                }
                3 -> {
                    binding.ivTitle.setImageResource(R.mipmap.ic_study_report_item_title4)
                }
            }
        }
    }
}
