/*
 * Token request whose userType defaults to the string "2".
 */
package com.torvifen.ui.newai.popup.bean

import com.torvifen.common.base.BaseRequest

class TokenRequest: BaseRequest() {
    var userType:String = "2"
}
