/*
 * Holds the login screen's network calls and turns their results into observable state. Every
 * public method starts one request through launchOnlyresult or launchOnlyresultErrorHasData,
 * passing a block that calls a model and a success lambda that writes the outcome into its own
 * MutableLiveData field. Some methods also pass an error lambda that feeds a matching error field.
 * The only state the methods share is the lazily obtained LoginModel, and none of them depends on
 * another having run first.
 */
package com.torvifen.ui.login.net

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvifen.common.base.BaseApplication
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseResult
import com.torvifen.common.base.BaseViewModel
import com.torvifen.common.network.ResponseThrowable
import com.torvifen.ui.firstPage.entity.GetOzConfigureListResult
import com.torvifen.ui.home.net.HomeModel
import com.torvifen.ui.login.net.entity.FaceMatchInfo
import com.torvifen.ui.login.net.entity.GetStudentListResult
import com.torvifen.ui.login.net.entity.LoginRequest
import com.torvifen.ui.login.net.entity.LoginResult
import com.torvifen.ui.login.net.entity.RestPasswordRequest
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseViewModel() {
    val TAG = "LoginViewModel"

    /**
     * Created on first use through LoginModel.getInstance(), so every login method in this
     * ViewModel goes through the same model object.
     */
    private val loginModel: LoginModel by lazy { LoginModel.getInstance() }

    var liveDataVersionAndMajor = MutableLiveData<List<VersionAndMajor>>()
    var loginLiveData = MutableLiveData<LoginResult>()
    var loginErrorLiveData = MutableLiveData<ResponseThrowable>()
    var liveDataCode = MutableLiveData<String>()
    var liveDataRestPassword = MutableLiveData<String>()
    var liveDataPrivacyRuleUrl = MutableLiveData<String>()
    var liveDataGetStudentList = MutableLiveData<List<GetStudentListResult>>() //学生数组
    var liveDataGetLoginCode = MutableLiveData<String>()
    var liveDataGetLoginCodeErr = MutableLiveData<String>()
    var liveDataGetOzConfigureList = MutableLiveData<GetOzConfigureListResult>()  //各种配置列表
    var liveDataGetFaceMatchOnlyInfo = MutableLiveData<FaceMatchInfo>()  //人脸识别登录信息


    var liveDataSignFR = MutableLiveData<Any>()  //提交采集人脸信息
    var liveDataSignFR_error = MutableLiveData<String>()  //提交采集人脸信息
    var liveDataSignFRLogin = MutableLiveData<PicResult>()  //人脸识别登录
    var liveDataSignFRLogin_error = MutableLiveData<BaseResult<PicResult>>()  //人脸识别登录失败msg


    /**
     * 获取版本号和阶段
     */
    fun getVersionAndMajorList() {
        // Unlike the other methods, this one builds a new HomeModel on each call instead of using
        // loginModel.
        launchOnlyresult(
            block = {
                HomeModel().getVersionAndMajorList()
            },
            success = { it ->
                liveDataVersionAndMajor.value = it
            }
        )
    }

    fun login(request: LoginRequest) {
        // The login result is published first, and then push initialisation starts on the
        // application instance. Failures go to loginErrorLiveData as the whole ResponseThrowable,
        // so observers can read more than just the message.
        launchOnlyresult(
            block = { loginModel.login(request) },
            success = {
                loginLiveData.value = it
                Log.e(TAG, "login: 1111")
                BaseApplication.Companion.getInstance().initGetuiPush()
            },
            error = {
                loginErrorLiveData.value = it
            }
        )
    }

    fun sendMsgVerificationCode(phone: String) {
        // The success lambda stores a fixed string instead of the server response, so observers
        // only learn that the request finished.
        launchOnlyresult(
            block = { loginModel.sendMsgVerificationCode(phone) },
            success = {
                liveDataCode.value = "it"
            },
        )
    }

    fun resetPassword(request: RestPasswordRequest) {
        launchOnlyresult(
            block = { loginModel.resetPassword(request) },
            success = {
                liveDataRestPassword.value = "it"
            }
        )
    }

    fun getPrivacyUrl() {
        launchOnlyresult(
            block = { loginModel.getPrivacyUrl() },
            success = {
                liveDataPrivacyRuleUrl.value = it
            }
        )
    }

    fun getStudentList(requst: BaseRequest) {
        launchOnlyresult(
            block = { loginModel.GetList(requst) },
            success = {
                liveDataGetStudentList.value = it
            }
        )
    }

    fun GetLoginCode(phone: String) {
        // Success and failure use separate fields, and the failure side keeps only errMsg.
        launchOnlyresult(
            block = { loginModel.GetLoginCode(phone) },
            success = {
                liveDataGetLoginCode.value = it
            }, error = {
                liveDataGetLoginCodeErr.value = it.errMsg
            }
        )
    }

    fun GetOzConfigureList() {
        launchOnlyresult(
            block = { loginModel.GetOzConfigureList() },
            success = {
                liveDataGetOzConfigureList.value = it
            }
        )
    }

    fun GetFaceMatchOnlyInfo() {
        launchOnlyresult(
            block = { loginModel.GetFaceMatchOnlyInfo() },
            success = {
                liveDataGetFaceMatchOnlyInfo.value = it
            }
        )
    }

    fun SignFR(image: String) {
        // Success stores the current time in milliseconds as a string, so each success posts a new
        // value. Both outcomes post the same "COLLECT_FACE_TEMPLATE_SUCCESS" event. Listeners tell
        // them apart by the message, which is empty on success and errMsg on failure.
        launchOnlyresult(
            block = { loginModel.SignFR(PicRequest(image)) },
            success = {
                liveDataSignFR.value = System.currentTimeMillis().toString()
                EventBus.getDefault().post(BaseEvent("COLLECT_FACE_TEMPLATE_SUCCESS", ""))
            }, error = {
                liveDataSignFR_error.value = it.errMsg
                EventBus.getDefault().post(BaseEvent("COLLECT_FACE_TEMPLATE_SUCCESS", it.errMsg))
            }
        )
    }


    fun SignFRLogin(image: String) {
        // The event is posted with an empty message before the request starts, so listeners get it
        // whatever the outcome.
        EventBus.getDefault().post(BaseEvent("COLLECT_FACE_TEMPLATE_SUCCESS", ""))
        // The error lambda treats errMsg as the JSON of a BaseResult<PicResult> and decodes it
        // with Gson, so observers of liveDataSignFRLogin_error get the structured result. If
        // errMsg is not valid JSON for that type, Gson.fromJson throws inside the error lambda and
        // nothing is published.
        launchOnlyresultErrorHasData(
            block = { loginModel.SignFRLogin(PicRequest(image)) },
            success = {
                liveDataSignFRLogin.value = it
            }, error = {
                var model: BaseResult<PicResult> = Gson().fromJson(it.errMsg, object : TypeToken<BaseResult<PicResult>>() {}.type)
                liveDataSignFRLogin_error.value = model
            }
        )
    }
}
