/*
 * Wraps the IM network API in one shared instance. Each method serializes its argument object to
 * JSON with Gson and sends it as a UTF-8 JSON request body through a lazily created Retrofit
 * service. Both methods suspend, so callers must run them from a coroutine.
 */
package com.torvifen.ui.im.model

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BasePageRequest
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.im.api.ImApi
import com.torvifen.ui.im.entity.MessageUpdateRequest
import com.torvifen.ui.im.entity.NotificationResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ImModel : BaseModel() {
    companion object {
        @Volatile
        private var imModel: ImModel? = null

        fun getInstance(): ImModel = imModel ?: synchronized(this) {
            imModel ?: ImModel().also { imModel = it }
        }
    }


    /**
     * The Retrofit service is built on the first request rather than when the singleton is
     * constructed.
     */
    private val imApi by lazy {
        RetrofitClient.getInstance().create(ImApi::class.java)
    }


    /**
     * The page index and size travel as a BasePageRequest JSON body, not as query parameters.
     */
    suspend fun getMessageList(index: Int, size: Int): BaseResult<List<NotificationResult>> = imApi.getMessageList(
        Gson().toJson(BasePageRequest(index, size)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    )

    suspend fun updateMessage(message_id:String): BaseResult<String> = imApi.updateMessage(
        Gson().toJson(MessageUpdateRequest(message_id)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    )

}
