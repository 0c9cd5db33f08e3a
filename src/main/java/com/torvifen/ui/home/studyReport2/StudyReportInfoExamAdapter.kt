/*
 * Binds each exam record of a study report into one rv_study_report_info row, showing the exam
 * name, its score and a finished or unfinished status. The progress bar is either empty or full,
 * and which one depends only on the item's state. The title image and the bar's gradient come from
 * mTabIndex and mIsHistory, which convert reads on every bind, so rows already on screen keep
 * their old look until they are bound again.
 */
package com.torvifen.ui.home.studyReport2

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvStudyReportInfoBinding
import com.torvifen.ui.home.entity.TLearnReportExamInfoApp

class StudyReportInfoExamAdapter : BaseQuickAdapter<TLearnReportExamInfoApp, BaseDataBindingHolder<RvStudyReportInfoBinding>>(R.layout.rv_study_report_info) {

    val TAG = "StudyReportInfoExamAdapter"

    /**
     * tab选中位置，用于标题图片适配
     */
    var mTabIndex: Int = 0

    /**
     * 是否是历史记录
     */
    var mIsHistory: Boolean = false

    override fun convert(holder: BaseDataBindingHolder<RvStudyReportInfoBinding>, item: TLearnReportExamInfoApp) {
        // The holder is built from a data-binding layout, and the !! throws if no binding was
        // created for the row.
        val binding = holder.dataBinding!!

        binding.tvTitle.text = item.examName
        binding.tvProgress.text = item.score

        // The cast needs the progress view's parent to be a ConstraintLayout. The same params
        // object is changed inside post and then assigned back, which makes the view pick up the
        // new width.
        val progressLayoutparams: ConstraintLayout.LayoutParams = binding.progress.layoutParams as ConstraintLayout.LayoutParams
        // This is deferred with post so that progressBg has been laid out; before layout its width
        // would read as 0.
        binding.progress.post {
            val width = binding.progressBg.width
            // State 0 draws no bar, and any other state value stretches it across the whole
            // background, for example 300 px wide when progressBg is 300 px.
            if (item.state == 0) {
                progressLayoutparams.width = 0
            } else {
                progressLayoutparams.width = width
            }

            binding.progress.layoutParams = progressLayoutparams
        }

        // This uses the same state test as the bar, so a row shows an empty bar exactly when it is
        // marked unfinished.
        if (item.state == 0) {
            binding.ivStatus.setImageResource(R.mipmap.ic_study_report_status3)
            binding.tvStatus.text = "未完成"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.colordf4c3c))

        } else {
            binding.ivStatus.setImageResource(R.mipmap.ic_study_report_status1)
            binding.tvStatus.text = "已完成"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.color1a9e3b))
        }

        // History rows use a different gradient and a different set of title images. mTabIndex 0
        // to 3 picks one of the four, and any other value sets no title image here.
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
