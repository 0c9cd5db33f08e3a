/*
 * Body for resetPassword; Gson serializes mobile, pwd and yzm plus any BaseRequest fields.
 */
package com.torvifen.ui.login.entity

import com.torvifen.common.base.BaseRequest

class RestPasswordRequest (var mobile:String,var pwd:String,var yzm:String):BaseRequest(){


}
