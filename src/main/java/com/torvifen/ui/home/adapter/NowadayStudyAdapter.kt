/*
 * Binds the today's-study list. Each row shows a course name, learned versus planned minutes, a
 * shortened mark, an AI or new marker, and a progress bar scaled to the measured width of its
 * track. Tapping a row posts the item through EventBus once ClickUtils allows the click.
 */
package com.torvifen.ui.home.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.databinding.RvHomeLastStudyItemBinding
import com.torvifen.ui.home.entity.TNowadaysApp
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.DataBeanUtils

import org.greenrobot.eventbus.EventBus

/**
 * 今日学习 的adaper
 */
class NowadayStudyAdapter :
    BaseQuickAdapter<TNowadaysApp, BaseDataBindingHolder<RvHomeLastStudyItemBinding>>(R.layout.rv_home_last_study_item) {


    override fun convert(holder: BaseDataBindingHolder<RvHomeLastStudyItemBinding>, item: TNowadaysApp) {
        val binding = holder.dataBinding!!
        // 课程名称
        binding.tvTitle.text = item.courseNameShow
        // 已学时长
        binding.tvTime.text = "已学：" + item.learnDuration + "分钟/" + item.learnTime + "分钟"
        // Marks longer than seven characters are cut to four plus an ellipsis, so ABCDEFGHI
        // becomes ABCD...; empty, null or throwing values fall back to the placeholder string.
        try {
            if (item.mark1.isNullOrEmpty()) {
                binding.tvCredit.text = context.resources.getText(R.string.empty_placeholder)
            } else if (item.mark1!!.length > 7) {
                binding.tvCredit.text = item.mark1!!.substring(0, 4) + "..."
            } else {
                binding.tvCredit.text = item.mark1
            }
        } catch (e: Exception) {
            binding.tvCredit.text = context.resources.getText(R.string.empty_placeholder)
        }
        val ivNew = holder.getView<ImageView>(R.id.iv_new_tip)
        val ivAi = holder.getView<ImageView>(R.id.iv_ai)
        // The AI gif replaces the new marker only when the global AI switch is on and the item is
        // flagged AI.
        if (DataBeanUtils.isOpenAICourseware() && item.isAI == 1) {
            ivAi.visibility = View.VISIBLE
            Glide.with(context).asGif().load(R.mipmap.ai).into(ivAi)
            ivNew.visibility = View.GONE
            holder.setVisible(R.id.iv_ai_bg, true)

        } else {
            ivAi.visibility = View.GONE
            ivNew.visibility = View.VISIBLE
            holder.setGone(R.id.iv_ai_bg, true)
        }

        //进度条
        val progressLayoutparams = binding.progress.layoutParams as ConstraintLayout.LayoutParams

        // Posting waits until progressBg is laid out, because its width reads zero before
        // measurement.
        binding.progressBg.post {
            val widthAll = binding.progressBg.width
            // With a 300 px track and 50 planned minutes, 1 minute (0.02) draws nothing, 3 minutes
            // (0.06) is raised to 8% or 24 px, 25 minutes gives 150 px, and 50 or more fills the
            // track. Zero planned time or zero width draws nothing.
            if (widthAll == 0 || item.learnTime == 0) {
                progressLayoutparams.width = 0
            } else if (item.learnDuration.toDouble() / item.learnTime < 0.04) {
                progressLayoutparams.width = 0
            } else if (item.learnDuration.toDouble() / item.learnTime < 0.08) {
                progressLayoutparams.width = (widthAll * 0.08).toInt()
            } else if (item.learnDuration.toDouble() / item.learnTime >= 1) {
                progressLayoutparams.width = widthAll
            } else {
                progressLayoutparams.width = (widthAll * item.learnDuration.toDouble() / item.learnTime).toInt()
            }
            binding.progress.layoutParams = progressLayoutparams
        }

        holder.itemView.setOnClickListener {
            if (!ClickUtils.canClick()) return@setOnClickListener
            EventBus.getDefault().post(BaseEvent("NOWADAY_ITEM2HOME_T_EXAM_COURSE", item))
        }
    }
}
