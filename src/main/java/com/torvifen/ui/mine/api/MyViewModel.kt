/*
 * Gives the personal-center screens their student, major, message, file and face-template data.
 * Each public method starts one request on the lazily built MyModel through launchOnlyresult, and
 * its success callback stores the reply in a matching MutableLiveData that views observe. Most
 * methods touch no state but their own LiveData. The exceptions are that message paging shares
 * pageIndex and pageSize, that getStuInfo also writes the process-wide DataBeanUtils, and that
 * face collection broadcasts over EventBus.
 */
package com.torvifen.ui.mine.api

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.firstPage.entity.CheckFaceTempalerRequest
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.mine.api.entity.CollectFaceTemplateRequest
import com.torvifen.ui.mine.api.entity.GetAllMajorListResult
import com.torvifen.ui.mine.api.entity.GetFileTypeInfoResult
import com.torvifen.ui.mine.api.entity.GetFileTypeListResult
import com.torvifen.ui.mine.api.entity.GetStudentFileV3Request
import com.torvifen.ui.mine.api.entity.HeadTeacher
import com.torvifen.ui.mine.api.entity.MessageResult
import com.torvifen.ui.mine.api.entity.MyMajorResult
import com.torvifen.ui.mine.api.entity.MyResult
import com.torvifen.ui.mine.api.entity.NotReadNumberResult
import com.torvifen.ui.mine.api.entity.RegistrationDownloadResult
import com.torvifen.ui.mine.api.entity.StudentFileConfirmRequest
import com.torvifen.ui.mine.api.entity.StudentFileResult
import com.torvifen.ui.mine.api.entity.StudentFileResultV2
import com.torvifen.ui.mine.api.entity.UpLoadProfileImgRequest
import com.torvifen.ui.mine.api.entity.UploadStudentFileRequest
import com.torvifen.utils.DataBeanUtils
import com.torvifen.utils.ToastHelper

import org.greenrobot.eventbus.EventBus

class MyViewModel : BaseViewModel() {


    /**
     * Built on the first request from any method, so a ViewModel that never loads anything never
     * creates a MyModel.
     */
    private val myModel by lazy {
        MyModel()
    }

    var stuLiveData = MutableLiveData<List<MyResult>>()
    fun getStuInfo() {
        // Success values are written with setValue, so launchOnlyresult must deliver success on
        // the main thread. An empty or null list sets DataBeanUtils.myResult to null and userName
        // to "", so no earlier student's name stays cached.
        launchOnlyresult({ myModel.getStuInfo() }, success = {
            stuLiveData.value = it
            // 缓存第一条学生信息及用户名
            DataBeanUtils.myResult = it?.firstOrNull()
            DataBeanUtils.userName = it?.firstOrNull()?.name ?: ""
        })
    }

    var mMajorIndex = 0
    var liveDataMajor = MutableLiveData<List<MyMajorResult>>()
    fun getMajorList() {
        launchOnlyresult({ myModel.geMajorList() }, success = {
            liveDataMajor.value = it

        })
    }

    /**
     * 通知栏信息列表
     */
    var liveDataMessageList = MutableLiveData<List<MessageResult>>()
    /**
     * With pageSize 15, page 2 covers the 16th to the 30th message.
     */
    var pageSize = 15//分页加载（一页的数量）
    var pageIndex = 1//当前为第几页
    /**
     * Requests whatever page pageIndex currently holds and replaces the LiveData value rather than
     * appending to it.
     */
    fun getFirstPageMessageList() {
        launchOnlyresult({ myModel.getMessageList(pageIndex, pageSize) }, success = {
            liveDataMessageList.value = it
        })
    }

    /**
     * Starting from pageIndex 1, this asks for page 2 with 15 items. The LiveData receives only
     * that page, so merging with earlier pages is left to the observer.
     */
    fun getNextPageMessageList() {
        // The page counter advances before the request, and the error handler steps it back
        // if the request fails.
        pageIndex++
        launchOnlyresult({ myModel.getMessageList(pageIndex, pageSize) }, success = {
            liveDataMessageList.value = it
        }, error = {
            pageIndex--
        }, complete = {
        }, isStartLoadPage = false)
    }

/**
 * 未读消息数量
 */
  var liveDataMessageNumber = MutableLiveData<NotReadNumberResult>()
    fun getMessageWDCount() {
        launchOnlyresult({ myModel.getMessageWDCount() }, success = {
            liveDataMessageNumber.value = it
        })
    }

