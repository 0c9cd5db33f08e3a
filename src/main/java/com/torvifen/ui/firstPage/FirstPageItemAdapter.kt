/*
 * Binds each HomePageInfoResult into an rv_first_page row and decides where a tap leads. convert
 * fills the cover, title, remarks and time from the item. It then attaches a click listener that
 * opens BigImageActivity when aType is "1" and WebViewActivity for any other value, passing the
 * item's name and url as extras.
 */
package com.torvifen.ui.firstPage

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.databinding.RvFirstPageBinding
import com.torvifen.ui.firstPage.entity.HomePageInfoResult
import com.torvifen.utils.image.ImageLoadUtils

class FirstPageItemAdapter :
    BaseQuickAdapter<HomePageInfoResult, BaseDataBindingHolder<RvFirstPageBinding>>(
        R.layout.rv_first_page, null
    ) {
    val TAG = "FirstPageItemAdapter"
    override fun convert(holder: BaseDataBindingHolder<RvFirstPageBinding>, item: HomePageInfoResult) {
        // When the holder carries no data binding, the whole row is skipped, including the click
        // listener.
        val binding = holder.dataBinding ?: return

        ImageLoadUtils.loadCornerImg(
            context,
            item.imgUrl,
            binding.ivCover,
            0
        )

        binding.tvTitle.text = item.name

        // INVISIBLE keeps the remarks view's space, so rows with and without remarks line up;
        // because holders are recycled, the other branch must set VISIBLE again.
        if (item.remarks.isNullOrEmpty()) {
            binding.tvTitle2.visibility = View.INVISIBLE
        } else {
            binding.tvTitle2.visibility = View.VISIBLE
            binding.tvTitle2.text = item.remarks
        }


        binding.tvTime.text = item.createTime


        binding.tvTitle2.setTextColor(context.resources.getColor(R.color.color5699ff))
        binding.tvTitle2.setBackgroundResource(R.drawable.shape_radius_8_8_8_0_dceaff)
        binding.tvBtn.setBackgroundResource(R.drawable.shape_radius_6_4ba4fe)

        // Each bind replaces the previous listener, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            if (item.aType == "1") {
                val intent = Intent(context, BigImageActivity::class.java)
                intent.putExtra(BigImageActivity.A_TYPE, item.aType) // 跳转类型
                intent.putExtra(BigImageActivity.EXTRAS_TITLE, item.name)
                intent.putExtra(BigImageActivity.EXTRAS_URL, item.url)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, item.name)
                intent.putExtra(WebViewActivity.EXTRAS_URL, item.url)
                context.startActivity(intent)
            }

        })

    }

}
