/*
 * Declares the Retrofit endpoints for login, the privacy link, the district list, SMS codes,
 * password reset, login codes and face recognition. Each method is a suspend call that takes an
 * already-serialized JSON RequestBody and returns the reply decoded into BaseResult, with the
 * payload type set per call. LoginModel builds these bodies and is the caller. Paths that start
 * with a slash resolve against the base URL that RetrofitClient is set up with. The full URLs on
 * the privacy and list calls replace that base URL for those requests.
 */
package com.torvifen.ui.login.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.login.net.entity.FaceMatchInfo
import com.torvifen.ui.login.net.entity.GetStudentListResult
import com.torvifen.ui.login.net.entity.LoginResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations, so editing a path or
 * header here changes the HTTP request itself. The type argument of BaseResult decides what the
 * reply payload is decoded into.
 */
interface LoginApi {

    /**
     * 登录
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/Login")
    suspend fun login(@Body body:RequestBody): BaseResult<LoginResult>

    /**
     * 获取隐私政策url
     */
    @Headers("Content-Type: application/json","Domain-Name: MIDAPI")
    @POST("https://midapi.service.example/api/Student/GetPrivacyUrl")
    suspend fun getPrivacyUrl(@Body body:RequestBody): BaseResult<String>

    /**
     * 获取绑定的区域
     */
    @Headers("Content-Type: application/json","Domain-Name: MIDAPI")
    @POST("https://midapi.service.example/api/Student/GetList")
    suspend fun GetList4Midapi(@Body body:RequestBody): BaseResult<List<GetStudentListResult>>

    /**
     * 获取绑定的区域
     */
    @Headers("Content-Type: application/json","Domain-Name: MIDAPI")
    @POST("https://center.portal.example/api/Student/GetList")
    suspend fun GetList4Lwj(@Body body:RequestBody): BaseResult<List<GetStudentListResult>>

    /**
     * 发送短信验证码
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/SendMsgVerificationCode")
    suspend fun sendMsgVerificationCode(@Body body:RequestBody): BaseResult<Any>

    /**
     * 重置密码
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/resetPassword")
    suspend fun resetPassword(@Body body:RequestBody): BaseResult<Any>

    /**
     * 获取登录码
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/GetLoginCode")
    suspend fun GetLoginCode(@Body body:RequestBody): BaseResult<String>

    /**
     * 获取人脸识别数据
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/GetFaceMatchOnlyInfo")
    suspend fun GetFaceMatchOnlyInfo(@Body body:RequestBody): BaseResult<FaceMatchInfo>

    /**
     * 登录前人脸识别
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/SignFRLogin")
    suspend fun SignFRLogin(@Body body:RequestBody): BaseResult<PicResult>

    /**
     * 人脸识别
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/SignFR")
    suspend fun SignFR(@Body body:RequestBody): BaseResult<Any>


}
