package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest2

/**
 * @Description: 上传试卷文件
 */
data class UploadStudentPaperFileRequest(
    val file: String,
    val fileName: String
): BaseRequest2()
