/*
 * Declares the Retrofit suspend calls for message notifications: one fetches the message list and
 * one reports a message update. Both post a JSON body and return a BaseResult wrapper.
 */
package com.torvifen.ui.im.api

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.im.entity.NotificationResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ImApi {

    /**
     * The caller builds the RequestBody; this header only labels it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetMessageList")
    suspend fun getMessageList(@Body body: RequestBody):BaseResult<List<NotificationResult>>

    /**
     * /MD/MessageInfo/MessageUpdate 消息同步接口
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/MessageUpdate")
    suspend fun updateMessage(@Body body: RequestBody):BaseResult<String>
}
