/*
 * Shows each string as an image in a list row, passing the string as the source to
 * ImageLoadUtils.loadImg.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.utils.image.ImageLoadUtils

class AppendixAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.rv_change_order_appendix, null
) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // The view looked up here receives the loaded image, so the row layout must contain this
        // id.
        val imageView: ImageView = holder.getView(com.edu.jgxl.R.id.iv)

        ImageLoadUtils.loadImg(context, item, imageView)

    }

}
