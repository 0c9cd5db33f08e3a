/*
 * Wraps FirstPageApi so callers pass plain values or request objects instead of HTTP bodies. Each
 * method builds a request object, serializes it with a fresh Gson, wraps the string as a UTF-8
 * JSON RequestBody and awaits the matching endpoint. One shared instance comes from getInstance,
 * and its Retrofit proxy is created on first use, so RetrofitClient is not touched until a request
 * is made. No method catches errors, so exceptions from the network call propagate to the calling
 * coroutine. Endpoints that need no input send a default BaseRequest or BaseRequest2, and each
 * method always uses the same one of the two.
 */
package com.torvifen.ui.firstPage.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
import com.torvifen.ui.firstPage.entity.GetOzConfigureListRequest
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeRequest
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import com.torvifen.ui.firstPage.entity.HomePageBannerListResult
import com.torvifen.ui.firstPage.entity.HomePageInfoRequest
import com.torvifen.ui.firstPage.entity.HomePageInfoResult
import com.torvifen.ui.firstPage.entity.HomePageSettingsResult
import com.torvifen.ui.firstPage.entity.RegisterCidRequest
import com.torvifen.ui.firstPage.entity.SignInRequest
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.home.entity.MessageRead
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.mine.api.entity.MessageReadRequest
import com.torvifen.ui.mine.api.entity.NotReadNumberResult

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class FirstPageModel : BaseModel() {

    companion object {

        /**
         * Volatile so a thread reading model outside the lock sees an instance fully constructed
         * by another thread.
         */
        @Volatile
        private var model: FirstPageModel? = null

        /**
         * Double-checked locking. The outer null test skips the lock once the instance exists, and
         * the inner test, made while synchronized on the companion, stops two threads that both
         * saw null from each creating an instance.
         */
        fun getInstance(): FirstPageModel {
            if (model == null) {
                synchronized(this) {
                    if (model == null) {
                        model = FirstPageModel()
                    }
                }
            }
            // Non-null here because every path above either found an existing instance or assigned
            // a new one.
            return model!!
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one proxy, and
     * RetrofitClient.getInstance() is reached only on the first request.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(FirstPageApi::class.java)
    }

    suspend fun getBannerAndLogo(): BaseResult<BannerAndLogoResult> {
        // A default BaseRequest2 is sent; GetHomePageBannerList and GetContactDetailsList send the
        // same body shape to their own paths.
        val json = Gson().toJson(BaseRequest2())
        return api.getBannerAndLogo(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun getMessageWDCount(): BaseResult<NotReadNumberResult> {
        // A plain BaseRequest is sent here, as in messageUpdateAll, GetIsHideStudyAppJw,
        // GetSelfMessage and GetStuSelfMessage.
        val json = Gson().toJson(BaseRequest())
        return api.getMessageWDCount(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The id is wrapped in MessageReadRequest, whereas SaveCheckUsers and SaveStuCheckUsers wrap
     * theirs in MessageRead, so changing one of these types does not change the other calls'
     * bodies.
     */
    suspend fun messageUpdate(message_id: String): BaseResult<Any> {
        val json = Gson().toJson(MessageReadRequest(message_id))
        return api.messageUpdate(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Marks every message read in one call and carries no ids, only the BaseRequest defaults.
     */
    suspend fun messageUpdateAll(): BaseResult<Any> {
        val json = Gson().toJson(BaseRequest())
        return api.messageUpdateAll(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun GetHomePageSettingsList(): BaseResult<List<HomePageSettingsResult>> {
        val baseRequest2 = BaseRequest2()
        // A null is replaced with an empty string because Gson omits null fields by default, and
        // this way version_id, major_id and type always appear in the JSON. For example, a default
        // request with version_id null is sent with "version_id":"" instead of lacking the key. An
        // already empty value is reassigned unchanged.
        if (baseRequest2.version_id.isNullOrEmpty()) {
            baseRequest2.version_id = ""
        }
        if (baseRequest2.major_id.isNullOrEmpty()) {
            baseRequest2.major_id = ""
        }
        if (baseRequest2.type.isNullOrEmpty()) {
            baseRequest2.type = ""
        }
        // Serialized only after all three fields are normalized, so the order of these steps
        // matters.
        val json = Gson().toJson(baseRequest2)
        return api.GetHomePageSettingsList(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The caller supplies the whole request, so its fields, including nulls that Gson drops, reach
     * the server exactly as given.
     */
    suspend fun GetHomePageInfoList(homePageInfoRequest: HomePageInfoRequest): BaseResult<List<HomePageInfoResult>> {
        val json = Gson().toJson(homePageInfoRequest)
        return api.GetHomePageInfoList(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun GetHomePageBannerList(): BaseResult<List<HomePageBannerListResult>> {
        val json = Gson().toJson(BaseRequest2())
        return api.GetHomePageBannerList(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun GetContactDetailsList(): BaseResult<GetContactDetailsListResult> {
        val json = Gson().toJson(BaseRequest2())
        return api.GetContactDetailsList(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Same pattern as GetHomePageInfoList: the caller-built request is serialized as is, and the
     * QR code data comes back in the result.
     */
    suspend fun getScheduleQRCode(getScheduleQRCodeRequest: GetScheduleQRCodeRequest): BaseResult<GetScheduleQRCodeResult> {
        val json = Gson().toJson(getScheduleQRCodeRequest)
        return api.getScheduleQRCode(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The caller-built sign-in request is posted unchanged, and the String payload is returned to
     * the caller without being inspected.
     */
    suspend fun SignIn(signInRequest: SignInRequest): BaseResult<String> {
        val json = Gson().toJson(signInRequest)
        return api.SignIn(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The Boolean flag is only passed through; deciding what to hide is left to the caller.
     */
    suspend fun GetIsHideStudyAppJw(): BaseResult<Boolean> {
        val json = Gson().toJson(BaseRequest())
        return api.GetIsHideStudyAppJw(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Registers the push client id carried in the request; the String reply is returned unchecked.
     */
    suspend fun RegisterCid(registerCidRequest: RegisterCidRequest): BaseResult<String> {
        val json = Gson().toJson(registerCidRequest)
        return api.RegisterCid(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The configuration request is built by the caller and serialized without changes.
     */
    suspend fun GetOzConfigureList(getOzConfigureListRequest: GetOzConfigureListRequest): BaseResult<GetOzConfigureListResult> {
        val json = Gson().toJson(getOzConfigureListRequest)
        return api.GetOzConfigureList(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * General message list; GetStuSelfMessage posts the same BaseRequest body to the student path,
     * so the two differ only in endpoint.
     */
    suspend fun GetSelfMessage(): BaseResult<ArrayList<MessageResult>> {
        val json =Gson().toJson(BaseRequest())
        return api.GetSelfMessage(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Marks one message as viewed in the general list; SaveStuCheckUsers sends an identical
     * MessageRead body to the student path.
     */
    suspend fun SaveCheckUsers(message_id: String): BaseResult<Any> {
        val json = Gson().toJson(MessageRead(message_id))
        return api.SaveCheckUsers(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }
    suspend fun GetStuSelfMessage(): BaseResult<ArrayList<MessageResult>>{
        val json = Gson().toJson(BaseRequest())
        return api.GetStuSelfMessage(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }
    /**
     * Student-side counterpart of SaveCheckUsers, with the same body built from message_id.
     */
    suspend fun SaveStuCheckUsers(message_id: String): BaseResult<Any>{
        val json = Gson().toJson(MessageRead(message_id))
        return api.SaveStuCheckUsers(
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

}
