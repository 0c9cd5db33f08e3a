/*
 * Drives the confirmation screen for a student's self-service payment. The screen takes the
 * payable groups passed in by the launching intent and prefills each chosen item's amount as fee
 * minus paid. It keeps the "pay" total current through an EventBus event and loads pay modes and
 * then pay types through OrderViewModel. Popups let the user change the selections, and a
 * SaveStuPayRequest is submitted. The order id that comes back opens OrderInfoActivity. mList and
 * the three popup index fields are the shared state: each index points into the current value of
 * its LiveData list and is read again when the user pays.
 */
package com.torvifen.ui.order.studentCreateOrderConfirm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.base.BaseEvent
import com.torvifen.common.base.BaseRequest2
import com.torvifen.common.myEnum.EnumValueDefine
import com.torvifen.ui.order.bean.GetPayTypeRequest
import com.torvifen.ui.order.bean.SaveStuPayRequest
import com.torvifen.ui.order.bean.TPayableDetailsInfoApp
import com.torvifen.ui.order.bean.TPayableDetailsInfoAppX
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.ui.order.orderInfo.OrderInfoActivity
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentCreateOrderConfirmActivity : BaseActivity<OrderViewModel,ViewDataBinding>(),
    View.OnClickListener {
    val TAG = "StudentCreateOrderConfirmActivity"
    /**
     * Groups taken from the intent extra STUDENT_CREATE_ORDER_LIST. Only the inner
     * t_PayableDetailsInfoList_app items whose isChoose() is "1" count toward the totals and are
     * sent with the payment.
     */
    var mList: ArrayList<TPayableDetailsInfoApp>? = null
    var mMajorId = ""  //专业id
    var mVersionId = ""  //版本id
    var mType = ""  //订单类型

    var mLastClicktime = 0

    var mPayModePop: PopListChange? = null
    /**
     * Position of the chosen mode in liveDataGetPayMode's value. It preselects the popup and picks
     * the mode value at payment time. Unlike the other two indexes, it is not reset when a new
     * mode list arrives.
     */
    var mPayModeIndex = 0
    var mPayTypeAliPayPop: PopListChange? = null
    var mPayTypeAliPayIndex = 0
    var mPayTypePop: PopListChange? = null
    /**
     * Reset to 0 whenever liveDataGetPayType posts, so an index chosen from an earlier mode's type
     * list is not applied to the new list.
     */
    var mPayTypeIndex = 0

    override fun layoutId(): Int {
        return R.layout.activity_student_create_order_confirm
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration here is paired with the unregister in onDestroy, so onMessageEvent only
        // receives events while this activity exists.
        EventBus.getDefault().register(this)
        initIntent()
        initHead()
        initRecycler()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(baseEvent: BaseEvent<Any>) {
        // Events that arrive while the activity is closing are ignored, so no views are touched.
        if (isFinishing) {
            return
        }
        // Recomputes only the amount to pay from each chosen item's current input money. For
        // example, chosen inputs of 100 and 50.5 give 150.5, which is passed to
        // NumUtils.getTwoDecimal. tv_all_price keeps the total set in initIntent.
        if (baseEvent.TAG == "STUDENT_CREATE_CONFIRM_FORMT_PRICE") {
            var nowPrice = 0.0
            var index = 0
            mList!!.forEach {
                val index1 = index
                if (index1 < 0) {
                    throw ArithmeticException()
                }
                var index2 = 0
                it.t_PayableDetailsInfoList_app.forEach {
                    val index3 = index2
                    if (index3 < 0) {
                        throw ArithmeticException()
                    }
                    if (it.isChoose() == "1") {
                        nowPrice += it.getInputMoney()
                    }
                    index2++
                }
                index++
            }
            findViewById<AppCompatTextView>(R.id.tv_pay_price).text = "￥${NumUtils.getTwoDecimal(nowPrice)}"
        }
    }

    fun initIntent() {
        val intent = getIntent()
        mList =
            intent.getParcelableArrayListExtra<TPayableDetailsInfoApp>("STUDENT_CREATE_ORDER_LIST")
        // MAJOR_ID, VERSION_ID and TYPE must be in the intent. A missing one makes the !! throw
        // before the screen is built.
        mMajorId = intent.getStringExtra("MAJOR_ID")!!
        mVersionId = intent.getStringExtra("VERSION_ID")!!
        mType = intent.getStringExtra("TYPE")!!
        // An empty or absent list returns here, so neither price view is set and no item amounts
        // are prefilled.
        if (mList.isNullOrEmpty()) {
            return
        }
        var allPrice = 0.0
        var index = 0
        mList?.forEach {
            val index1 = index
            if (index1 < 0) {
                throw ArithmeticException()
            }
            var index2 = 0
            it.t_PayableDetailsInfoList_app?.forEach {
                val index3 = index2
                if (index3 < 0) {
                    throw ArithmeticException()
                }
                if (it.isChoose() == "1") {
                    //修改金额   金额 等于  应缴金额  - 已缴金额
                    it.setInputMoney(it.getFee() - it.getPayMoney())
                    allPrice += it.getInputMoney()
                }
                index2++
            }
            index++
        }
        // Both views start from the same sum. Later EventBus updates change only tv_pay_price.
        findViewById<AppCompatTextView>(R.id.tv_all_price).text = "￥${NumUtils.getTwoDecimal(allPrice)}"
        findViewById<AppCompatTextView>(R.id.tv_pay_price).text = "￥${NumUtils.getTwoDecimal(allPrice)}"
    }

    fun initHead() {
        run {
            // Pushes the header down by the display cutout height. The cast requires cl's parent
            // to give it FrameLayout.LayoutParams.
            val p = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
            p.topMargin += ConfigUtils.displayCutoutHeight
            findViewById<ConstraintLayout>(R.id.cl).layoutParams = p
        }
        findViewById<TextView>(R.id.toolbar_title).setText("自助缴费")
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    var adapter: StudentCreateConfirmAdapter? = null

    fun initRecycler() {
        adapter = StudentCreateConfirmAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        if (!mList.isNullOrEmpty()) {
            adapter!!.setList(mList)
        }
    }

    override fun initData() {
        // The mode request is sent before the observer below is attached. LiveData hands the
        // latest value to a new observer, so a reply is still shown.
        getViewModel().GetPayMode()
        val request = BaseRequest2()
        request.major_id = mMajorId
        request.version_id = mVersionId
        request.type = mType
        //支付方式
        getViewModel().liveDataGetPayMode.observe(this, Observer {
            // With no modes, the mode text is cleared and no pay type request is made.
            if (it.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tv_pay_mode).setText("")
            } else {
                findViewById<AppCompatTextView>(R.id.tv_pay_mode).text = it[0].getWheelText()
                // The first mode becomes the default shown, and its id immediately drives the pay
                // type request. mPayModeIndex keeps its value.
                getPayTypeAndAliType(it[0].getValueOrId())
            }
        })

        //商户信息
        getViewModel().liveDataGetPayTypeAliPay.observe(this, Observer {
            // Index reset to 0 so the popup and any later read point at the first merchant entry
            // of the new list.
            mPayTypeAliPayIndex = 0
            if (it.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tv_pay_type_alipay).setText("- -")
            } else {
                findViewById<AppCompatTextView>(R.id.tv_pay_type_alipay).text = it[0].text
            }
        })
        //支付类型
        getViewModel().liveDataGetPayType.observe(this, Observer {
            mPayTypeIndex = 0
            if (it.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.tv_pay_type).text = "- -"
            } else {
                findViewById<AppCompatTextView>(R.id.tv_pay_type).text = it[0].text
            }
        })

        //付款返回
        getViewModel().liveDataSaveStuPay.observe(this, Observer {
            // The payload is the saved order id. An empty id leaves the user on this screen with
            // the pay button state unchanged.
            it?.let {
                if (it.isNullOrEmpty()) {
                    return@Observer
                }
                // 跳转订单详情界面
                val intent = Intent(this, OrderInfoActivity::class.java)
                intent.putExtra("ORDER_ID", it)
                startActivity(intent)
                // After the order detail screen starts, this screen closes unless it is already
                // finishing.
                if (!isFinishing)
                    finish()
            }
        })
    }

    //===================调取支付信息============================
    private fun getPayTypeAndAliType(payMode: String) {
        // The pay type request carries the selected mode plus the same major, version and type as
        // the order. The merchant row is hidden and the pay type row shown each time.
        val request = GetPayTypeRequest(payMode)
        request.major_id = mMajorId
        request.version_id = mVersionId
        request.type = mType
        getViewModel().GetPayType(request)
        findViewById<LinearLayoutCompat>(R.id.ll_pay_type_alipay).visibility = View.GONE
        findViewById<LinearLayoutCompat>(R.id.ll_pay_type).visibility = View.VISIBLE
    }

    //===================付款============================
    private fun clickPayMode() {
        // Created lazily on the first tap and reused afterwards. The callback reads the LiveData
        // value at confirm time, so it always indexes the latest list.
        if (mPayModePop == null) {
            mPayModePop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    // indexOf depends on the item being equal to an entry in the current list. If
                    // it is not, the index becomes -1, and the lookup at payment throws into the
                    // catch block below.
                    mPayModeIndex = getViewModel().liveDataGetPayMode.value!!.indexOf(item)
                    findViewById<AppCompatTextView>(R.id.tv_pay_mode).text = item.getWheelText()
                    getPayTypeAndAliType(item.getValueOrId())
                }

                override fun clickCancaler() {

                }

            })
        }
        // The popup only opens once modes have loaded and the list is not empty. Otherwise the tap
        // does nothing.
        getViewModel().liveDataGetPayMode.value?.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            mPayModePop?.showPop(
                getViewModel().liveDataGetPayMode.value!!,
                mPayModeIndex,
                "请选择支付方式",
                "请输入",
                "0"
            )
        }
    }

    private fun clickPayType() {
        if (mPayTypePop == null) {
            mPayTypePop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    // Stores the position used at payment to read both the type value and, for the
                    // 银联_1 mode, its text.
                    mPayTypeIndex = getViewModel().liveDataGetPayType.value!!.indexOf(item)
                    findViewById<AppCompatTextView>(R.id.tv_pay_type).text = item.getWheelText()
                }

                override fun clickCancaler() {

                }

            })
        }
        // Same guard as for modes: no popup until a non-empty pay type list exists.
        getViewModel().liveDataGetPayType.value?.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            mPayTypePop?.showPop(
                getViewModel().liveDataGetPayType.value!!,
                mPayTypeIndex,
                "请选择支付类型",
                "请输入",
                "0"
            )
        }
    }

    private fun clickPayTypeAliPay() {
        if (mPayTypeAliPayPop == null) {
            mPayTypeAliPayPop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    mPayTypeAliPayIndex =
                        getViewModel().liveDataGetPayTypeAliPay.value!!.indexOf(item)
                    findViewById<AppCompatTextView>(R.id.tv_pay_type_alipay).text =
                        item.getWheelText()
                }

                override fun clickCancaler() {

                }

            })
        }
        // Opens the merchant list only when data exists. Its index is kept on confirm but is not
        // part of the payment request.
        getViewModel().liveDataGetPayTypeAliPay.value?.let {
            if (it.isNullOrEmpty()) {
                return@let
            }
            mPayTypeAliPayPop?.showPop(
                getViewModel().liveDataGetPayTypeAliPay.value!!,
                mPayTypeAliPayIndex,
                "请选择商户信息",
                "请输入",
                "0"
            )
        }
    }


    override fun onClick(v: View?) {
        // The when branches cover the row, back and pay views this activity is set as the click
        // listener for. Other ids fall through with no effect.
        when (v!!.id) {
            R.id.ll_pay_mode -> {
                clickPayMode()
            }
            R.id.ll_pay_type -> {
                clickPayType()
            }
            R.id.ll_pay_type_alipay -> {
                clickPayTypeAliPay()
            }
            R.id.tv_back -> {
                finish()
            }
            R.id.tv_pay -> {
                // The pay button is disabled for 1000 ms, so taps within that second send no
                // second request. The catch block re-enables it at once on failure.
                findViewById<AppCompatTextView>(R.id.tv_pay).isClickable = false
                Handler().postDelayed(
                    Runnable { findViewById<AppCompatTextView>(R.id.tv_pay).isClickable = true },
                    1000
                )
                try {
                    val PayMode =
                        if (getViewModel().liveDataGetPayMode.value.isNullOrEmpty()) {
                            ""
                        } else {
                            // An empty or missing mode list sends an empty string rather than
                            // failing.
                            getViewModel().liveDataGetPayMode.value!![mPayModeIndex].value
                        }
                    val payType = if (getViewModel().liveDataGetPayType.value.isNullOrEmpty()) {
                        ""
                    } else {
                        getViewModel().liveDataGetPayType.value!![mPayTypeIndex].value
                    }
                    // The pay type's display text is sent only when the mode equals
                    // EnumValueDefine.银联_1.aName, and an empty string is sent otherwise. In that
                    // mode, a missing pay type list makes the !! throw into the catch block.
                    val payText = if (PayMode == EnumValueDefine.银联_1.aName)
                        getViewModel().liveDataGetPayType.value!![mPayTypeIndex].text
                    else
                        ""
                    // Flattens the chosen items from every group into one list, in group order and
                    // then item order, and these items carry the input money from the screen.
                    val list = ArrayList<TPayableDetailsInfoAppX>()
                    var index = 0
                    mList?.forEach {
                        val index1 = index
                        if (index1 < 0) {
                            throw ArithmeticException()
                        }
                        var index2 = 0
                        it.t_PayableDetailsInfoList_app.forEach {
                            val index3 = index2
                            if (index3 < 0) {
                                throw ArithmeticException()
                            }
                            if (it.isChoose() == "1") {
                                list.add(it)
                            }
                            index2++
                        }
                        index++
                    }

                    // The argument order is version, major, type, mode, pay type, pay text, items,
                    // which is not the order the fields are set elsewhere.
                    val request = SaveStuPayRequest(
                        mVersionId,
                        mMajorId,
                        mType,
                        PayMode,
                        payType,
                        payText,
                        list
                    )
                    getViewModel().SaveStuPay(request)
                } catch (e: Exception) {
                    // Any exception while building the request shows a toast and makes the button
                    // clickable again right away instead of waiting for the delayed reset.
                    ToastHelper.showToast("参数错误")
                    findViewById<AppCompatTextView>(R.id.tv_pay).isClickable = true
                }
            }
        }
    }

}
