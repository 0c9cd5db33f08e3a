/*
 * Holds one uploaded-file entry decoded by Gson, mapping PascalCase JSON keys onto read-only
 * properties.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * addTime and fileSize arrive as strings, and addTimeText carries the upload time separately as
 * text.
 */
data class getClassFileUpResult(
    /**文件上传时间*/
    @SerializedName("AddTime") val addTime: String,
    /**文件上传时间文本*/
    @SerializedName("AddTimeText") val addTimeText: String,
    /**文件名*/
    @SerializedName("FileName") val fileName: String,
    @SerializedName("FileSize") val fileSize: String,
    /**文件下载地址*/
    @SerializedName("FileUrl") val fileUrl: String,
    /**文件后缀名*/
    @SerializedName("Suffix") val suffix: String
)
