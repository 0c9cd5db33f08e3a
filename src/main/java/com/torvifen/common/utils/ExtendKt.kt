/*
 * Unwraps response flows into their payloads and throws on unsuccessful responses.
 */
@file:JvmName("ExtendKt")

package com.torvifen.common.utils

import com.torvifen.common.base.IBaseResponse
import com.torvifen.common.network.ResponseThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * flowOn shifts only upstream work to IO, so this map runs in the collector's context; a null msg
 * or statusCode becomes an empty string.
 */
fun <T> Flow<IBaseResponse<T>>.applyTransform() : Flow<T> = flowOn(Dispatchers.IO).map {
	if (it.isSuccess()) it.data() as T
	else throw ResponseThrowable(it.msg() ?: "", it.statusCode() ?: "")
}
