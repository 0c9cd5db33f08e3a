/*
 * Exposes first-page data requests to the UI. Most public methods run one FirstPageModel call
 * through BaseViewModel's launchOnlyresult and, on success, write the result into their own
 * MutableLiveData for views to observe. getVersionAndMajorList instead goes through a fresh
 * HomeModel. Apart from those LiveData fields and the lazily obtained model, the class keeps no
 * state, so the calls are independent and can run in any order. SignIn adds toasts and sends
 * failures to a separate LiveData. GetOzConfigureList is rate-limited, caches its result in
 * ConfigOzUtils and posts an EventBus event.
 */
package com.torvifen.ui.firstPage.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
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
import com.torvifen.ui.home.entity.MessageResult
import com.torvifen.ui.home.net.HomeModel
import com.torvifen.ui.mine.api.entity.NotReadNumberResult
import com.torvifen.ui.selectMajor.entity.VersionAndMajor
import com.torvifen.utils.ToastHelper
import com.torvifen.utils.config.ConfigMinIntervalManager
import com.torvifen.utils.config.ConfigOzUtils

import org.greenrobot.eventbus.EventBus

class FirstPageViewModel : BaseViewModel() {
     val TAG = FirstPageViewModel::class.java.simpleName
    /**
     * Obtained through getInstance on first access and then reused by every method except
     * getVersionAndMajorList. It is internal so that RegisterCidBlock can call it.
     */
    internal val model by lazy { FirstPageModel.getInstance() }
    /**
     * These LiveData fields are var, so replacing one after a view has begun observing would leave
     * that observer on the old object. The methods here only ever set .value.
     */
    var bannerAndLogoLiveData = MutableLiveData<BannerAndLogoResult>()
    var liveDataMessageNumber = MutableLiveData<NotReadNumberResult>()
    var liveDataMessageRead = MutableLiveData<String>()
    var liveDataHomePageSetting = MutableLiveData<List<HomePageSettingsResult>>()
    var liveDataHomePageInfo = MutableLiveData<List<HomePageInfoResult>>()
    var liveDataVersionAndMajor = MutableLiveData<List<VersionAndMajor>>()
    var liveDataHomePageBannerList = MutableLiveData<List<HomePageBannerListResult>>()
    var liveDataGetContactDetailsList = MutableLiveData<GetContactDetailsListResult>()
    var liveDataGetScheduleQRCode = MutableLiveData<GetScheduleQRCodeResult>()
    /**
     * Both sign-in LiveData carry the original request, not the server response, so an observer
     * can tell which sign-in finished.
     */
    var liveDataSignIn = MutableLiveData<SignInRequest>()
    var liveDataSignInError = MutableLiveData<SignInRequest>()
    var liveDataGetIsHideStudyAppJw = MutableLiveData<Boolean>()
    var liveDataRegisterCid = MutableLiveData<String>()
    var liveDataGetOzConfigureList = MutableLiveData<GetOzConfigureListResult>()
    var liveDataGetSelfMessage = MutableLiveData<ArrayList<MessageResult>>()
    var liveDataSaveCheckUsers = MutableLiveData<Any>()
    var liveDataGetStuSelfMessage = MutableLiveData<ArrayList<MessageResult>>()
    var liveDataSaveStuCheckUsers = MutableLiveData<Any>()

    fun getBannerAndLogo() {
        launchOnlyresult(
                block = { model.getBannerAndLogo() },
                success = {
                    bannerAndLogoLiveData.value = it
                }
        )
    }
    fun getMessageWDCount() {
        launchOnlyresult(
            block = { model.getMessageWDCount() },
            success = {
                liveDataMessageNumber.value = it
            }
        )
    }
    /**
     * Every callback is empty, so the response is never published. The trailing false is passed
     * positionally as launchOnlyresult's fifth argument.
     */
    fun messageUpdate(message_id: String) {
        launchOnlyresult(
            block = { model.messageUpdate(message_id) },
            success = {},
            error = {},
            complete = {},
            false
        )
    }
    fun messageUpdateAll() {
        launchOnlyresult(
            block = { model.messageUpdateAll() },
            success = {
                liveDataMessageRead.value = "3"
            }
        )
    }
    fun GetHomePageSettingsList() {
        launchOnlyresult(
            block = { model.GetHomePageSettingsList() },
            success = {
                liveDataHomePageSetting.value = it
            }
        )
    }

