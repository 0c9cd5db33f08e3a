/*
 * Fetches order and payment data through OrderModel and publishes each result into a LiveData
 * field that the UI observes. Each public method pairs one model call with a callback that stores
 * the returned value, and hands both to launchOnlyresult. A view observes a field, then calls the
 * matching method to trigger the request. No order between calls is enforced, and each call writes
 * only its own field, so a later result replaces an earlier one there.
 */
package com.torvifen.ui.order.net

import androidx.lifecycle.MutableLiveData

import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.base.BaseViewModel
import com.torvifen.ui.order.allOrder.proof.GetPaymentList
import com.torvifen.ui.order.allOrder.proof.SavePaymentBatchRequest
import com.torvifen.ui.order.bean.ConfirmOrderResult
import com.torvifen.ui.order.bean.GetPayModeResult
import com.torvifen.ui.order.bean.GetPayTypeAliPayResult
import com.torvifen.ui.order.bean.GetPayTypeRequest
import com.torvifen.ui.order.bean.GetPayTypeResult
import com.torvifen.ui.order.bean.GetPayableDetailsV2Request
import com.torvifen.ui.order.bean.PaidDetailsInfoResult
import com.torvifen.ui.order.bean.PaidDetailsRequest
import com.torvifen.ui.order.bean.PaidDetailsResult
import com.torvifen.ui.order.bean.PayableAndUnpaidResult
import com.torvifen.ui.order.bean.PayableDetailsResult
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import com.torvifen.ui.order.bean.SaveStuPayRequest
import com.torvifen.ui.order.bean.UpdateByOrderNumRequest

class OrderViewModel : BaseViewModel() {

    val TAG = "OrderViewModel"

    /**
     * The model is obtained only on the first request, because lazy defers getInstance until model
     * is first read; later calls reuse that same reference.
     */
    private val model: OrderModel by lazy { OrderModel.getInstance() }

    /**
     * There is one LiveData per request, and each new result replaces the previous value, so an
     * observer that attaches late still receives the last result.
     */
    var orderPayableAndUnpaidLiveData: MutableLiveData<PayableAndUnpaidResult> = MutableLiveData()
    var orderPaidLiveData: MutableLiveData<List<PaidDetailsResult>> = MutableLiveData()
    var orderPayableLiveData: MutableLiveData<PayableDetailsResult> = MutableLiveData()
    var liveDataOrderPayableV2: MutableLiveData<List<PayableDetailsResultV2>> =
        MutableLiveData()
    var paidDetailsInfoLiveData: MutableLiveData<PaidDetailsInfoResult> = MutableLiveData()
    var confirmOrderLiveData: MutableLiveData<ConfirmOrderResult> = MutableLiveData()
    var uploadProofFileLiveData: MutableLiveData<String> = MutableLiveData()
    var liveDataSaveStuPay: MutableLiveData<String> = MutableLiveData()
    var liveDataGetPayMode: MutableLiveData<List<GetPayModeResult>> = MutableLiveData()
    var liveDataGetPayType: MutableLiveData<List<GetPayTypeResult>> = MutableLiveData()

    var liveDataGetPayTypeAliPay: MutableLiveData<List<GetPayTypeAliPayResult>> = MutableLiveData()

    var liveDataUpdateByOrderNum: MutableLiveData<String> = MutableLiveData()

    var liveDataDeleteByOrderNum: MutableLiveData<String> = MutableLiveData()

    var liveDataGetPaymentList : MutableLiveData<GetPaymentList> = MutableLiveData()

    fun getPayableAndUnpaidDetails(payStatus: String) {
        // The first lambda calls the model and the second receives its result; launchOnlyresult
        // decides when, and whether, the second one runs.
        launchOnlyresult(
            {
                model.getPayableAndUnpaidDetails(payStatus)
            },
            {
                // Assigning value rather than using postValue requires this callback to run on the
                // main thread.
                orderPayableAndUnpaidLiveData.value = it
            }
        )
    }

    fun getPaidDetails(request: PaidDetailsRequest) {
        launchOnlyresult(
            {
                model.getPaidDetails(request)
            },
            {
                orderPaidLiveData.value = it
            }
        )
    }

    fun getPayableDetails() {
        launchOnlyresult(
            {
                model.getPayableDetails()
            },
            {
                orderPayableLiveData.value = it
            }
        )
    }

    fun getPayableDetailsV2(request: GetPayableDetailsV2Request) {
        launchOnlyresult(
            {
                model.getPayableDetailsV2(request)
            },
            {
                liveDataOrderPayableV2.value = it
            }
        )
    }

    /**
     * orderNum is passed through unchanged, the same order id that getConfirmOrder and
     * uploadProofFile take.
     */
    fun getPaidDetailsInfo(orderNum: String) {
        launchOnlyresult(
            {
                model.getPaidDetailsInfo(orderNum)
            },
            {
                paidDetailsInfoLiveData.value = it
            }
        )
    }

    fun getConfirmOrder(orderNum: String) {
        launchOnlyresult(
            {
                model.confirmOrder(orderNum)
            },
            {
                confirmOrderLiveData.value = it
            }
        )
    }

    /**
     * image goes to the model as the caller's String, unchanged, so any encoding is the caller's
     * job.
     */
    fun uploadProofFile(orderNum: String, image: String) {
        launchOnlyresult(
            { model.uploadProofFile(orderNum, image) },
            {
                uploadProofFileLiveData.value = it
            }
        )
    }

    fun SaveStuPay(request: SaveStuPayRequest) {
        launchOnlyresult(
            { model.SaveStuPay(request) },
            {
                liveDataSaveStuPay.value = it
            }
        )
    }

    fun GetPayMode() {
        launchOnlyresult(
            { model.GetPayMode() },
            {
                liveDataGetPayMode.value = it
            }
        )
    }

    fun GetPayType(request: GetPayTypeRequest) {
        launchOnlyresult(
            { model.GetPayType(request) },
            {
                liveDataGetPayType.value = it
            }
        )
    }

    /**
     * Takes BaseRequest2 rather than GetPayTypeRequest and fills its own LiveData, so observers of
     * liveDataGetPayType are not notified by this call.
     */
    fun GetPayTypeAliPay(request: BaseRequest2) {
        launchOnlyresult(
            { model.GetPayTypeAliPay(request) },
            {
                liveDataGetPayTypeAliPay.value = it
            }
        )
    }

    /**
     * Ignores the model's return value and assigns a fixed empty string, so observers learn only
     * that the update finished. LiveData notifies observers on every assignment even when the
     * value is unchanged, so each repeated update still triggers them.
     */
    fun UpdateByOrderNum(reqeust: UpdateByOrderNumRequest) {
        launchOnlyresult(
            {
                model.UpdateByOrderNum(reqeust)
            },
            {
                liveDataUpdateByOrderNum.value = ""
            }
        )
    }

    /**
     * Signals in the same way as UpdateByOrderNum but on its own LiveData, so a screen can tell a
     * delete from an update even though both take UpdateByOrderNumRequest.
     */
    fun DeleteByOrderNum(reqeust: UpdateByOrderNumRequest) {
        launchOnlyresult(
            {
                model.DeleteByOrderNum(reqeust)
            },
            {
                liveDataDeleteByOrderNum.value = ""
            }
        )
    }

    /**
     * Takes a SavePaymentBatchRequest but publishes a single GetPaymentList object rather than a
     * list.
     */
    fun GetPaymentList(request: SavePaymentBatchRequest){
        launchOnlyresult(
            {model.GetPaymentList(request)},
            {liveDataGetPaymentList.value = it }
        )
    }
}
