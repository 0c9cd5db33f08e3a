/*
 * Fills each row of the service-phone popup list. BaseQuickAdapter inflates
 * rv_firstpage_service_phone_pop for each TComplaintNumber through a data-binding holder, and
 * convert writes the item's value into the row's text view.
 */
package com.torvifen.ui.firstPage.popwindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvFirstpageServicePhonePopBinding
import com.torvifen.ui.firstPage.entity.TComplaintNumber

class FirstPageServicePhoneAdapter: BaseQuickAdapter<TComplaintNumber, BaseDataBindingHolder<RvFirstpageServicePhonePopBinding>>(
    R.layout.rv_firstpage_service_phone_pop
) {
    val TAG: String = "FirstPageServicePhoneAdapter"
    override fun convert(
        holder: BaseDataBindingHolder<RvFirstpageServicePhonePopBinding>,
        item: TComplaintNumber
    ) {
        val dataBinding = holder.dataBinding
        // The !! throws if the holder has no binding for the row layout.
        dataBinding!!.tv.text = item.value
    }
}