    /**
     * The page size is always "50". For example, GetHomePageInfoList("7", "1") sends
     * HomePageInfoRequest("7", "1", "50").
     */
    fun GetHomePageInfoList( id: String,  pageIndex: String) {
        launchOnlyresult(
            block = { model.GetHomePageInfoList(HomePageInfoRequest(id,pageIndex,"50")) },
            success = {
                liveDataHomePageInfo.value = it
            }
        )
    }

    fun getVersionAndMajorList() {
        launchOnlyresult(
            block = { HomeModel().getVersionAndMajorList() },
            success = {
                liveDataVersionAndMajor.value = it
            }
        )
    }


    fun GetHomePageBannerList() {
        launchOnlyresult(
            block = { model.GetHomePageBannerList() },
            success = {
                liveDataHomePageBannerList.value = it
            }
        )
    }

    fun GetContactDetailsList() {
        launchOnlyresult(
            block = { model.GetContactDetailsList() },
            success = {
                liveDataGetContactDetailsList.value = it
            }
        )
    }

    fun getScheduleQRCode(request: GetScheduleQRCodeRequest) {
        launchOnlyresult(
            block = { model.getScheduleQRCode(request) },
            success = {
                liveDataGetScheduleQRCode.value = it
            }
        )
    }

    /**
     * On success it shows a toast and posts the request to liveDataSignIn. On error the request
     * always goes to liveDataSignInError, but a toast appears only when request.errorStr is null
     * or empty. For example, errorStr = "" shows the server's errMsg, while errorStr = "x" fails
     * silently.
     */
    fun SignIn(request: SignInRequest) {
        launchOnlyresult(
            block = { model.SignIn(request) },
            success = {
                ToastHelper.showToast("签到成功")
                liveDataSignIn.value = request
            },
            error = {
                if (request.errorStr.isNullOrEmpty()){
                    ToastHelper.showToast(it.errMsg)
                    liveDataSignInError.value = request
                }else{
                    liveDataSignInError.value = request
                }
            }
        )
    }

    fun GetIsHideStudyAppJw() {
        launchOnlyresult(
            block = { model.GetIsHideStudyAppJw() },
            success = {
                liveDataGetIsHideStudyAppJw.value = it
            }
        )
    }

    fun RegisterCid(request: RegisterCidRequest) {
        launchOnlyresult(
            block = { model.RegisterCid(request) },
            success = {
                liveDataRegisterCid.value = it
            }
        )
    }

    fun GetOzConfigureList(){
        // Skips the request whenever checkLast rejects the last recorded OZ config time.
        if(!ConfigMinIntervalManager.checkLast(ConfigMinIntervalManager.mOzConfigTime)){
            return
        }
        launchOnlyresult(
            block = { model.GetOzConfigureList(ConfigOzUtils.getOzRequest()) },
            success = { list ->
                ConfigMinIntervalManager.mOzConfigTime = System.currentTimeMillis()
                list?.let{
                    // Only a non-null list replaces the cache. The LiveData below still receives
                    // the value even when it is null.
                    ConfigOzUtils.mOzConfigureListResult = it
                }

                liveDataGetOzConfigureList.value = list

                EventBus.getDefault().post(BaseEvent<String>("OZ_CONFIG_UPDATA", ""))

            }
        )
    }

    fun GetSelfMessage() {
        launchOnlyresult(
            block = { model.GetSelfMessage() },
            success = {
                liveDataGetSelfMessage.value = it
            }
        )
    }

    fun SaveCheckUsers(message_id: String) {
        launchOnlyresult(
            block = { model.SaveCheckUsers(message_id) },
            success = {
                liveDataSaveCheckUsers.value = it
            }
        )
    }

    /**
     * 获取学生的消息
     */
    fun GetStuSelfMessage() {
        // Publishes to its own LiveData, kept separate from GetSelfMessage, so both can be
        // observed independently.
        launchOnlyresult(
            block = { model.GetStuSelfMessage() },
            success = {
                liveDataGetStuSelfMessage.value = it
            }
        )
    }

    /**
     * Mirrors SaveCheckUsers, but posts to liveDataSaveStuCheckUsers.
     */
    fun SaveStuCheckUsers(message_id: String) {
        launchOnlyresult(
            block = { model.SaveStuCheckUsers(message_id) },
            success = {
                liveDataSaveStuCheckUsers.value = it
            }
        )
    }
}
