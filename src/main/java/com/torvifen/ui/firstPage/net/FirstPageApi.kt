/*
 * Declares the Retrofit endpoints behind the home page and its message features. These cover
 * banner and logo, page settings, info and banner lists, contact details, schedule QR code and
 * sign-in, a hide flag, push client id registration and Oz configuration. They also cover message
 * listing, unread counting and read-marking for both general and student users. Every method is a
 * suspend POST that takes an already serialized JSON RequestBody and returns the server payload
 * wrapped in BaseResult, so building the body is left to the caller. FirstPageModel serializes
 * each request and calls these methods through an implementation created by RetrofitClient.
 */
package com.torvifen.ui.firstPage.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import com.torvifen.ui.firstPage.entity.HomePageBannerListResult
import com.torvifen.ui.firstPage.entity.HomePageInfoResult
import com.torvifen.ui.firstPage.entity.HomePageSettingsResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.mine.api.entity.NotReadNumberResult

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment that base URL carries. Retrofit sends the annotated Content-Type and
 * overrides the media type attached to the body, so the charset the model adds does not reach the
 * header. Because these are suspend functions returning the body type, a non-2xx reply is thrown
 * as an HttpException and a network failure as an IOException rather than coming back as a
 * BaseResult. Methods typed BaseResult<Any> accept whatever data shape the server returns.
 */
interface FirstPageApi {
    /**
     * 获取Banner和Logo
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getBannerAndLogo")
    suspend fun getBannerAndLogo(@Body request: RequestBody): BaseResult<BannerAndLogoResult>

    /**
     * 获取未读消息数量
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetMessageWDCount")
    suspend fun getMessageWDCount(@Body request: RequestBody): BaseResult<NotReadNumberResult>

    /**
     * 消息单条读取
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/MessageUpdate")
    suspend fun messageUpdate(@Body request: RequestBody): BaseResult<Any>

    /**
     * 消息全部已读
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/MessageUpdateAll")
    suspend fun messageUpdateAll(@Body request: RequestBody): BaseResult<Any>


    /**
     * 获取首页设置列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetHomePageSettingsList")
    suspend fun GetHomePageSettingsList(@Body request: RequestBody): BaseResult<List<HomePageSettingsResult>>

    /**
     * 获取首页信息列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetHomePageInfoList")
    suspend fun GetHomePageInfoList(@Body request: RequestBody): BaseResult<List<HomePageInfoResult>>

    /**
     * 获取滚动图片信息
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetHomePageBannerList")
    suspend fun GetHomePageBannerList(@Body request: RequestBody): BaseResult<List<HomePageBannerListResult>>

    /**
     * 获取联系方式
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetContactDetailsList")
    suspend fun GetContactDetailsList(@Body request: RequestBody): BaseResult<GetContactDetailsListResult>

    /**
     * 获取学习二维码
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/getScheduleQRCode")
    suspend fun getScheduleQRCode(@Body request: RequestBody): BaseResult<GetScheduleQRCodeResult>

    /**
     * 学习签到
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/Live/SignIn")
    suspend fun SignIn(@Body request: RequestBody): BaseResult<String>

    /**
     * 判断是否隐藏StudyAppJw
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetIsHideStudyAppJw")
    suspend fun GetIsHideStudyAppJw(@Body request: RequestBody): BaseResult<Boolean>

    /**
     * 注册推送cid，实现消息推送
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/LoginInfo/RegisterCid")
    suspend fun RegisterCid(@Body request: RequestBody): BaseResult<String>
    /**
     * 获取Oz配置
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetOzConfigureList")
    suspend fun GetOzConfigureList(@Body request: RequestBody): BaseResult<GetOzConfigureListResult>
    /**
     * 获取消息列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetSelfMessage")
    suspend fun GetSelfMessage(@Body request: RequestBody): BaseResult<ArrayList<MessageResult>>

    /**
     * 设置消息已查看
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/SaveCheckUsers")
    suspend fun SaveCheckUsers(@Body request: RequestBody): BaseResult<Any>
    /**
     * 获取学员消息列表
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetStuSelfMessage")
    suspend fun GetStuSelfMessage(@Body request: RequestBody): BaseResult<ArrayList<MessageResult>>

    /**
     * 学员端设置消息已查看
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/SaveStuCheckUsers")
    suspend fun SaveStuCheckUsers(@Body request: RequestBody): BaseResult<Any>
}
