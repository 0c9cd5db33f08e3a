package com.torvifen.ui.live.entity

/**
 * FileSize and AddTime are Strings, so comparing them needs parsing first.
 */
data class getClassFileUpResult(
    /**文件上传时间*/
    val AddTime: String,
    /**文件上传时间文本*/
    val AddTimeText: String,
    /**文件名*/
    val FileName: String,
    val FileSize: String,
    /**文件下载地址*/
    val FileUrl: String,
    /**文件后缀名*/
    val Suffix: String
)
