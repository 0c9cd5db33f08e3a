/*
 * Defines how callers read any server response: its message, payload, success flag and status
 * code.
 */
package com.torvifen.common.base

interface IBaseResponse<T> {

    /**
     * 返回响应信息
     */
    fun msg(): String?

    /**
     * 返回响应数据[T]
     */
    fun data(): T?

    /**
     * 响应请求是否成功
     */
    fun isSuccess(): Boolean

    /**
     * 状态码编号
     */
    fun statusCode(): String?
}
