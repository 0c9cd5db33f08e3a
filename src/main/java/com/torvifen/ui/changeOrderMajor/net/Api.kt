/*
 * Declares the Retrofit service for the refund and stop-study review flows. Each suspend method
 * posts a caller-built JSON RequestBody to a fixed server path and decodes the reply into a
 * BaseResult that wraps the matching entity type. Model creates the implementation through
 * RetrofitClient and serializes the request objects for these calls. The list reads return lists,
 * the detail reads return one entity, and the two confirm-or-reject calls return
 * BaseResult<String>. The methods suspend, so they must be called from a coroutine, and Retrofit
 * reports HTTP errors and I/O failures as thrown exceptions rather than through the return value.
 */
package com.torvifen.ui.changeOrderMajor.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.changeOrderMajor.entity.ConfirmedInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyByZzyAndZcpRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyListResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.changeOrderMajor.entity.TxAndXxInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpNewMajorInfoResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries. Model calls these methods by name, including the
 * capitalized Get ones, so renaming one here means renaming it there as well.
 */
interface Api {

    //接口列表

    //获取学生退费申请列表接口
    @POST("/MD/StuInfo/GetStudentRefundList")
    @Headers("Content-Type: application/json")
    suspend fun getStudentRefundList(@Body body: RequestBody): BaseResult<List<StudentRefundListResult>>

    //获取学生退费申请详情接口
    @POST("/MD/StuInfo/GetStudentRefundInfo")
    @Headers("Content-Type: application/json")
    suspend fun getStudentRefundInfo(@Body body: RequestBody): BaseResult<StudentRefundInfoResult>

    //处理学生申请-通过或者拒绝接口
    @POST("/MD/StuInfo/stuRefundConfirmOrReject")
    @Headers("Content-Type: application/json")
    suspend fun stuRefundConfirmOrReject(@Body body: RequestBody): BaseResult<String>

    //获取暂停学习学生列表接口
    @POST("/MD/StopStudy/GetStopStudyInfoList")
    @Headers("Content-Type: application/json")
    suspend fun getStopStudyInfoList(@Body body: RequestBody): BaseResult<List<StopStudyListResult>>

    //处理暂停学习申请-通过或者拒绝接口
    @POST("/MD/StopStudy/stuStopConfirmOrReject")
    @Headers("Content-Type: application/json")
    suspend fun stuStopConfirmOrReject(@Body body: RequestBody): BaseResult<String>

    //停学提交：获取转专业和转自考的数据
    @POST("/MD/StopStudy/GetStopStudyByZzyAndZcpInfo")
    @Headers("Content-Type: application/json")
    suspend fun GetStopStudyByZzyAndZcpInfo(@Body body: RequestBody): BaseResult<ZzyAndZcpInfoResult>

    //停学提交：获取转专业和转自考的新专业数据
    @POST("/MD/StopStudy/GetStopStudyByZzyAndZcpNewMajorInfo")
    @Headers("Content-Type: application/json")
    suspend fun GetStopStudyByZzyAndZcpNewMajorInfo(@Body body: RequestBody): BaseResult<ZzyAndZcpNewMajorInfoResult>

    //停学提交：获取停学确认书信息
    @POST("/MD/StopStudy/GetStopStudyConfirmedInfo")
    @Headers("Content-Type: application/json")
    suspend fun GetStopStudyConfirmedInfo(@Body body: RequestBody): BaseResult<ConfirmedInfoResult>

    //停学提交：获取转专业转自考申请书
    @POST("/MD/StopStudy/GetStopStudyByZzyAndZcpRefundInfo")
    @Headers("Content-Type: application/json")
    suspend fun GetStopStudyByZzyAndZcpRefundInfo(@Body body: RequestBody): BaseResult<StopStudyByZzyAndZcpRefundInfoResult>

    //停学提交：获取停学申请书
    @POST("/MD/StopStudy/GetStopStudyByTxAndXxInfo")
    @Headers("Content-Type: application/json")
    suspend fun GetStopStudyByTxAndXxInfo(@Body body: RequestBody): BaseResult<TxAndXxInfoResult>
}
