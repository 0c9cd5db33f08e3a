/*
 * Binds TopItemBean entries to item_top rows through the BaseQuickAdapter data-binding holder. It
 * loads imgUrl into iv1, puts the title in tv1 and switches views by typeId.
 */
package com.torvifen.ui.home.newlist

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.ItemTopBinding
import com.torvifen.utils.image.ImageLoadUtils

class TopItemAdapter :
    BaseQuickAdapter<TopItemBean, BaseDataBindingHolder<ItemTopBinding>>(R.layout.item_top) {


    override fun convert(holder: BaseDataBindingHolder<ItemTopBinding>, item: TopItemBean) {
        holder.dataBinding?.run {
            ImageLoadUtils.loadImg(context, item.imgUrl, iv1)
            tv1.text = item.title
            // A typeId of "-1" shows only iv2 and iv3; every other value shows tv1 and iv1. Both
            // branches set all four views because holders are reused.
            if (item.typeId == "-1") {
                tv1.visibility = View.GONE
                iv1.visibility = View.GONE
                iv2.visibility = View.VISIBLE
                iv3.visibility = View.VISIBLE
            } else {
                tv1.visibility = View.VISIBLE
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.GONE
                iv3.visibility = View.GONE
            }
        }
    }
}
