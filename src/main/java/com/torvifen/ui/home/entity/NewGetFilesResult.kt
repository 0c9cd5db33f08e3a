/*
 * Holds one file type's name, file count and its list of teaching-material entries.
 */
package com.torvifen.ui.home.entity

import com.torvifen.ui.newai.pdfList.getTeachingMaterialsListResult

data class NewGetFilesResult(
    val FileType: String,
    val FileTypeName: String,
    val FileTotal: String,
    val FileList: MutableList<getTeachingMaterialsListResult>
)
