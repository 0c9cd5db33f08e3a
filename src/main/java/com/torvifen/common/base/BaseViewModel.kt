package com.torvifen.common.base

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torvifen.common.network.ExceptionHandle
import com.torvifen.common.network.ResponseThrowable
import com.torvifen.common.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the models' suspend calls off the main thread and hands results back on it.
 */
open class BaseViewModel : ViewModel() {

    val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Unwraps the response: success gets data() (which may be null), a failed response or any
     * exception reaches error as a ResponseThrowable.
     */
    fun <T> launchOnlyresult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { ToastUtils.showToast(it.errMsg) },
        complete: () -> Unit = {},
        isStartLoadPage: Boolean = true
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { block() }
                if (response.isSuccess()) {
                    @Suppress("UNCHECKED_CAST")
                    success(response.data() as T)
                } else {
                    throw ResponseThrowable(response)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /**
     * Like launchOnlyresult, but a failed response reaches error with errMsg holding the whole
     * response as JSON, so the caller can read its data.
     */
    fun <T> launchOnlyresultErrorHasData(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { ToastUtils.showToast(it.errMsg) },
        complete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { block() }
                if (response.isSuccess()) {
                    @Suppress("UNCHECKED_CAST")
                    success(response.data() as T)
                } else {
                    error(ResponseThrowable(Gson().toJson(response), response.statusCode() ?: ""))
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /** Hands the whole response to success, without unwrapping it. */
    fun <R> launchWithoutParsing(
        block: suspend CoroutineScope.() -> R,
        success: (R) -> Unit,
        error: (ResponseThrowable) -> Unit = { ToastUtils.showToast(it.errMsg) }
    ) {
        viewModelScope.launch {
            try {
                success(withContext(Dispatchers.IO) { block() })
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                error(ExceptionHandle.handleException(e))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
