/*
 * Binds one file record to a row of the resource list, showing its name and size and an icon that
 * GetIconByFileName picks from the file URL.
 */
package com.torvifen.ui.live.resource

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvLiveResourceBinding
import com.torvifen.ui.live.entity.getClassFileUpResult
import com.torvifen.utils.file_utils.GetIconByFileName

/**
 *
 * 摘要：直播资料 - adapter
 */
class LiveResourceAdapter :
    BaseQuickAdapter<getClassFileUpResult, BaseDataBindingHolder<RvLiveResourceBinding>>(R.layout.rv_live_resource) {

    val TAG = "LiveListAdapter"

    override fun convert(
        holder: BaseDataBindingHolder<RvLiveResourceBinding>,
        item: getClassFileUpResult
    ) {
        // The !! needs rv_live_resource to be a data binding layout, or every bind throws.
        val binding = holder.dataBinding!!
        binding.tvTitle1.text = item.fileName
        binding.tvSize.text = item.fileSize
        binding.ivCover.setImageResource(GetIconByFileName.getIcon(item.fileUrl))
    }
}
