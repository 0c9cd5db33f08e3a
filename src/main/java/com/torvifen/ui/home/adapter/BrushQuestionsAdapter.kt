/*
 * Binds question bank entries into item_brush_questions rows. Each row shows a rounded cover
 * image, the display name and a corner badge whose text and background depend on courseTypeId.
 */
package com.torvifen.ui.home.adapter

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemBrushQuestionsBinding
import com.torvifen.ui.home.entity.GetQuestionBankResult
import com.torvifen.utils.image.ImageLoadUtils

class BrushQuestionsAdapter :
    BaseQuickAdapter<GetQuestionBankResult, BaseDataBindingHolder<ItemBrushQuestionsBinding>>(
        R.layout.item_brush_questions
    ) {
    val TAG = "BrushQuestionsAdapter"
    override fun convert(
        holder: BaseDataBindingHolder<ItemBrushQuestionsBinding>,
        item: GetQuestionBankResult
    ) {

        // dataBinding is non-null only when the item layout is a data-binding layout; otherwise
        // the !! throws.
        with(holder.dataBinding!!) {
            // The corner radius is the sw_4 dimension truncated to whole pixels, for example 10.5
            // px becomes 10.
            ImageLoadUtils.loadCornerImg(
                context,
                item.imageURL,
                ivCover,
                context.resources.getDimension(R.dimen.sw_4)
                    .toInt()
            )
            tvName.text = item.courseNameShow
            // Every branch sets both the text and the background because rows are reused and would
            // otherwise keep the previous item's badge. Any id other than "5001" or "5002",
            // including null, gets the third badge.
            when (item.courseTypeId) {
                "5001" -> {
                    tvCredit.text = "必修课"
                    bgCredit.setBackgroundResource(R.mipmap.bg_home_corner_marker1)
                }

                "5002" -> {
                    tvCredit.text = "选修课"
                    bgCredit.setBackgroundResource(R.mipmap.bg_home_corner_marker2)
                }

                else -> {
                    tvCredit.text = "其他"
                    bgCredit.setBackgroundResource(R.mipmap.bg_home_corner_marker3)
                }
            }

        }


    }


}
