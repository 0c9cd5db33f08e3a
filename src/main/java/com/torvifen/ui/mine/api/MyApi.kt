/*
 * Declares the Retrofit service for the student "mine" area's server calls. Retrofit builds the
 * implementation at runtime from these annotations. Every call shown is a suspend POST that takes
 * a caller-built OkHttp RequestBody and is labelled as JSON, so callers must serialize their
 * parameters to JSON before calling. Each reply is parsed by the configured converter into
 * BaseResult wrapping the type named on the method. Because every path begins with a slash,
 * Retrofit resolves it against the host root of the base URL and drops any path segment the base
 * URL carries.
 */
package com.torvifen.ui.mine.api

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.firstPage.entity.GetContactDetailsListResult
import com.torvifen.ui.home.entity.BannerAndLogoResult
import com.torvifen.ui.mine.api.entity.GetAllMajorListResult
import com.torvifen.ui.mine.api.entity.GetFileTypeInfoResult
import com.torvifen.ui.mine.api.entity.GetFileTypeListResult
import com.torvifen.ui.mine.api.entity.HeadTeacher
import com.torvifen.ui.mine.api.entity.MessageResult
import com.torvifen.ui.mine.api.entity.MyMajorResult
import com.torvifen.ui.mine.api.entity.MyResult
import com.torvifen.ui.mine.api.entity.NotReadNumberResult
import com.torvifen.ui.mine.api.entity.RegistrationDownloadResult
import com.torvifen.ui.mine.api.entity.StudentFileResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Must be called from a coroutine; with a suspend function returning the body type, Retrofit
 * throws HttpException for a non-2xx response and propagates network and parsing errors as
 * exceptions.
 */
interface MyApi {

    /**
     * The payload is typed as a list, so code reading the first entry has to handle an empty list.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getStuInfo")
    suspend fun getStuInfo(@Body body: RequestBody): BaseResult<List<MyResult>>


    /**
     * The message list comes back whole, with no paging beyond whatever fields the caller puts in
     * the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetMessageList")
    suspend fun getMessageList(@Body body: RequestBody): BaseResult<List<MessageResult>>


    /**
     * The unread count arrives as a single object rather than a list.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/GetMessageWDCount")
    suspend fun getMessageWDCount(@Body body: RequestBody): BaseResult<NotReadNumberResult>

    /**
     * The payload is typed Any, so no typed data is parsed from the reply; only BaseResult's own
     * fields are usable.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/MessageUpdate")
    suspend fun messageUpdate(@Body body: RequestBody): BaseResult<Any>

    /**
     * Like messageUpdate, the reply carries no typed payload.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/MessageInfo/MessageUpdateAll")
    suspend fun messageUpdateAll(@Body body: RequestBody): BaseResult<Any>

    /**
     * Callers use the name geMajorList exactly as written, although the path ends in getMajorList.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getMajorList")
    suspend fun geMajorList(@Body body: RequestBody): BaseResult<List<MyMajorResult>>

    /**
     * The capitalised function name must be matched exactly at call sites.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/IndexInfo/GetContactDetailsList")
    suspend fun GetContactDetailsList(@Body body: RequestBody): BaseResult<GetContactDetailsListResult>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getStudentFileV3")
    suspend fun getStudentFileV3(@Body body: RequestBody): BaseResult<List<StudentFileResult>>

    /**
     * The upload travels inside the JSON body rather than as multipart, and the reply payload is a
     * plain string.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/uploadStudentFile")
    suspend fun uploadStudentFile(@Body body: RequestBody): BaseResult<String>

    /**
     * Returns a list, so an empty result means there is nothing to download.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getDownPdfV2")
    suspend fun getDownPdfV2(@Body body: RequestBody): BaseResult<List<RegistrationDownloadResult>>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getHeadTeacherList")
    suspend fun getHeadTeacherList(@Body body: RequestBody): BaseResult<List<HeadTeacher>>

    /**
     * The reply payload is typed Any and left unparsed.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/ReturnBack/APPQuite")
    suspend fun aPPQuite(@Body body: RequestBody): BaseResult<Any>

    /**
     * The payload is typed Any, so callers can judge the outcome only from BaseResult's own
     * fields.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/changePassword")
    suspend fun changePassword(@Body body: RequestBody): BaseResult<Any>

    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getAllMajorList")
    suspend fun getAllMajorList(@Body body: RequestBody): BaseResult<List<GetAllMajorListResult>>


    /**
     * The function name keeps the server's casing of Studentstatus.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/UpdateStudentstatus")
    suspend fun postUpdateStudentstatus(@Body body: RequestBody): BaseResult<Any>

    /**
     * Returns a single BannerAndLogoResult object, not a list.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/getBannerAndLogo")
    suspend fun getBannerAndLogo(@Body body: RequestBody): BaseResult<BannerAndLogoResult>



    //获取 修改专业退费信息列表
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetStudentRefundList")
    suspend fun getStudentRefundList(@Body body: RequestBody): BaseResult<List<StudentRefundListResult>>


    //获取资料类型列表
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetFileTypeList")
    suspend fun GetFileTypeList(@Body body: RequestBody): BaseResult<List<GetFileTypeListResult>>



    //获取资料类型PDF
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetFileTypeInfo")
    suspend fun GetFileTypeInfo(@Body body: RequestBody): BaseResult<List<GetFileTypeInfoResult>>

    //保存 活体照片
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/CollectFaceTemplate")
    suspend fun CollectFaceTemplate(@Body body: RequestBody): BaseResult<String>

    //保存 人脸
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/CheckFaceTempaler")
    suspend fun CheckFaceTempaler(@Body body: RequestBody): BaseResult<String>

    //修改学生头像
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/UpLoadProfileImg")
    suspend fun UpLoadProfileImg(@Body body: RequestBody): BaseResult<String>

    //获取是否是起点学员  要不要隐藏学习
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetIsQdStu")
    suspend fun GetIsQdStu(@Body body: RequestBody): BaseResult<String>

    //获取要不要隐藏学习
    @Headers("Content-Type: application/json")
    @POST("/MD/StuInfo/GetIsHideStudyAppMine")
    suspend fun GetIsHideStudyAppMine(@Body body: RequestBody): BaseResult<Boolean>

}
