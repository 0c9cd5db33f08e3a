/*
 * Wraps OrderApi so that callers pass Kotlin request objects or plain strings instead of raw
 * bodies. Each method builds a request object where needed, serializes it with a new Gson instance
 * and wraps the JSON as a RequestBody typed application/json; charset=utf-8. It then suspends on
 * the matching OrderApi call and returns that call's BaseResult unchanged. The Retrofit
 * implementation is created lazily once per OrderModel, and the companion hands out one shared
 * OrderModel. Exceptions thrown by a network call are not caught here and reach the caller.
 */
package com.torvifen.ui.order.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.order.allOrder.proof.GetPaymentList
import com.torvifen.ui.order.allOrder.proof.SavePaymentBatchRequest
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.bean.GetPayModeResult
import com.torvifen.ui.order.bean.GetPayTypeAliPayResult
import com.torvifen.ui.order.bean.GetPayTypeRequest
import com.torvifen.ui.order.bean.GetPayTypeResult
import com.torvifen.ui.order.bean.GetPayableDetailsV2Request
import com.torvifen.ui.order.bean.OrderRequest
import com.torvifen.ui.order.bean.PaidDetailsInfoResult
import com.torvifen.ui.order.bean.PaidDetailsRequest
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.bean.PayableAndUnpaidRequest
import com.torvifen.ui.order.bean.PayableAndUnpaidResult
import com.torvifen.ui.order.bean.PayableDetailsResult
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import com.torvifen.ui.order.bean.SaveStuPayRequest
import com.torvifen.ui.order.bean.UpdateByOrderNumRequest
import com.torvifen.ui.order.bean.UploadProofFileRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is public, so code may create instances beside the one held by getInstance, and
 * each such instance builds its own lazy api.
 */
class OrderModel : BaseModel() {

    /**
     * Built on first use rather than at construction, so RetrofitClient.getInstance() is only
     * reached when a request is made; lazy defaults to synchronized mode, so concurrent first
     * calls share one implementation.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(OrderApi::class.java)
    }

    /**
     * 应付信息查询 （未付款和待付款的列表）
     */
    suspend fun getPayableAndUnpaidDetails(payStatus:String): BaseResult<PayableAndUnpaidResult> {
        // Only payStatus comes from the caller, and it is passed to PayableAndUnpaidRequest before
        // serialization.
        return api.getPayableAndUnpaidDetails(
            Gson().toJson(PayableAndUnpaidRequest(payStatus)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 已支付项目列表
     */
    suspend fun getPaidDetails(request: PaidDetailsRequest): BaseResult<List<PaidDetailsResult>> {
        // The caller builds the PaidDetailsRequest itself, and Gson serializes it field for field.
        return api.getPaidDetails(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 获取应付款明细
     */
    suspend fun getPayableDetails(): BaseResult<PayableDetailsResult> {
        // Takes no parameters, and the body is a default BaseRequest2. The V2 variant below
        // instead sends a caller-built GetPayableDetailsV2Request and returns a list.
        return api.getPayableDetails(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 获取应付款明细 v2
     */
    suspend fun getPayableDetailsV2(request: GetPayableDetailsV2Request): BaseResult<List<PayableDetailsResultV2>> {
        return api.getPayableDetailsV2(
            Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 已支付项目详情
     */
    suspend fun getPaidDetailsInfo(orderNum: String): BaseResult<PaidDetailsInfoResult> {
        // The order number is wrapped in OrderRequest; confirmOrder builds an identical body for a
        // different route.
        return api.getPaidDetailsInfo(
            Gson().toJson(OrderRequest(orderNum)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 确认下单
     */
    suspend fun confirmOrder(orderNum: String): BaseResult<ConfirmOrderResult> {
        // Same OrderRequest body as getPaidDetailsInfo, so the order number is the only caller
        // input.
        return api.ConfirmOrder(
            Gson().toJson(OrderRequest(orderNum)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * 上传证明图片
     */
    suspend fun uploadProofFile(orderNum: String, image: String): BaseResult<String> {
        // The image travels as a string field inside the JSON next to orderNum, not as a multipart
        // part, so the whole payload is held in memory as one JSON string before sending.
        return api.uploadProofFile(
            Gson().toJson(UploadProofFileRequest(orderNum, image)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /**
     * Passes the SaveStuPayRequest through unchanged apart from serialization.
     */
    suspend fun SaveStuPay(request: SaveStuPayRequest): BaseResult<String> {
        return api.SaveStuPay(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * Builds a fresh BaseRequest for every call instead of taking one from the caller.
     */
    suspend fun GetPayMode(): BaseResult<List<GetPayModeResult>> {
        return api.GetPayMode(Gson().toJson(BaseRequest()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun GetPayType(request: GetPayTypeRequest):BaseResult<List<GetPayTypeResult>>{
        return api.GetPayType(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * Unlike GetPayMode and checkIsShowOther, which create their own BaseRequest, this serializes
     * the BaseRequest the caller supplies.
     */
    suspend fun  GetPayTypeAliPay(reqeust: BaseRequest):BaseResult<List<GetPayTypeAliPayResult>>{
        return api.GetPayTypeAliPay(Gson().toJson(reqeust).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    /**
     * DeleteByOrderNum takes the same UpdateByOrderNumRequest type, so one request object can be
     * sent to either route.
     */
    suspend fun  UpdateByOrderNum(reqeust: UpdateByOrderNumRequest):BaseResult<String>{
        return api.UpdateByOrderNum(Gson().toJson(reqeust).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }

    suspend fun  DeleteByOrderNum(reqeust: UpdateByOrderNumRequest):BaseResult<String>{
        return api.DeleteByOrderNum(Gson().toJson(reqeust).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }


    /**
     * Uses a default BaseRequest body, like GetPayMode.
     */
    suspend fun checkIsShowOther():BaseResult<Boolean>{
        return api.checkIsShowOther(Gson().toJson(BaseRequest()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }



    /*
  * 获取缴费列表
  * */
    suspend fun GetPaymentList(request: SavePaymentBatchRequest):BaseResult<GetPaymentList>{
        // A SavePaymentBatchRequest serves as the body for this list query, and its fields reach
        // the server exactly as Gson serializes them.
        return api.GetPaymentList(Gson().toJson(request).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
    }


    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read model
         * without locking.
         */
        @Volatile
        private var model: OrderModel? = null
        /**
         * The first null check skips the lock once model is set. The second check inside
         * synchronized stops two threads that both saw null from creating two instances. For
         * example, threads A and B both read null, A takes the lock and stores a new model, then B
         * takes the lock, finds it set and returns that same instance.
         */
        fun getInstance() = model ?: synchronized(this) {
            model ?: OrderModel().also { model = it }
        }
    }
}
