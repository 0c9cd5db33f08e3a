/*
 * Renders one exam result row per TExamDateCourseScoreInfoApp: course name and score always, plus
 * a status label, icon and tinted background and shadow when isKaoqi is true. The owning fragment
 * sets isKaoqi before calling setList, and convert reads it on every bind. With isKaoqi on, isPass
 * 0 splits into a no-score or a fail state by finalScore, and any other isPass shows the pass
 * state.
 */
package com.torvifen.ui.edu_admin.examinationResults

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemEduAdminExaminationResultsBinding
import com.torvifen.ui.edu_admin.net.entity.TExamDateCourseScoreInfoApp

class ExaminationResultsAdapter :
    BaseQuickAdapter<TExamDateCourseScoreInfoApp, BaseDataBindingHolder<ItemEduAdminExaminationResultsBinding>>(R.layout.item_edu_admin_examination_results) {

    /**
     * Read on each bind, not observed: changing it only affects rows bound afterwards, so set it
     * before setList.
     */
    var isKaoqi = false

    override fun convert(
        holder: BaseDataBindingHolder<ItemEduAdminExaminationResultsBinding>,
        item: TExamDateCourseScoreInfoApp
    ) {
        val binding = holder.dataBinding as ItemEduAdminExaminationResultsBinding
        binding.tvName.text = item.courseName

        if (item.finalScore.isNullOrEmpty()) {
            binding.tvScore.text = ""
        } else {
            binding.tvScore.text = item.finalScore
        }

        // Every branch sets visibility, text, icon and colors, so a recycled holder never keeps
        // the previous row's status look.
        if (isKaoqi) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.ivStatus.visibility = View.VISIBLE
            if (item.isPass == 0) {
                // A null, empty or literal "暂无成绩" score counts as no score: that text moves to the
                // status label and tvScore is blanked so it is not shown twice.
                if (item.finalScore.isNullOrEmpty() || item.finalScore == "暂无成绩") {
                    binding.tvStatus.text = "暂无成绩"
                    binding.tvScore.text=""
                    binding.ivStatus.setImageResource(R.mipmap.ic_edu_admin_not_score)
                    binding.cl.setBackgroundColor(context.resources.getColor(R.color.colorfff7ea))
                    binding.itemShadow.setShadowColor(context.resources.getColor(R.color.color33efd3d3))
                } else {
                    binding.tvStatus.text = "未通过"
                    binding.tvScore.text = item.finalScore
                    binding.ivStatus.setImageResource(R.mipmap.ic_edu_admin_fail)
                    binding.cl.setBackgroundColor(context.resources.getColor(R.color.colorfff8fa))
                    binding.itemShadow.setShadowColor(context.resources.getColor(R.color.color33efd3d3))
                }
            } else {
                // Any isPass value other than 0 is shown as passed, whatever the score.
                binding.tvStatus.text = "通过"
                binding.tvScore.text = item.finalScore
                binding.ivStatus.setImageResource(R.mipmap.ic_edu_admin_success)
                binding.cl.setBackgroundColor(context.resources.getColor(R.color.colorfff8fa))
                binding.itemShadow.setShadowColor(context.resources.getColor(R.color.color5ccde7cd))
            }
        } else {
            // GONE also frees the space of the status views; background and shadow here do not
            // depend on isPass.
            binding.tvStatus.visibility = View.GONE
            binding.ivStatus.visibility = View.GONE
            binding.tvScore.text = item.finalScore
            binding.cl.setBackgroundColor(context.resources.getColor(R.color.colorf3fffa))
            binding.itemShadow.setShadowColor(context.resources.getColor(R.color.color5ccde7cd))
        }

    }
}
