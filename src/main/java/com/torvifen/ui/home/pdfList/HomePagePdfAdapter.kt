/*
 * Binds each teaching-material entry into an rv_home_pdf row. The title comes from the file name,
 * the size label is in kb or mb, and the icon is chosen by GetIconByFileName from the file URL
 * rather than the name. BaseQuickAdapter calls convert for each row it binds.
 */
package com.torvifen.ui.home.pdfList

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvifen.R
import com.torvifen.databinding.RvHomePdfBinding
import com.torvifen.ui.home.entity.getTeachingMaterialsListResult
import com.torvifen.utils.NumUtils
import com.torvifen.utils.file_utils.GetIconByFileName

class HomePagePdfAdapter : BaseQuickAdapter<getTeachingMaterialsListResult, BaseDataBindingHolder<RvHomePdfBinding>>(R.layout.rv_home_pdf) {

    val TAG = "CurriculumLearningInfoItemAdapter"

    override fun convert(holder: BaseDataBindingHolder<RvHomePdfBinding>, item: getTeachingMaterialsListResult) {
        holder.dataBinding!!.apply {
            tvTitle1.text = item.fileName

            // Size in bytes shown as kb below 1024 kb, otherwise as mb
            val fileSize = item.fileSize / 1024.0
            // For example, 2,097,152 bytes gives 2048.0 here, which is not below 1024, so it is
            // divided again and 2.0 is formatted before mb is appended.
            val str = if (fileSize < 1024) NumUtils.getTwoDecimal(fileSize).plus("kb")
            else NumUtils.getTwoDecimal(fileSize / 1024).plus("mb")
            tvSize.text = str
            ivCover.setImageResource(GetIconByFileName.getIcon(item.fileUrl))
        }
    }

}
