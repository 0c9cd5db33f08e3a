/*
 * Wraps the Api service in a process-wide singleton that turns plain Kotlin arguments into JSON
 * request bodies for each review endpoint. Each method builds a request entity, serializes it with
 * a fresh Gson, wraps the string as a UTF-8 JSON RequestBody, and awaits the matching Api call,
 * returning its BaseResult unchanged. No method catches exceptions, so network and HTTP failures
 * reach the caller. The Retrofit proxy behind the instance is created lazily, on the first
 * request.
 */
package com.torvifen.ui.changeOrderMajor.net

import com.google.gson.Gson
import com.torvifen.common.base.BaseModel
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseResult
import com.torvifen.common.network.RetrofitClient
import com.torvifen.ui.changeOrderMajor.entity.ChangeMajorRequest
import com.torvifen.ui.changeOrderMajor.entity.ChangeOrderRequest
import com.torvifen.ui.changeOrderMajor.entity.ConfirmedInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyByZzyAndZcpRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyListResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyRequest
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundInfoRequest
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.changeOrderMajor.entity.TxAndXxInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpNewMajorInfoResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class Model : BaseModel() {

    /**
     * API服务接口
     */
    private val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    companion object {
        /**
         * Volatile makes a Model assigned inside the lock visible to threads that read the field
         * without locking.
         */
        @Volatile
        private var model: Model? = null

        fun getInstance(): Model {
            // The unlocked read skips synchronization once the instance exists. The second read
            // inside the lock stops a thread that was waiting on the lock from building a second
            // Model.
            return model ?: synchronized(this, {
                model ?: Model().also {
                    model = it
                }
            })
        }
    }

    /** 获取学生退费申请列表 */
    suspend fun getStudentRefundList(): BaseResult<List<StudentRefundListResult>> {
        // List requests send a BaseRequest2 built with its defaults, so the body holds only the
        // fields that class fills in itself.
        return api.getStudentRefundList(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 获取学生退费申请 */
    suspend fun getStudentRefundInfo(refund_id: String): BaseResult<StudentRefundInfoResult> {
        return api.getStudentRefundInfo(
            Gson().toJson(StudentRefundInfoRequest(refund_id))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 处理学生退费申请 */
    suspend fun stuRefundConfirmOrReject(
        refund_id: String,
        reviewStatus: String,
        rejectRemark: String,
        image: String,
        payMode: String,
        khm: String,
        khh: String,
        khsk: String
    ): BaseResult<String> {
        // The eight arguments go into ChangeOrderRequest by position, so they must stay in that
        // class's constructor order. Swapping two String parameters still compiles but sends
        // values under the wrong fields.
        return api.stuRefundConfirmOrReject(
            Gson().toJson(
                ChangeOrderRequest(refund_id,reviewStatus,rejectRemark,image,payMode,khm,khh,khsk)
            )
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 获取暂停学习学生列表 */
    suspend fun getStopStudyInfoList(): BaseResult<List<StopStudyListResult>> {
        return api.getStopStudyInfoList(
            Gson().toJson(BaseRequest2()).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 处理暂停学习申请 */
    suspend fun stuStopConfirmOrReject(
        stopStudyId: String,
        reviewStatus: String,
        rejectRemark: String,
        image: String,
        payMode: String,
        khm: String,
        khh: String,
        khsk: String
    ): BaseResult<String> {
        // This call has the same shape as the refund decision, but it builds a ChangeMajorRequest
        // with the stop-study id first. The positional order again has to follow that class's
        // constructor.
        return api.stuStopConfirmOrReject(
            Gson().toJson(
                ChangeMajorRequest(stopStudyId,reviewStatus,rejectRemark,image,payMode,khm,khh,khsk)
            )
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 停学提交：获取停学申请书 */
    suspend fun GetStopStudyByTxAndXxInfo(stopStudyId: String): BaseResult<TxAndXxInfoResult> {
        // This call and the four below send an identical StopStudyRequest body and differ only in
        // endpoint and result type, so one stopStudyId feeds all five lookups.
        return api.GetStopStudyByTxAndXxInfo(
            Gson().toJson(StopStudyRequest(stopStudyId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }
    //停学提交：获取转专业和转自考的数据
    suspend fun GetStopStudyByZzyAndZcpInfo(stopStudyId: String): BaseResult<ZzyAndZcpInfoResult> {
        return api.GetStopStudyByZzyAndZcpInfo(
            Gson().toJson(StopStudyRequest(stopStudyId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    /** 停学提交：获取转专业和转自考的新专业数据 */
    suspend fun GetStopStudyByZzyAndZcpNewMajorInfo(stopStudyId: String): BaseResult<ZzyAndZcpNewMajorInfoResult> {
        return api.GetStopStudyByZzyAndZcpNewMajorInfo(
            Gson().toJson(StopStudyRequest(stopStudyId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    //停学提交：获取停学确认书信息
    suspend fun GetStopStudyConfirmedInfo(stopStudyId: String): BaseResult<ConfirmedInfoResult> {
        return api.GetStopStudyConfirmedInfo(
            Gson().toJson(StopStudyRequest(stopStudyId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }

    //停学提交：获取转专业转自考申请书
    suspend fun GetStopStudyByZzyAndZcpRefundInfo(stopStudyId: String): BaseResult<StopStudyByZzyAndZcpRefundInfoResult> {
        // This is the last of the five lookups that share the StopStudyRequest body. It returns
        // the decoded BaseResult without checking its contents.
        return api.GetStopStudyByZzyAndZcpRefundInfo(
            Gson().toJson(StopStudyRequest(stopStudyId))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
    }
}
