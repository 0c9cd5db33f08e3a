/*
 * Gson fills these counts from RemaSignFRErrorCount and TotalSignFRErrorCount; a missing key
 * leaves zero.
 */
package com.torvifen.ui.login.net

import com.google.gson.annotations.SerializedName

class PicResult {
    /**
     * 剩余平台人脸识别错误次数
     */
    @SerializedName("RemaSignFRErrorCount") var remaSignFRErrorCount:Int=0
    /**
     * 总平台人脸识别错误次数
     */
    var TotalSignFRErrorCount:Int=0
}
