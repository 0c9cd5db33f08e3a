/*
 * Binds each banner entry to an image view with rounded corners and makes a tap on it open a
 * screen for that entry. Entries whose aType is "1" open BigImageActivity with the type, name and
 * url as extras. Every other entry opens WebViewActivity with only the name and url.
 */
package com.torvifen.ui.firstPage

import android.content.Intent
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.common.activity.WebViewActivity
import com.torvifen.ui.firstPage.entity.HomePageBannerListResult
import com.torvifen.utils.image.ImageLoadUtils

class BannerAdapter : BaseQuickAdapter<HomePageBannerListResult, BaseViewHolder>(R.layout.banner_first_page) {
    val TAG = "BannerAdapter"

    override fun convert(holder: BaseViewHolder, item: HomePageBannerListResult) {
        val ivBanner = holder.getView<ImageView>(R.id.iv_banner)
        val ctx=ivBanner.context
        // The click listener below is replaced on each bind, so a recycled holder always opens the
        // item it currently shows.
        ImageLoadUtils.loadCornerImg(ivBanner.context, item.imgUrl, ivBanner, 10)

        ivBanner.setOnClickListener {
            // The type is forwarded because BigImageActivity reads A_TYPE with a non-null
            // assertion and uses it to choose image or web mode, so this extra must always be
            // present.
            if (item.aType=="1"){
                val intent=Intent(ctx, BigImageActivity::class.java)
                intent.putExtra(BigImageActivity.A_TYPE,item.aType)
                intent.putExtra(BigImageActivity.EXTRAS_TITLE,item.name)
                intent.putExtra(BigImageActivity.EXTRAS_URL,item.url)
                ctx.startActivity(intent)
            }else {
                val intent = Intent(ctx, WebViewActivity::class.java)
                intent.putExtra(WebViewActivity.EXTRAS_TITLE, item.name)
                intent.putExtra(WebViewActivity.EXTRAS_URL, item.url)
                ctx.startActivity(intent)
            }
        }
    }
}
