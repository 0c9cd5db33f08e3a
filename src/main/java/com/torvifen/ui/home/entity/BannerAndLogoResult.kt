package com.torvifen.ui.home.entity

/**
 * logo和轮播图
 * @param logoUrl String
 * @param logoIndexUrl String
 * @param courseResourceUrl String
 * @param t_BannerList_app List<TBannerApp>
 * @constructor
 */
data class BannerAndLogoResult(
    var logoUrl: String,
    var logoIndexUrl: String,
    var courseResourceUrl: String,
    var t_BannerList_app: List<TBannerApp>
)
