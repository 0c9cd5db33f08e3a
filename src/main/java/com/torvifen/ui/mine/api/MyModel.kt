/*
 * Wraps the Retrofit API for this section. Each suspend method turns its arguments, or a default
 * request object, into a JSON RequestBody with Gson. It passes that body to the MyApi call of the
 * same name and returns the BaseResult unchanged. The MyApi proxy is built lazily from
 * RetrofitClient on first use, and the companion holds one shared MyModel that is created on
 * demand with double-checked locking. Nothing is caught here, so any exception thrown by an API
 * call reaches the caller.
 */
package com.torvifen.ui.mine.api

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.firstPage.entity.CheckFaceTempalerRequest
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.mine.api.entity.ChangePasswordRequest
import com.torvifen.ui.mine.api.entity.CollectFaceTemplateRequest
import com.torvifen.ui.mine.api.entity.GetAllMajorListResult
import com.torvifen.ui.mine.api.entity.GetFileTypeInfoResult
import com.torvifen.ui.mine.api.entity.GetFileTypeListResult
import com.torvifen.ui.mine.api.entity.GetStudentFileV3Request
import com.torvifen.ui.mine.api.entity.HeadTeacher
import com.torvifen.ui.mine.api.entity.MessageReadRequest
import com.torvifen.ui.mine.api.entity.MessageRequest
import com.torvifen.ui.mine.api.entity.MessageResult
import com.torvifen.ui.mine.api.entity.MyMajorResult
import com.torvifen.ui.mine.api.entity.MyResult
import com.torvifen.ui.mine.api.entity.NotReadNumberResult
import com.torvifen.ui.mine.api.entity.RegistrationDownloadResult
import com.torvifen.ui.mine.api.entity.StudentFileConfirmRequest
import com.torvifen.ui.mine.api.entity.StudentFileResult
import com.torvifen.ui.mine.api.entity.UpLoadProfileImgRequest
import com.torvifen.ui.mine.api.entity.UploadStudentFileRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MyModel : BaseModel() {
    /**
     * Built on the first request through Kotlin's default synchronized lazy, so all methods of one
     * MyModel share a single proxy, and RetrofitClient.getInstance() is not touched until then.
     */
    private val myApi by lazy { RetrofitClient.getInstance().create(MyApi::class.java) }

    /**
     * 个人中心获取学生信息
     */
    suspend fun getStuInfo(): BaseResult<List<MyResult>> {
        // The body is a default BaseRequest serialized to JSON. The media type literal parses, so
        // toMediaTypeOrNull yields a non-null type here, and every method below uses the same
        // string.
        return myApi.getStuInfo(
            Gson().toJson(BaseRequest())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * pageIndex and pageSize go into MessageRequest exactly as given, with no range check here, so
     * zero or negative values reach the server unchanged.
     */
    suspend fun getMessageList(pageIndex: Int, pageSize: Int): BaseResult<List<MessageResult>> {
        return myApi.getMessageList(
            Gson().toJson(MessageRequest(pageIndex, pageSize))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun getMessageWDCount(): BaseResult<NotReadNumberResult> {
        return myApi.getMessageWDCount(
            Gson().toJson(BaseRequest())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Sends the single message_id in MessageReadRequest, while messageUpdateAll below sends only a
     * default BaseRequest that carries no id.
     */
    suspend fun messageUpdate(message_id: String): BaseResult<Any> {
        return myApi.messageUpdate(
            Gson().toJson(MessageReadRequest(message_id))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun messageUpdateAll(): BaseResult<Any> {
        return myApi.messageUpdateAll(
            Gson().toJson(BaseRequest())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Both passwords are placed in the JSON body as given; nothing here rejects empty or equal
     * values.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): BaseResult<Any> {
        return myApi.changePassword(
            Gson().toJson(ChangePasswordRequest(oldPassword, newPassword))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun aPPQuite(): BaseResult<Any> {
        return myApi.aPPQuite(
            Gson().toJson(BaseRequest())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun geMajorList(): BaseResult<List<MyMajorResult>> {
        return myApi.geMajorList(
            Gson().toJson(BaseRequest())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * The caller-built request is serialized whole. With Gson's default settings, null fields are
     * left out of the JSON rather than sent as null.
     */
    suspend fun postUpdateStudentstatus(request: StudentFileConfirmRequest): BaseResult<Any> {
        return myApi.postUpdateStudentstatus(
            Gson().toJson(request)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * From here on, several methods send a default BaseRequest2 instead of BaseRequest. The
     * request type is fixed per method, so changing it alters what that endpoint receives.
     */
    suspend fun getDownPdfV2(): BaseResult<List<RegistrationDownloadResult>> {
        return myApi.getDownPdfV2(
            Gson().toJson(BaseRequest2())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    suspend fun getBannerAndLogo(): BaseResult<BannerAndLogoResult> {
        return myApi.getBannerAndLogo(
            Gson().toJson(BaseRequest2())
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 上传文件
     * @param uploadStudentFileRequest @UploadStudentFileRequest
     */
    suspend fun uploadStudentFile(uploadStudentFileRequest: UploadStudentFileRequest): BaseResult<String> {
        // The request goes out as one JSON body rather than a multipart upload, so everything it
        // holds must be serializable by Gson. The reply is a BaseResult<String>.
        val requestBody = Gson().toJson(uploadStudentFileRequest)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return myApi.uploadStudentFile(requestBody)
    }

    suspend fun getHeadTeacherList(): BaseResult<List<HeadTeacher>> {
        return myApi.getHeadTeacherList(  Gson().toJson(BaseRequest2())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun getStudentRefundList(): BaseResult<List<StudentRefundListResult>> {
        return myApi.getStudentRefundList(  Gson().toJson(BaseRequest())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetIsQdStu(): BaseResult<String> {
        return myApi.GetIsQdStu(  Gson().toJson(BaseRequest2())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun getAllMajorList(): BaseResult<List<GetAllMajorListResult>> {
        return myApi.getAllMajorList(  Gson().toJson(BaseRequest())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * GetFileTypeList, GetFileTypeInfo and getStudentFileV3 all take the same
     * GetStudentFileV3Request type. Only the MyApi endpoint and the result type differ, so one
     * request object can feed all three.
     */
    suspend fun GetFileTypeList(request: GetStudentFileV3Request): BaseResult<List<GetFileTypeListResult>> {
        return myApi.GetFileTypeList(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetFileTypeInfo(request: GetStudentFileV3Request): BaseResult<List<GetFileTypeInfoResult>> {
        return myApi.GetFileTypeInfo(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun getStudentFileV3(request: GetStudentFileV3Request): BaseResult<List<StudentFileResult>> {
        return myApi.getStudentFileV3(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetContactDetailsList(): BaseResult<GetContactDetailsListResult> {
        return myApi.GetContactDetailsList(  Gson().toJson(BaseRequest2())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetIsHideStudyAppMine(): BaseResult<Boolean> {
        return myApi.GetIsHideStudyAppMine(  Gson().toJson(BaseRequest())
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun UpLoadProfileImg(request: UpLoadProfileImgRequest): BaseResult<String> {
        return myApi.UpLoadProfileImg(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun CollectFaceTemplate(request: CollectFaceTemplateRequest): BaseResult<String> {
        return myApi.CollectFaceTemplate(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun CheckFaceTempaler(request: CheckFaceTempalerRequest): BaseResult<String> {
        return myApi.CheckFaceTempaler(  Gson().toJson(request)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * Holds the one MyModel returned by instance. MyModelProvider reads it, so every provider call
     * after the first returns the same object.
     */
    companion object {
        /**
         * Volatile makes the assignment visible to threads that read myModel without taking the
         * lock.
         */
        @Volatile
        private var myModel: MyModel? = null
        /**
         * Double-checked locking. The first read skips the lock once myModel is set, and the
         * second read inside synchronized(this) stops two racing threads from each creating a
         * MyModel.
         */
        val instance: MyModel
            get() {
                return myModel ?: synchronized(this) {
                    // If another thread created the instance while this one waited for the lock,
                    // that instance is returned; otherwise a new one is stored before being
                    // returned.
                    myModel ?: MyModel().also { myModel = it }
                }
            }
    }
}
