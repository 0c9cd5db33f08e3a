/*
 * Wraps one server response, exposing message, payload, success flag and status code through
 * IBaseResponse; token and total are extra.
 */
package com.torvifen.common.base

data class BaseResultNew<T>(
    val message: String,
    val token: String,
    val data: T,
    val success: Boolean,
    val statusCode: String,
    val total: Int
) : IBaseResponse<T> {
    override fun msg(): String = message
    override fun data(): T = data
    override fun isSuccess(): Boolean = success
    override fun statusCode(): String = statusCode
}
