/*
 * Declares the Retrofit POST calls used by login: each suspend function sends a ready-made JSON
 * RequestBody and gets back a BaseResult whose payload type differs per call, and LoginModel
 * builds these bodies with Gson.
 */
package com.torvifen.ui.login.api

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.login.entity.GetStudentListResult
import com.torvifen.ui.login.entity.LoginResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {


    @POST("/MD/LoginInfo/Login")
    @Headers("Content-Type: application/json")
    suspend fun login(@Body body:RequestBody):BaseResult<LoginResult>


    @POST("/MD/StuInfo/SendMsgVerificationCode")
    @Headers("Content-Type: application/json")
    suspend fun sendMsgVerificationCode(@Body body:RequestBody):BaseResult<Any>


    @POST("/MD/StuInfo/resetPassword")
    @Headers("Content-Type: application/json")
    suspend fun resetPassword(@Body body:RequestBody):BaseResult<Any>

    /**
     * A full URL here overrides the Retrofit base URL, unlike the slash-rooted paths above, which
     * resolve against its host.
     */
    @POST("https://api-one.example/api/Student/GetPrivacyUrl")
    @Headers("Content-Type: application/json","Domain-Name: MIDAPI")
    suspend fun getPrivacyUrl(@Body body:RequestBody):BaseResult<String>

    @POST("https://api-one.example/api/Student/GetList")
    suspend fun GetList4Midapi(@Body body:RequestBody):BaseResult<List<GetStudentListResult>>

    @POST("https://api-two.example/api/Student/GetList")
    suspend fun GetList4Lwj(@Body body:RequestBody):BaseResult<List<GetStudentListResult>>

}
