package com.torvifen.ui.login.net

/**
 * The no-arg constructor lets Gson keep 0 for any count the response omits.
 */
class PicResult {
    /**
     * 剩余平台人脸识别错误次数
     */
    var RemaSignFRErrorCount:Int=0
    /**
     * 总平台人脸识别错误次数
     */
    var TotalSignFRErrorCount:Int=0
}
