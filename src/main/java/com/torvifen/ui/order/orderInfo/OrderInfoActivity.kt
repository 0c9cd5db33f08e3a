/*
 * Shows the fee breakdown of one order, with the order id taken from the "ORDER_ID" intent extra.
 * initView reads the id and builds the header and list, initData subscribes to the view model's
 * details live data, and onResume asks for the details each time the screen comes forward. Each
 * result the observer receives fills the outer list adapter and the summary fields, and picks the
 * unpaid or paid layout from the order status. Clicks either copy the order number or start
 * payment, using the details last held by the live data.
 */
package com.torvifen.ui.order.orderInfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.ClipboardManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.order.bean.PaidDetailsInfoResult
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.ui.order.qrPay.QrPayActivity
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper

/**
 * 订单详情
 */
class OrderInfoActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {


    val TAG = "OrderInfoActivity"

    var adapter: OrderInfoAdapter? = null

    /**
     * Order id from the launching intent; when null or empty no details are requested, and it is
     * also the text copied and the id passed on to the QR pay screen.
     */
    var orderNum: String? = null

    override fun layoutId(): Int {
        return R.layout.activity_order_info2
    }


    override fun initView(savedInstanceState: Bundle?) {

        orderNum = intent.getStringExtra("ORDER_ID");

        initHead()
        initRecycler()

    }

    fun initHead() {
        // The cast requires the header's parent to be a FrameLayout; adding the display cutout
        // height to the margin from the layout pushes the header below a notch, and a second call
        // would add it again.
        val layoutParams = findViewById<ConstraintLayout>(R.id.cl).layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight
        // Assigning the params back is what makes the changed margin take effect.
        findViewById<ConstraintLayout>(R.id.cl).layoutParams = layoutParams

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "缴费明细"
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            this.finish()
        }
    }


    fun initRecycler() {

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // formatData dereferences this adapter with !!, so it must exist before the first result
        // is delivered.
        adapter = OrderInfoAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

    }


    override fun initData() {

        // The observer is bound to this activity's lifecycle and runs once for every details
        // result posted after each onResume request.
        viewModel.paidDetailsInfoLiveData.observe(this) { result ->
            formatData(result)
        }

    }

    private fun formatData(result: PaidDetailsInfoResult) {

        //列表数据
        adapter!!.setList(result.t_PaidDetailsInfo_app)

        // Each text field falls back to the shared placeholder string when its value is null or
        // empty.
        findViewById<TextView>(R.id.tv_order_no).text = if (result.orderNum.isNullOrEmpty()) resources.getString(R.string.empty_placeholder) else result.orderNum
        findViewById<TextView>(R.id.tv_create_time).text = if (result.createDate.isNullOrEmpty()) resources.getString(R.string.empty_placeholder) else result.createDate
        findViewById<TextView>(R.id.tv_pay_type).text = if (result.alias.isNullOrEmpty()) resources.getString(R.string.empty_placeholder) else result.alias
        findViewById<TextView>(R.id.tv_pay_time).text = if (result.feeDate.isNullOrEmpty()) resources.getString(R.string.empty_placeholder) else result.feeDate
        // Amounts go through NumUtils.getTwoDecimal and get a yuan sign in front.
        findViewById<TextView>(R.id.tv_payable_count).text = "￥" + NumUtils.getTwoDecimal(result.feeTotal)
        findViewById<TextView>(R.id.tv_paid_count).text = "￥" + NumUtils.getTwoDecimal(result.payMoneyTotal)


        // Status 0 and 1 both count as unpaid; any other value, including an unknown one, gets the
        // paid layout.
        if (result.orderStatus == 0 || result.orderStatus == 1) {
            //未支付
            findViewById<TextView>(R.id.text_pay_type).text = "支付类型"
            // The pay button shows only while unpaid, and the payment time row only once paid.
            findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pay_time).visibility = View.GONE


            findViewById<TextView>(R.id.tv_payable_count).setTextColor(resources.getColor(R.color.color59abfe))
            findViewById<TextView>(R.id.tv_paid_count).setTextColor(resources.getColor(R.color.colorfe664b))
        } else {
            //已支付
            findViewById<TextView>(R.id.text_pay_type).text = "支付方式"
            findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pay_time).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_payable_count).setTextColor(resources.getColor(R.color.color2c2c2e))
            findViewById<TextView>(R.id.tv_paid_count).setTextColor(resources.getColor(R.color.color2c2c2e))
        }

    }


    /**
     * The request repeats on every resume, so coming back from the QR pay screen reloads the
     * status and can switch the layout to paid.
     */
    override fun onResume() {
        super.onResume()

        if (!orderNum.isNullOrEmpty())
            viewModel.getPaidDetailsInfo(orderNum!!)

    }


    override fun onClick(v: View?) {

        when (v!!.id) {

            R.id.tv_copy -> { //复制订单号
                // This is the android.text ClipboardManager, whose text setter puts the order
                // number on the clipboard as plain text.
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                cmb!!.text = orderNum

                ToastHelper.showToast("复制成功")
            }


            com.edu.jgxl.R.id.tv_pay -> { //去支付
                try {

                    // Payment uses only details already loaded; before the first fetch completes,
                    // tapping pay just shows a toast.
                    if (viewModel.paidDetailsInfoLiveData.value == null) {
                        ToastHelper.showToast("未获取到订单详情")
                    } else {

                        val details = viewModel.paidDetailsInfoLiveData.value!!

                        // Mode 1 hands payUrl to whatever app handles ACTION_VIEW and closes this
                        // screen; any other mode opens QrPayActivity with the same order id and
                        // keeps this screen underneath.
                        if (details.payMode_id == 1) {
                            //收银台
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(viewModel.paidDetailsInfoLiveData.value!!.payUrl)
                            startActivity(intent)
                            finish()

                        } else {

                            val intent = Intent(this, QrPayActivity::class.java)
                            intent.putExtra("ORDER_ID", orderNum);
                            startActivity(intent)

                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing the URL or starting either screen, such as no
                    // app able to open the link, ends in this toast rather than a crash.
                    ToastHelper.showToast("无法打开支付页面")
                }
            }

        }
    }

}
