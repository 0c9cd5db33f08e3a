package com.torvifen.common.base

import com.torvifen.common.network.ResponseThrowable

abstract class BaseModel {

    // Returns the local value when the cache may be used, otherwise fetches remotely and saves the result
    suspend fun <T> cacheNetCall(
        remote: suspend () -> IBaseResponse<T>,
        local: suspend () -> T?,
        save: suspend (T?) -> Unit,
        isUseCache: (T?) -> Boolean = { true }
    ): T? {
        val cache = local()
        if (isUseCache(cache)) {
            // A null cache still falls through to the remote call, whatever isUseCache says.
            if (cache != null)
            return cache
        }
        val response = remote()
        if (response.isSuccess()) {
            val data = response.data()
            save(data)
            return data
        } else {
            // Failure is thrown, not returned as null.
            throw ResponseThrowable(response)
        }
    }
    fun onCleared() {

    }

}
