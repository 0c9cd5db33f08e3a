/*
 * Holds one top-row entry: an image value, its text and a type key.
 */
package com.torvifen.ui.home.newlist

class TopItemBean(
    /**
     * 图标
     */
    var imgUrl: Int = 0,
    /**
     * 文字
     */
    var title: String = "",

    var typeId: String = ""
)