    var liveDataMessageRead = MutableLiveData<String>()
    /**
     * Every callback is empty, so marking a single message neither updates liveDataMessageRead nor
     * refreshes the unread count. isStartLoadPage is false here, while most other calls leave it
     * at its default.
     */
    fun messageUpdate(message_id: String) {
        launchOnlyresult({ myModel.messageUpdate(message_id) }, success = {
        }, error = {
        }, complete = {
        }, isStartLoadPage = false)
    }

    /**
     * Posts a fixed marker string instead of server data. Observers should treat the notification
     * itself as the signal that all messages were marked.
     */
    fun messageUpdateAll() {
        launchOnlyresult({ myModel.messageUpdateAll() }, success = {
            liveDataMessageRead.value = "3"
        })
    }

    var liveDataChangePassword = MutableLiveData<String>()
    /**
     * The posted string is a fixed marker, and the server's reply content is not forwarded.
     */
    fun changePassword(oldPassword: String, newPassword: String) {
        launchOnlyresult({ myModel.changePassword(oldPassword, newPassword) }, success = {
            liveDataChangePassword.value = "666"
        })
    }
    var liveDataAppQuite = MutableLiveData<String>()
    /**
     * Posts an empty string. setValue notifies active observers even when the value equals the
     * previous one, so repeated logouts each trigger them.
     */
    fun aPPQuite() {
        launchOnlyresult({ myModel.aPPQuite() }, success = {
            liveDataAppQuite.value = ""
        })
    }

    var liveDataStudentFileV2 = MutableLiveData<List<StudentFileResultV2>>()

    var liveDataUpdateStudentstatus = MutableLiveData<String>()
    fun postUpdateStudentstatus(request: StudentFileConfirmRequest) {
        // The result is cast to String?, so the model call must return a string or null. Any other
        // type would fail the cast inside the success callback.
        launchOnlyresult({ myModel.postUpdateStudentstatus(request) }, success = {
            liveDataUpdateStudentstatus.value = it as String?
        })
    }
    var liveDataDownPdfV2 = MutableLiveData<List<RegistrationDownloadResult>>()

    fun getDownPdf() {
        launchOnlyresult({ myModel.getDownPdfV2() }, success = {
            liveDataDownPdfV2.value = it
        })
    }

    var bannerAndLogoLiveData = MutableLiveData<BannerAndLogoResult>()
    fun getBannerAndLogo() {
        launchOnlyresult({ myModel.getBannerAndLogo() }, success = {
            bannerAndLogoLiveData.value = it
        })
    }
    var liveDataUploadImg = MutableLiveData<String>()
    fun uploadStudentFile(uploadStudentFileRequest: UploadStudentFileRequest) {
        launchOnlyresult({ myModel.uploadStudentFile(uploadStudentFileRequest) }, success = {
            liveDataUploadImg.value = it
        })
    }

    /**
     * Replaces the whole head-teacher list on every success, so no earlier entries are kept.
     */
    var liveDataHeadTeacher = MutableLiveData<List<HeadTeacher>>()
    fun getHeadTeacherList() {
        launchOnlyresult({ myModel.getHeadTeacherList() }, success = {
            liveDataHeadTeacher.value = it
        })
    }

    var liveDataStudentRefundList = MutableLiveData<List<StudentRefundListResult>>()
    fun getStudentRefundList() {
        launchOnlyresult({ myModel.getStudentRefundList() }, success = {
            liveDataStudentRefundList.value = it
        })
    }

    var liveDataIsQdStu = MutableLiveData<String>()
    fun GetIsQdStu() {
        launchOnlyresult({ myModel.GetIsQdStu() }, success = {
            liveDataIsQdStu.value = it
        })
    }
    /**
     * app获取所有专业的列表。
     */
    @JvmField var liveDataGetAllMajorList = MutableLiveData<List<GetAllMajorListResult>>()
    fun getLiveDataGetAllMajorList() = liveDataGetAllMajorList
    fun getAllMajorList() {
        launchOnlyresult({ myModel.getAllMajorList() }, success = {
            liveDataGetAllMajorList.value = it
        })
    }

