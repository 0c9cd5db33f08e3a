/*
 * Lists payment type strings and hides the row's linear view on the last row only.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvifen.R

class PopPayAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.rv_pop_pay_type, null
) {

    var TAG = "ChangeOrderInfoAdapter"

    override fun convert(holder: BaseViewHolder, item: String) {

        holder.setText(R.id.text_view_item, item)
        var linear = holder.getView<View>(R.id.linear)
        // Rows are compared by string value, so any row whose text equals the last item also hides
        // its view. The list is never empty here because convert only runs for an existing item.
        if (item == this.data[data.size - 1]) {
            linear.visibility = View.INVISIBLE
        } else linear.visibility = View.VISIBLE

    }

}
