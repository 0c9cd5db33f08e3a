/*
 * Runs the login screen's requests for the UI. Each public method passes a call on the LoginModel
 * instance to launchOnlyresult and writes the result into one of the MutableLiveData fields that
 * the UI observes. Results come back only through these fields, so a caller should start observing
 * the matching field before calling the method. Only login passes a failure handler, and it sends
 * errors to loginErrorLiveData.
 */
package com.torvifen.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseViewModel
import com.torvifen.common.network.ResponseThrowable
import com.torvifen.ui.login.entity.GetStudentListResult
import com.torvifen.ui.login.entity.LoginResult
import com.torvifen.ui.login.entity.RestPasswordRequest
import com.torvifen.ui.login.model.LoginModel

class LoginViewModel : BaseViewModel() {
    /**
     * Lazy, so LoginModel.getInstance() runs on the first request rather than when the view model
     * is built.
     */
    private val loginModel by lazy { LoginModel.getInstance() }

    val TAG = "LoginViewModel"

    var loginLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    var loginErrorLiveData: MutableLiveData<ResponseThrowable> = MutableLiveData()
    var liveDataCode: MutableLiveData<String> = MutableLiveData()
    var liveDataRestPassword: MutableLiveData<String> = MutableLiveData()
    var liveDataPrivacyRuleUrl: MutableLiveData<String> = MutableLiveData()
    var liveDataGetStudentList: MutableLiveData<List<GetStudentListResult>> = MutableLiveData()


    fun login(username: String, password: String) {
        // The three lambdas are the request, the success handler and the failure handler.
        launchOnlyresult(
            {
                loginModel.login(username, password)
            },
            {
                // LiveData allows setting value only on the main thread, so this callback must run
                // there.
                loginLiveData.value = it
            },
            {
                loginErrorLiveData.value = it
            }
        )
    }


    fun sendMsgVerificationCode(phone: String) {
        launchOnlyresult(
            {
                loginModel.sendMsgVerificationCode(phone)
            },
            {
                liveDataCode.value = "it"
            }
        )
    }


    fun resetPassword(request: RestPasswordRequest) {
        launchOnlyresult(
            {
                loginModel.resetPassword(request)
            },
            {
                liveDataRestPassword.value = "it"
            }
        )
    }


    fun getPrivacyUrl() {
        launchOnlyresult(
            {
                loginModel.getPrivacyUrl()
            },
            {
                liveDataPrivacyRuleUrl.value = it
            }
        )
    }


    fun getStudentList(requst:BaseRequest) {
        // The list that GetList returns goes straight into liveDataGetStudentList.
        launchOnlyresult(
            {
                loginModel.GetList(requst)
            },
            {
                liveDataGetStudentList.value = it
            }
        )
    }
}
