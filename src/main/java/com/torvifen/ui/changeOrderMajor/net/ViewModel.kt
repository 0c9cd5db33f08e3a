/*
 * Loads refund and study-stop review data for screens and submits confirm-or-reject decisions,
 * publishing each outcome through MutableLiveData fields that views observe. Every public method
 * hands launchOnlyresult two lambdas: the first calls the matching method on the shared Model, and
 * the second receives that call's result and stores it in one field. Lookup methods publish the
 * returned entity or list, while the two decision methods publish an empty string purely as a
 * completion signal. No method reads another's field, so calls need no order, and for repeated
 * calls the result completing last wins.
 */
package com.torvifen.ui.changeOrderMajor.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.changeOrderMajor.entity.ConfirmedInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyByZzyAndZcpRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StopStudyListResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundInfoResult
import com.torvifen.ui.changeOrderMajor.entity.StudentRefundListResult
import com.torvifen.ui.changeOrderMajor.entity.TxAndXxInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpInfoResult
import com.torvifen.ui.changeOrderMajor.entity.ZzyAndZcpNewMajorInfoResult

class ViewModel : BaseViewModel() {

    /**
     * The Model instance is fetched on first request rather than at construction, and every method
     * below shares it.
     */
    private val model by lazy { Model.getInstance() }
    //退款列表
    var liveDataStudentRefundList = MutableLiveData<List<StudentRefundListResult>>()
    //退款申请信息
    var liveDataStudentRefundInfo = MutableLiveData<StudentRefundInfoResult>()
    //退款申请确认或拒绝
    var liveDataRefundConfirmOrReject = MutableLiveData<String>()

    //停转审请列表
    var liveDataStopStudyInfoList = MutableLiveData<List<StopStudyListResult>>()
    //停转审请确认或拒绝
    var liveDataMajordConfirmOrReject = MutableLiveData<String>()

    //停学确认信息-停学原因-停学
    var liveDataTxAndXxInfo = MutableLiveData<TxAndXxInfoResult>()
    //停学确认信息-转专业转层次-转专业，转层次
    var liveDataZzyAndZcpInfo = MutableLiveData<ZzyAndZcpInfoResult>()
    //停学确认信息-转专业转层次新专业-转专业，转层次的新专业
    var liveDataZzyAndZcpNewMajorInfo = MutableLiveData<ZzyAndZcpNewMajorInfoResult>()
    //停学确认信息-确认信息
    var liveDataConfirmedInfo = MutableLiveData<ConfirmedInfoResult>()
    //停学,定金确认 支付确认
    var liveDataConfirmedOrderInfo = MutableLiveData<StopStudyByZzyAndZcpRefundInfoResult>()

    /**
     * 退款列表
     */
    fun getStudentRefundList() {
        launchOnlyresult({
            // The value this request returns arrives as it in the second lambda.
            model.getStudentRefundList()
        }, {
            // Assigning value instead of calling postValue requires launchOnlyresult to run this
            // lambda on the main thread, since LiveData throws otherwise.
            liveDataStudentRefundList.value = it
        })
    }
    /**
     * 退款申请信息
     * @param refund_id
     */
    fun getStudentRefundInfo(refund_id: String) {
        launchOnlyresult({
            // refund_id passes straight through with no check here, so an empty id still triggers
            // a request.
            model.getStudentRefundInfo(refund_id)
        }, {
            liveDataStudentRefundInfo.value = it
        })
    }
    /**
     * 退款申请确认或拒绝
     * @param refund_id
     * @param reviewStatus
     * @param rejectRemark
     */
    fun stuRefundConfirmOrReject(
        refund_id: String,
        reviewStatus: String,
        rejectRemark: String,image:String,
        payMode: String,
        khm: String,
        khh: String,
        khsk: String
    ) {
        launchOnlyresult({
            // The eight strings go through unchanged in this order, so swapping two same-typed
            // arguments such as khm and khh still compiles but sends mismatched data.
            model.stuRefundConfirmOrReject(
                refund_id,
                reviewStatus,
                rejectRemark,image,payMode,
                khm,
                khh,
                khsk
            )
        }, {
            // The response is ignored, and an empty string notifies active observers on every
            // assignment, even when the previous value was also empty, because LiveData does not
            // compare values.
            liveDataRefundConfirmOrReject.value = ""
        })
    }

    /**
     * 停转审请列表
     */
    fun getStopStudyInfoList() {
        launchOnlyresult({
            model.getStopStudyInfoList()
        }, {
            // An empty list is stored and delivered like any other, so observers must handle it.
            liveDataStopStudyInfoList.value = it
        })
    }
    /**
     * 停转审请确认或拒绝
     * @param stopStudyId
     * @param reviewStatus
     * @param rejectRemark
     */
    fun stuStopConfirmOrReject(
        stopStudyId: String, reviewStatus: String, rejectRemark: String,image:String,
        payMode: String,
        khm: String,
        khh: String,
        khsk: String
    ) {
        launchOnlyresult({
            // Takes the same argument order as the refund decision, keyed by stopStudyId instead
            // of refund_id.
            model.stuStopConfirmOrReject(
                stopStudyId,
                reviewStatus,
                rejectRemark,image,payMode,
                khm,
                khh,
                khsk
            )
        }, {
            // This is a separate field from the refund decision, so a screen observing one never
            // reacts to the other.
            liveDataMajordConfirmOrReject.value = ""
        })
    }

    /**
     * 停学确认信息-停学原因-停学
     * @param stopStudyId
     */
    fun GetStopStudyByTxAndXxInfo(
        stopStudyId: String
    ) {
        launchOnlyresult({
            // Each of the stop-study detail lookups takes the same stopStudyId but fills its own
            // field, so one record's details can be requested together without overwriting each
            // other.
            model.GetStopStudyByTxAndXxInfo(
                stopStudyId
            )
        }, {
            liveDataTxAndXxInfo.value = it
        })
    }
    /**
     * 停学确认信息-转专业转层次-转专业，转层次
     * @param stopStudyId
     */
    fun GetStopStudyByZzyAndZcpInfo(
        stopStudyId: String
    ) {
        launchOnlyresult({
            model.GetStopStudyByZzyAndZcpInfo(
                stopStudyId
            )
        }, {
            liveDataZzyAndZcpInfo.value = it
        })
    }
    /**
     * 停学确认信息-转专业转层次-转专业，转层次的新专业
     * @param stopStudyId
     */
    fun GetStopStudyByZzyAndZcpNewMajorInfo(
        stopStudyId: String
    ) {
        launchOnlyresult({
            model.GetStopStudyByZzyAndZcpNewMajorInfo(
                stopStudyId
            )
        }, {
            liveDataZzyAndZcpNewMajorInfo.value = it
        })
    }
    /**
     * 停学确认信息-确认信息
     * @param stopStudyId
     */
    fun GetStopStudyConfirmedInfo(
        stopStudyId: String
    ) {
        launchOnlyresult({
            model.GetStopStudyConfirmedInfo(
                stopStudyId
            )
        }, {
            liveDataConfirmedInfo.value = it
        })
    }

    /**
     * 转专业转层次退款信息
     * @param stopStudyId
     */
    fun GetStopStudyByZzyAndZcpRefundInfo(
        stopStudyId: String
    ) {
        launchOnlyresult({
            model.GetStopStudyByZzyAndZcpRefundInfo(
                stopStudyId
            )
        }, {
            // Publishes the transfer refund entity into liveDataConfirmedOrderInfo, which is
            // distinct from liveDataConfirmedInfo above.
            liveDataConfirmedOrderInfo.value = it
        })
    }
}
