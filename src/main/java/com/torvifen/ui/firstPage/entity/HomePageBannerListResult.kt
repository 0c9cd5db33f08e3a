package com.torvifen.ui.firstPage.entity

/**
 *    desc   : 首页广告图接口解析
 */
data class HomePageBannerListResult (

        val aType: String,
        val createTime: String,
        val id: Int,
        val imgUrl: String,
        val name: String,
        val remarks: String,
        val url: String

)
