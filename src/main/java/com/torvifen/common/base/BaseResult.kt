/*
 * Gson-mapped response envelope that implements IBaseResponse by returning its message, payload,
 * success flag and status code.
 */
package com.torvifen.common.base

import com.google.gson.annotations.SerializedName

/**
 * Gson matches property names to JSON keys, except data, which is read from "Data".
 */
data class BaseResult<T>(
    val Message: String,
    val Token: String,
    @SerializedName("Data") val data : T,
    val Success: Boolean,
    val StatusCode: String
):IBaseResponse<T> {
    override fun msg(): String {
        return Message
    }

    override fun data(): T {
        return data
    }

    override fun isSuccess(): Boolean {
        return Success
    }

    override fun statusCode(): String {
        return StatusCode
    }

}
