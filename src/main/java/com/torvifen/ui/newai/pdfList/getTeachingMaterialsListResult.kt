/*
 * Holds one downloadable file's name, size, URL and suffix; the adapter treats the size as bytes.
 */
package com.torvifen.ui.newai.pdfList

data class getTeachingMaterialsListResult(val addTime: String, val addTimeText: String, val fileName: String,
                                          val fileSize: Double,
                              val fileUrl: String, val suffix: String)
