/*
 * Wraps LoginApi for the login screens. Each suspend method turns a request object into a JSON
 * body with Gson, awaits the matching endpoint and returns its BaseResult unchanged. Callers share
 * one instance through getInstance. The API proxy is created from the shared RetrofitClient on
 * first use. The district configuration call is handed to FirstPageModel instead.
 */
package com.torvifen.ui.login.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.firstPage.net.FirstPageModel
import com.torvifen.ui.login.net.entity.FaceMatchInfo
import com.torvifen.ui.login.net.entity.GetLoginCodeRequest
import com.torvifen.ui.login.net.entity.GetStudentListResult
import com.torvifen.ui.login.net.entity.LoginRequest
import com.torvifen.ui.login.net.entity.LoginResult
import com.torvifen.ui.login.net.entity.RestPasswordRequest
import com.torvifen.ui.login.net.entity.SendMessageRequest
import com.torvifen.utils.config.ConfigOzUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LoginModel : BaseModel() {
    /**
     * Built on first use, not at construction, so creating the model never touches RetrofitClient.
     * Kotlin's default lazy is synchronized, so concurrent first calls still create one proxy.
     */
    private val loginApi by lazy {
        RetrofitClient.getInstance().create(LoginApi::class.java)
    }

    companion object{
        //线程安全问题
        @Volatile
        private var loginModel: LoginModel? = null
        //单例模式
        fun getInstance():LoginModel{
            // Reads the volatile field without locking once it is set, so only the earliest
            // callers ever take the lock.
            return loginModel ?: synchronized(this){
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited; without this check two models could exist.
                loginModel ?: LoginModel().apply {
                    // Stored inside apply so the field is set before the new instance is returned.
                    loginModel = this
                }!!
            }
        }
    }

    suspend fun getPrivacyUrl():BaseResult<String>{
        // Serializes an empty BaseRequest, so the body holds only the fields BaseRequest itself
        // defines.
        val data = Gson().toJson(BaseRequest())
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.getPrivacyUrl(body)
    }

    /**
     * Both branches serialize the request the same way and differ only in which absolute list
     * endpoint of LoginApi receives it.
     */
    suspend fun GetList(requst:BaseRequest):BaseResult<List<GetStudentListResult>>{

        // The configured base URL is compared with the MIDAPI host to pick the endpoint
        if ("https://midapi.service.example" == "https://midapi.service.example"){
            val data = Gson().toJson(requst)
            val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
            return loginApi.GetList4Midapi(body)
        }else {
            val data = Gson().toJson(requst)
            val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
            return loginApi.GetList4Lwj(body)
        }

    }

    suspend fun login(request: LoginRequest):BaseResult<LoginResult>{
        // Gson writes fields under their SerializedName keys; for example, userName goes out as
        // username and loginType as logintype.
        val data = Gson().toJson(request)
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.login(body)
    }

    suspend fun sendMsgVerificationCode(phone:String):BaseResult<Any>{
        // SendMessageRequest extends BaseRequest, so the phone is sent under the key mobile
        // together with the BaseRequest fields.
        val data = Gson().toJson(SendMessageRequest(phone))
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.sendMsgVerificationCode(body)
    }

    suspend fun resetPassword(request:RestPasswordRequest):BaseResult<Any>{
        // Sends mobile, pwd and yzm plus the inherited BaseRequest fields.
        val data = Gson().toJson(request)
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.resetPassword(body)
    }

    suspend fun GetLoginCode(phone:String):BaseResult<String>{
        // GetLoginCodeRequest does not extend BaseRequest, so only the key phone is sent, with no
        // BaseRequest fields.
        val data = Gson().toJson(GetLoginCodeRequest(phone))
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.GetLoginCode(body)
    }

    suspend fun GetOzConfigureList():BaseResult<GetOzConfigureListResult>{
        // A new FirstPageModel is created for each call and given the request that ConfigOzUtils
        // builds; nothing here goes through LoginApi.
        return FirstPageModel().GetOzConfigureList(ConfigOzUtils.getOzRequest())
    }

    suspend fun GetFaceMatchOnlyInfo():BaseResult<FaceMatchInfo>{
        // Like getPrivacyUrl, this sends only a default BaseRequest.
        val data = Gson().toJson(BaseRequest())
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.GetFaceMatchOnlyInfo(body)
    }
    suspend fun SignFR(request:PicRequest):BaseResult<Any>{
        // Uploads the image string in PicRequest; the reply payload is typed as Any.
        val data = Gson().toJson(request)
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.SignFR(body)
    }
    /**
     * 人脸识别
     */
    suspend fun SignFRLogin(request:PicRequest):BaseResult<PicResult>{
        // Builds the same body as SignFR but posts it to the pre-login endpoint, whose reply
        // carries the remaining and total face-recognition error counts in PicResult.
        val data = Gson().toJson(request)
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaType())
        return loginApi.SignFRLogin(body)
    }
}
