/*
 * Binds yesterday's study records into the rv_home_last_study_item data-binding layout: title,
 * learned versus planned minutes, a shortened tag, a rounded cover and a progress bar sized by
 * width. Tapping a row posts the record on the default EventBus, but only when ClickUtils.canClick
 * allows it.
 */
package com.torvifen.ui.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.base.BaseEvent
import com.torvifen.databinding.RvHomeLastStudyItemBinding
import com.torvifen.ui.home.entity.TYesterdayApp
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.image.ImageLoadUtils
import org.greenrobot.eventbus.EventBus

class YesterdayStudyAdapter :
    BaseQuickAdapter<TYesterdayApp, BaseDataBindingHolder<RvHomeLastStudyItemBinding>>(
        R.layout.rv_home_last_study_item
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<RvHomeLastStudyItemBinding>,
        item: TYesterdayApp
    ) {
        val binding = holder.dataBinding!!
        binding.tvTitle.text = item.courseName
        binding.tvTime.text =
            "已学：" + item.learnDuration + "分钟" + "/" + item.learnTime + "分钟"
        // Any exception while building the tag falls back to the same placeholder used for a null
        // or empty tag.
        try {
            if (item.mark1 == null || item.mark1.isEmpty()) {
                binding.tvTag.text =
                    context.resources.getText(R.string.empty_placeholder)
            } else {
                // A tag longer than 7 characters is cut to its first 4 plus "...". For example, a
                // 9-character tag shows 4 characters, while a 7-character tag shows in full.
                if (item.mark1.length > 7) {
                    val substring = item.mark1.substring(0, 4)
                    binding.tvTag.text = "$substring..."
                } else {
                    binding.tvTag.text = item.mark1
                }
            }
        } catch (e: Exception) {
            binding.tvTag.text =
                context.resources.getText(R.string.empty_placeholder)
        }

        ImageLoadUtils.loadCornerImg(
            context,
            item.imgUrl,
            binding.ivCover,
            context.resources.getDimension(R.dimen.sw_4).toInt()
        )

        // 设置进度条
        val layoutParams = binding.progress.layoutParams as ConstraintLayout.LayoutParams
        // Posting delays the sizing until progressBg has been laid out, because its width reads 0
        // before that.
        binding.progressBg.post {
            val width = binding.progressBg.width
            // A zero learnTime is excluded here, so the ratios below never divide by zero.
            if (width == 0 || item.learnTime == 0) {
                layoutParams.width = 0
            } else {
                when {
                    // A ratio under 0.04 hides the bar, a ratio up to 0.08 shows a fixed 8% stub,
                    // and 1 or more fills it; the rest scale linearly. With width 300, 30 of 60
                    // minutes gives 150, and 4 of 60 gives 24.
                    item.learnDuration.toDouble() / item.learnTime < 0.04 -> {
                        layoutParams.width = 0
                    }
                    item.learnDuration.toDouble() / item.learnTime < 0.08 -> {
                        layoutParams.width = (width * 0.08).toInt()
                    }
                    item.learnDuration.toDouble() / item.learnTime >= 1 -> {
                        layoutParams.width = width
                    }
                    else -> {
                        layoutParams.width =
                            (width * item.learnDuration.toDouble() / item.learnTime).toInt()
                    }
                }
            }
            // Setting the params again is what requests a new layout with the changed width.
            binding.progress.layoutParams = layoutParams
        }

        holder.itemView.setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            EventBus.getDefault().post(
                BaseEvent(
                    "YESTER_DAY_ITEM2HOME_T_EXAM_COURSE",
                    item
                )
            )
        }

    }
}
