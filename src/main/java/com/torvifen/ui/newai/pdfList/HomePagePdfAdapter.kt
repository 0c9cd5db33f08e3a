/*
 * Binds each file entry to one list row: its name as the title, its size as a kb or mb label, and
 * a cover icon chosen from the file URL. The size is treated as bytes and divided by 1024 once for
 * kb and again for mb.
 */
package com.torvifen.ui.newai.pdfList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvHomePdfBinding
import com.torvifen.utils.NumUtils
import com.torvifen.utils.file_utils.GetIconByFileName

class HomePagePdfAdapter : BaseQuickAdapter<getTeachingMaterialsListResult, BaseDataBindingHolder<RvHomePdfBinding>>(R.layout.rv_home_pdf) {

    val TAG = "CurriculumLearningInfoItemAdapter";
    override fun convert(holder: BaseDataBindingHolder<RvHomePdfBinding>, item: getTeachingMaterialsListResult) {
        holder.dataBinding!!.let { dataBinding ->
            dataBinding.tvTitle1.text = item.fileName
            (item.fileSize/1024.0).let {
                // Example: a fileSize of 2097152 gives it = 2048.0, which is not under 1024, so
                // the label is NumUtils.getTwoDecimal(2.0) followed by "mb". A fileSize of 512000
                // gives 500.0 and stays in kb.
                val showTxt = if (it < 1024.0) {
                    NumUtils.getTwoDecimal(it) + "kb"
                } else NumUtils.getTwoDecimal(it / 1024) + "mb"
                dataBinding.tvSize.text = showTxt
            }
            dataBinding.ivCover.setImageResource(GetIconByFileName.getIcon(item.fileUrl))
        }
    }
}
