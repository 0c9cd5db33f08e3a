/*
 * Request body holding a batch identifier and an exam date, extending BaseRequest2.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest2

data class AckExamDataRequest(
    /**
     * 批量编号
     */
    val batchId:String,
    /**
     * 考试日期
     */
    val examDate:String
):BaseRequest2()
