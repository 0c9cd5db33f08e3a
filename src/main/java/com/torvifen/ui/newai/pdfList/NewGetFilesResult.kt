/*
 * Holds one tab's group: its type name, total count and files.
 */
package com.torvifen.ui.newai.pdfList

data class NewGetFilesResult(val fileType: Int, val fileTypeName: String,val fileTotal: Int, val fileList: List<getTeachingMaterialsListResult>)
