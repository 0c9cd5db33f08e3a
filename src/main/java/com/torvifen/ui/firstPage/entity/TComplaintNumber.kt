package com.torvifen.ui.firstPage.entity

/**
 *    desc   : 拒绝理由标签（数组）
 */
data class TComplaintNumber (

     val value: String,
     var title: String

)
