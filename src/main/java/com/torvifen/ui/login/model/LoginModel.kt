/*
 * Turns login-screen inputs into JSON request bodies and sends them through LoginApi. Each suspend
 * method serializes a request object with a new Gson, wraps it as an application/json UTF-8
 * RequestBody and returns the BaseResult as received, catching no errors, so any failure
 * propagates to the caller. Callers share one instance obtained from getInstance.
 */
package com.torvifen.ui.login.model

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.login.api.LoginApi
import com.torvifen.ui.login.entity.GetStudentListResult
import com.torvifen.ui.login.entity.LoginRequest
import com.torvifen.ui.login.entity.LoginResult
import com.torvifen.ui.login.entity.RestPasswordRequest
import com.torvifen.ui.login.entity.SendMessageRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoginModel:BaseModel() {

    /**
     * Created on first use, so RetrofitClient is not touched until a request is made.
     */
    private val loginApi by lazy { RetrofitClient.getInstance().create(LoginApi::class.java) }

    companion object{
        @Volatile
        private var loginModel:LoginModel?=null
        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance():LoginModel{
            return loginModel ?: synchronized(this){
                loginModel?:LoginModel().also { loginModel=it }
            }
        }
    }

    suspend fun login(username:String,password:String): BaseResult<LoginResult> {
        return loginApi.login(Gson().toJson(LoginRequest(username,password)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun sendMsgVerificationCode(phone:String): BaseResult<Any> {
        return loginApi.sendMsgVerificationCode(Gson().toJson(SendMessageRequest(phone)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun resetPassword(request: RestPasswordRequest): BaseResult<Any> {
        return loginApi.resetPassword(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }
    suspend fun getPrivacyUrl(): BaseResult<String> {
        return loginApi.getPrivacyUrl(Gson().toJson(BaseRequest()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * Sends the given request to the GetList4Midapi endpoint only.
     */
    suspend fun GetList(requst: BaseRequest): BaseResult<List<GetStudentListResult>> {
        return loginApi.GetList4Midapi(Gson().toJson(requst).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

}
