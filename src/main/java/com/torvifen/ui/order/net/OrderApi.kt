/*
 * Declares the Retrofit contract for the order and payment routes under /MD/StuPayInfo. Every
 * method is a suspend POST that sends a JSON RequestBody built by the caller and decodes the reply
 * into BaseResult around a typed payload. OrderModel creates the implementation through
 * RetrofitClient and serializes each request object with Gson before calling these methods, so a
 * change to a signature here must be matched there.
 */
package com.torvifen.ui.order.net

import com.torvifen.common.base.BaseResult
import com.torvifen.ui.order.allOrder.proof.GetPaymentList
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.bean.GetPayModeResult
import com.torvifen.ui.order.bean.GetPayTypeAliPayResult
import com.torvifen.ui.order.bean.GetPayTypeResult
import com.torvifen.ui.order.bean.PaidDetailsInfoResult
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.bean.PayableAndUnpaidResult
import com.torvifen.ui.order.bean.PayableDetailsResult
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries; editing a path here changes the exact server route.
 */
interface OrderApi {
    /**
     * 获取应付款明细
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/getPayableDetails")
    suspend fun getPayableDetails(@Body body: RequestBody): BaseResult<PayableDetailsResult>

    /**
     * 应付信息（未付款和待付款的列表）
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/getPayableAndUnpaidDetails")
    suspend fun getPayableAndUnpaidDetails(@Body body: RequestBody): BaseResult<PayableAndUnpaidResult>

    /**
     * 已支付项目
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/getPaidDetailsV2")
    suspend fun getPaidDetails(@Body body: RequestBody): BaseResult<List<PaidDetailsResult>>

    /**
     * 获取应付款明细
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/getPayableDetailsV2")
    suspend fun getPayableDetailsV2(@Body body: RequestBody): BaseResult<List<PayableDetailsResultV2>>

    /**
     * 已支付项目详情
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/getPaidDetailsInfoV2")
    suspend fun getPaidDetailsInfo(@Body body: RequestBody): BaseResult<PaidDetailsInfoResult>

    /**
     *
     * 确认下单
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/ConfirmOrderV2")
    suspend fun ConfirmOrder(@Body body: RequestBody): BaseResult<ConfirmOrderResult>

    /**
     *
     * 上传证明图片
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/uploadProofFileV2")
    suspend fun uploadProofFile(@Body body: RequestBody): BaseResult<String>

    /**
     *
     * 学生缴费
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/SaveStuPay")
    suspend fun SaveStuPay(@Body body: RequestBody): BaseResult<String>

    /**
     * OrderModel fills this body with a freshly constructed BaseRequest that it builds itself, and
     * the reply is a list of GetPayModeResult.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/GetPayMode")
    suspend fun GetPayMode(@Body body: RequestBody): BaseResult<List<GetPayModeResult>>

    /**
     * Unlike GetPayMode, OrderModel sends a caller-built GetPayTypeRequest here, so the returned
     * list depends on the fields that caller sets.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/GetPayType")
    suspend fun GetPayType(@Body body: RequestBody): BaseResult<List<GetPayTypeResult>>

    /**
     * Receives whatever BaseRequest the caller hands to OrderModel.GetPayTypeAliPay, serialized as
     * is, rather than a default one.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/GetPayTypeAliPay")
    suspend fun GetPayTypeAliPay(@Body body: RequestBody): BaseResult<List<GetPayTypeAliPayResult>>

    /**
     * OrderModel sends an UpdateByOrderNumRequest here and expects only a String payload back.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/UpdateByOrderNum")
    suspend fun UpdateByOrderNum(@Body body: RequestBody): BaseResult<String>

    /**
     * Takes the same UpdateByOrderNumRequest shape as UpdateByOrderNum, so the two calls differ
     * only in their route.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/DeleteByOrderNum")
    suspend fun DeleteByOrderNum(@Body body: RequestBody): BaseResult<String>

    /**
     * Sent with a default BaseRequest body, the same as GetPayMode; the payload is a single
     * Boolean.
     */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/checkIsShowOther")
    suspend fun checkIsShowOther(@Body body: RequestBody): BaseResult<Boolean>

    /*
* 获取缴费列表
* */
    @Headers("Content-Type: application/json")
    @POST("/MD/StuPayInfo/GetPaymentList")
    suspend fun GetPaymentList(@Body body: RequestBody): BaseResult<GetPaymentList>
}
