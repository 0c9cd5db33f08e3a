/*
 * Immutable banner entry that pairs a title with a title link string.
 */
package com.torvifen.ui.home.entity

data class TBannerApp(
    val title: String,
    val titleLink: String
)