    /**
     * Holds the chosen file type's text and position between calls. Nothing in this class reads or
     * resets them.
     */
    var mFileTypeListText = ""
    var mFileTypeListIndex = 0
    @JvmField var liveDataGetFileTypeList = MutableLiveData<List<GetFileTypeListResult>>()
    fun getLiveDataGetFileTypeList() = liveDataGetFileTypeList
    /**
     * The same GetStudentFileV3Request type also drives GetFileTypeInfo and getStudentFileV3, each
     * of which feeds its own LiveData.
     */
    fun GetFileTypeList(request: GetStudentFileV3Request) {
        launchOnlyresult({ myModel.GetFileTypeList(request) }, success = {
            liveDataGetFileTypeList.value = it
        })
    }

    var liveDataGetFileTypeInfo = MutableLiveData<List<GetFileTypeInfoResult>>()
    fun GetFileTypeInfo(request: GetStudentFileV3Request) {
        launchOnlyresult({ myModel.GetFileTypeInfo(request) }, success = {
            liveDataGetFileTypeInfo.value = it
        })
    }


    @JvmField var liveDataGetStudentFileV3 = MutableLiveData<List<StudentFileResult>>()
    fun getLiveDataGetStudentFileV3() = liveDataGetStudentFileV3
    fun getStudentFileV3(request: GetStudentFileV3Request) {
        launchOnlyresult({ myModel.getStudentFileV3(request) }, success = {
            liveDataGetStudentFileV3.value = it
        })
    }

    var liveDataGetContactDetailsList = MutableLiveData<GetContactDetailsListResult>()
    fun GetContactDetailsList() {
        launchOnlyresult({ myModel.GetContactDetailsList() }, success = {
            liveDataGetContactDetailsList.value = it
        })
    }

    /**
     * Carries the server's Boolean unchanged. Until the first success, the LiveData has no value.
     */
    var liveDataGetIsHideStudyAppMine = MutableLiveData<Boolean>()
    fun GetIsHideStudyAppMine() {
        launchOnlyresult({ myModel.GetIsHideStudyAppMine() }, success = {
            liveDataGetIsHideStudyAppMine.value = it
        })
    }

    var liveDataUpLoadProfileImg = MutableLiveData<String>()
    /**
     * The posted string is whatever the model returns for the upload. It is not the local image
     * path.
     */
    fun UpLoadProfileImg(request: UpLoadProfileImgRequest) {
        launchOnlyresult({ myModel.UpLoadProfileImg(request) }, success = {
            liveDataUpLoadProfileImg.value = it
        })
    }
    var liveDataCollectFaceTemplate = MutableLiveData<String>()
    fun CollectFaceTemplate(base64: String) {
        // On success three things happen: a toast, a LiveData update and a
        // COLLECT_FACE_TEMPLATE_SUCCESS event for listeners outside this ViewModel. A failure toasts
        // the server's message and posts COLLECT_FACE_TEMPLATE_ERR.
        launchOnlyresult({ myModel.CollectFaceTemplate(CollectFaceTemplateRequest(base64)) }, success = {
            ToastHelper.showToast("人脸采集成功")
            liveDataCollectFaceTemplate.value = ""
            EventBus.getDefault().post(BaseEvent("COLLECT_FACE_TEMPLATE_SUCCESS", ""))
        },error = CollectFaceTemplateErrorHandler)

    }

    var liveDataCheckFaceTempaler = MutableLiveData<String>()
    var liveDataCheckFaceTempalerError = MutableLiveData<String>()
    /**
     * Success and failure land in separate LiveData objects. Success posts "", while failure posts
     * the server's errMsg to liveDataCheckFaceTempalerError after showing it as a toast, so a
     * screen that needs both outcomes must observe both.
     */
    fun CheckFaceTempaler(request:CheckFaceTempalerRequest) {
        launchOnlyresult({ myModel.CheckFaceTempaler(request) }, success = {
            liveDataCheckFaceTempaler.value = ""
        },error = {
            ToastHelper.showToast(it.errMsg)
            liveDataCheckFaceTempalerError.value = it.errMsg
        })

    }



}
