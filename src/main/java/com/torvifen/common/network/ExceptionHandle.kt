/*
 * Turns any Throwable into a ResponseThrowable so callers deal with one error type. An existing
 * ResponseThrowable is returned as is. Retrofit, Gson, JSON, connection, SSL and timeout failures
 * get a matching ERROR. Anything else keeps its own message or falls back to UNKNOWN. Every newly
 * built result keeps the input as its cause.
 */
package com.torvifen.common.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 描述: 统一异常处理
 */
object ExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        return when (e) {
            is ResponseThrowable -> {
                e
            }
            is HttpException -> {
                // Only this branch fills statusCode, with the HTTP code as text: 404 becomes
                // "404".
                ResponseThrowable(ERROR.HTTP_ERROR, e.code().toString(), e)
            }
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> {
                ResponseThrowable(ERROR.PARSE_ERROR, "", e)
            }
            is ConnectException -> {
                ResponseThrowable(ERROR.NETWORD_ERROR, "", e)
            }
            is SSLException -> {
                ResponseThrowable(ERROR.SSL_ERROR, "", e)
            }
            is SocketTimeoutException -> {
                ResponseThrowable(ERROR.TIMEOUT_ERROR, "", e)
            }
            is UnknownHostException -> {
                ResponseThrowable(ERROR.UNKNOWN_HOST_ERROR, "", e)
            }
            else -> {
                // An exception with no message falls back to UNKNOWN's text; otherwise its raw
                // message becomes errMsg.
                if (e.message.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN, "", e)
                } else {
                    ResponseThrowable(e.message!!, "", e)
                }
            }

        }
    }

}
