/*
 * Holds one attached file's size, name, suffix and image URL, all nullable.
 */
package com.torvifen.ui.order.allOrder.proof

class FileItem {
    var FileSize: String? = null
    var Name: String? = null
    var Suffix: String? = null
    var ImgUrl: String? = null
}
