/*
 * Lists kinds of request failure, each pairing a numeric code with a user-facing message;
 * ResponseThrowable stores the message through getValue.
 */
package com.torvifen.common.network

/**
 * 描述: 请求错误类型
 */
enum class ERROR(
    /**
     * 错误码
     */
    private val code: Int,
    /**
     * 错误描述
     */
    private val err: String

) {
    /**
     * 未知错误
     */
    UNKNOWN(1000, "未知错误"),

    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "解析错误"),

    /**
     * 网络错误
     */
    NETWORD_ERROR(1002, "网络错误"),

    /**
     * 协议出错
     */
    HTTP_ERROR(1003, "服务器异常"),

    /**
     * 证书出错
     */
    SSL_ERROR(1004, "证书出错"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006, "连接超时"),

    /**
     * 主机地址无法连接
     */
    UNKNOWN_HOST_ERROR(1007, "网络连接异常");

    fun getValue(): String {
        return err
    }

    /**
     * The codes are not contiguous: 1005 is absent.
     */
    fun getKey(): Int {
        return code
    }
}
