/*
 * Binds complaint-number entries into rv_customer_service rows, one title and one value text each;
 * addList appends to the adapter's current data and then redraws every row.
 */
package com.torvifen.ui.mine.childActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvCustomerServiceBinding
import com.torvifen.ui.firstPage.entity.TComplaintNumber

class CustomerServiceAdapter :
    BaseQuickAdapter<TComplaintNumber, BaseDataBindingHolder<RvCustomerServiceBinding>>(R.layout.rv_customer_service) {

    val TAG = "LiveListAdapter"

    override fun convert(holder: BaseDataBindingHolder<RvCustomerServiceBinding>, item: TComplaintNumber) {
        holder.dataBinding!!.tvTitle.text = item.title
        holder.dataBinding!!.tvContent.text = item.value
    }

    /**
     * Nothing removes duplicates, so adding the same list twice shows each entry twice.
     */
    fun addList(list: List<TComplaintNumber>) {
        data.addAll(list)
        notifyDataSetChanged()
    }



}
