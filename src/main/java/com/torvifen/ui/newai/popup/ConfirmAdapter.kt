/*
 * Binds each AllMajorBean in the adapter's list to one newai_item_major row, showing five of its
 * fields as labelled lines of text.
 */
package com.torvifen.ui.newai.popup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.NewaiItemMajorBinding
import com.torvifen.ui.newai.popup.bean.AllMajorBean

class ConfirmAdapter : BaseQuickAdapter<AllMajorBean, BaseDataBindingHolder<NewaiItemMajorBinding>>(R.layout.newai_item_major) {
    override fun convert(holder: BaseDataBindingHolder<NewaiItemMajorBinding>, item: AllMajorBean) {
        // Each setText returns the holder, so the calls chain; versionName, enterDate, bkSchool,
        // edtClassTypeName and majorName fill tv1 to tv5 in that order, each after a fixed label.
        holder.setText(com.edu.jgxl.R.id.tv1, "报考类型：${item.versionName}")
            .setText(com.edu.jgxl.R.id.tv2,"报考批次：${item.enterDate}")
            .setText(com.edu.jgxl.R.id.tv3,"报考学校：${item.bkSchool}")
            .setText(com.edu.jgxl.R.id.tv4,"学习层次：${item.edtClassTypeName}")
            .setText(com.edu.jgxl.R.id.tv5,"学习专业：${item.majorName}")
    }
}
