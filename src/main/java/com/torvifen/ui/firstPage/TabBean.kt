package com.torvifen.ui.firstPage

import java.io.Serializable

/**
 * 首页模块树头明细
 */
data class TabBean(
    var title: String,
    var choose: Boolean,
    var imageUrl: Int,
    var webUrl: String
) : Serializable {}
