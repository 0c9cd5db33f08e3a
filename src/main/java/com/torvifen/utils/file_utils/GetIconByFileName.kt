package com.torvifen.utils.file_utils

import com.torvifen.R

/** Picks a file-type icon from the extension of a file name or URL. */
object GetIconByFileName {
    fun getIcon(name: String?): Int =
        when (name.orEmpty().substringBefore('?').substringAfterLast('.', "").lowercase()) {
            "pdf" -> R.drawable.ic_file_pdf
            "doc", "docx" -> R.drawable.ic_file_word
            "xls", "xlsx" -> R.drawable.ic_file_excel
            "ppt", "pptx" -> R.drawable.ic_file_ppt
            else -> R.drawable.ic_file_other
        }
}
