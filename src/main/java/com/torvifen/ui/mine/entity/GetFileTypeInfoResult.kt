/*
 * Immutable result with three counts, a reserve string and a status code.
 */
package com.torvifen.ui.mine.entity

data class GetFileTypeInfoResult(
    val count: Int,
    val dqrCount: Int,
    val reserve: String,
    val status: Int,
    val stuFileCount: Int
)
