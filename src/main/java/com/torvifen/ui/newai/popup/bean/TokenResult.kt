/*
 * Holds a returned token, which stays null until set.
 */
package com.torvifen.ui.newai.popup.bean

class TokenResult {
    /**
     * 接口调用的token
     */
    var token:String? = null
}
