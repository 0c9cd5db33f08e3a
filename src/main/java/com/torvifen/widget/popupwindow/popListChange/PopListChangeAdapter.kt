/*
 * Renders each PopListChangeData as a single text row whose colour and text size show whether its
 * choose flag is "1".
 */
package com.torvifen.widget.popupwindow.popListChange

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R
import com.torvifen.utils.DpUtils

class PopListChangeAdapter :
    BaseQuickAdapter<PopListChangeData, BaseViewHolder>(R.layout.rv_pop_list_change) {
    override fun convert(holder: BaseViewHolder, item: PopListChangeData) {
        val tv = holder.getView<TextView>(R.id.tv)
        tv.text = item.getWheelText()
        if (item.choose=="1"){
            tv.setTextColor(context.resources.getColor(R.color.color5699ff))
            // Dimension resources come back in pixels, so px2dp converts them before they are set
            // as the text size; sw_21 is used for the chosen row and sw_15 for the others.
            tv.textSize = DpUtils.px2dp(context.resources.getDimension(R.dimen.sw_21))
        }else{
            tv.setTextColor(context.resources.getColor(R.color.color858585))
            tv.textSize = DpUtils.px2dp(context.resources.getDimension(R.dimen.sw_15))
        }
    }
}
