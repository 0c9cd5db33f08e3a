/*
 * A Serializable title paired with an Int url, so it fits Intent extras.
 */
package com.torvifen.ui.firstPage

import java.io.Serializable

data class BannerBean(
    var title: String,
    var url: Int
):Serializable
