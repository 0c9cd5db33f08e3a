package com.torvifen.common.base

data class BaseResult<T>(
    val Message: String,
    val Token: String,
    val Data : T,
    val Success: Boolean,
    val StatusCode: String
):IBaseResponse<T> {
    override fun msg(): String {
        return Message
    }

    override fun data(): T {
        return Data
    }

    /**
     * Only Success decides success; StatusCode does not affect this result.
     */
    override fun isSuccess(): Boolean {
        return Success
    }

    override fun statusCode(): String {
        return StatusCode
    }

}
