/*
 * Binds each BannerBean into vpitem_share; url is set as an image resource id, so entries hold
 * drawable ids, not web addresses.
 */
package com.torvifen.ui.mine.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.ui.firstPage.BannerBean

/** Share pages: one picture (a drawable) per entry. */
class BannerAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.vpitem_share) {
    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.setImageResource(R.id.iv_banner, item.url)
    }
}
