/*
 * Plain data holder for three counts, a status and a reserve string.
 */
package com.torvifen.ui.mine.api.entity

data class GetFileTypeInfoResult(
    val count: Int,
    val dqrCount: Int,
    val reserve: String,
    val status: Int,
    val stuFileCount: Int
)
