/*
 * An exception carrying a display message and a string status code, built from an ERROR, a plain
 * message or an IBaseResponse; any throwable passed in becomes its cause.
 */
package com.torvifen.common.network

import com.torvifen.common.base.IBaseResponse

/**
 * 描述:包含code和message的exception
 */
open class ResponseThrowable : Exception {
    var errMsg: String
    var statusCode: String
    constructor(error: ERROR, statusCode: String, e: Throwable? = null) : super(e){
        errMsg = error.getValue()
        this.statusCode = statusCode
    }

    constructor(msg: String, statusCode: String, e: Throwable? = null) : super(e){
        errMsg = msg
        this.statusCode = statusCode
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e){
        // A null message or status from the response is stored as an empty string.
        errMsg = base.msg() ?: ""
        statusCode = base.statusCode() ?: ""
    }
}
