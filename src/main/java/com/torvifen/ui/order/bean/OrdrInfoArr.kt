/*
 * Mutable holder for one fee entry; every value is a String.
 */
package com.torvifen.ui.order.bean

data class OrdrInfoArr(
        var fee: String,
        var ftype: String,
        var id: String,
        var inputMoney: String,
        var remark: String
)
