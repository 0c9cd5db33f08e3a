/*
 * Runs the self-service payment screen. Each time it resumes, it requests payable details for the
 * order-list type from the intent. The observer drops records with state ids 8005 and 8006 and
 * then shows a single record. majorIndex marks the shown record within the LiveData list, and the
 * major picker changes it. The pay handler checks that record's fee lines, normalises their fields
 * and passes them with the major, version and type ids to the confirm screen.
 */
package com.torvifen.ui.order.studentCreateOrder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.common.utils.EmptyViewUtils
import com.torvifen.ui.order.bean.GetPayableDetailsV2Request
import com.torvifen.ui.order.bean.PayableDetailsResultV2
import com.torvifen.ui.order.bean.TPayableDetailsInfoApp
import com.torvifen.ui.order.net.OrderViewModel
import com.torvifen.ui.order.studentCreateOrderConfirm.StudentCreateOrderConfirmActivity
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData

class StudentCreateOrderActivity : BaseActivity<OrderViewModel, ViewDataBinding>(), View.OnClickListener {

    /**
     * Stays null until initRecycler runs from initView.
     */
    var adapter: StudentCreateAdapterV2? = null
    var mOrderListType = "0"
    override fun layoutId() = R.layout.activity_student_create_order
    override fun initView(savedInstanceState: Bundle?) {
        // The caller must supply ORDER_LIST_TYPE; without it the !! throws and the screen cannot
        // start.
        mOrderListType = intent.getStringExtra("ORDER_LIST_TYPE")!!
        initHead()
        initRecycler()
    }

    fun initHead() {
        (findViewById<View>(R.id.cl).layoutParams as FrameLayout.LayoutParams).apply {
            // The header is moved down by the display cutout height, so it is not drawn under the
            // cutout.
            topMargin += ConfigUtils.displayCutoutHeight
            findViewById<View>(R.id.cl).layoutParams = this
        }
        findViewById<TextView>(R.id.toolbar_title).text = "自助缴费"
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.mipmap.ic_fold_line_left_black)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    fun initRecycler() {
        adapter = StudentCreateAdapterV2()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The empty view appears whenever the adapter's list is empty, including before the first
        // response arrives.
        adapter?.setEmptyView(
            EmptyViewUtils.emptyView(findViewById<RecyclerView>(R.id.recyclerView), R.mipmap.bg_empty_course, "暂无数据")
        )
    }

    override fun initData() {
        // The observer can run twice for one response. The first pass filters the list and writes
        // it back; the second pass shows the first record.
        viewModel.liveDataOrderPayableV2.observe(this, { it: List<PayableDetailsResultV2>? ->
            if (!it.isNullOrEmpty()) {
                //过滤掉状态为 8005、8006 的数据
                val list = ArrayList<PayableDetailsResultV2>()
                it.forEach {
                    if (it.studentStateId == "8005" || it.studentStateId == "8006") {

                    } else {
                        list.add(it)
                    }
                }
                // Example: three records arrive and one has state 8005. The filtered list has 2
                // items, the sizes differ, and the LiveData is set to the 2 items. The observer
                // then runs again, removes nothing, and takes the else branch.
                if (list.size != it.size) {
                    viewModel.liveDataOrderPayableV2.value = list
                } else {
                    val result = ArrayList<PayableDetailsResultV2>()
                    // A new load always restarts at the first record, so the picker and the pay
                    // handler index from 0.
                    majorIndex = 0
                    result.add(it[0])
                    adapter?.setList(result)
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Requesting here, rather than once in initData, reloads the list each time the screen
        // comes back to the foreground. This also resets the selection to the first record.
        viewModel.getPayableDetailsV2(GetPayableDetailsV2Request(mOrderListType))
    }

    var mMajorPop: PopListChange? = null
    var majorIndex = 0

    private fun clickMajor() {
        // The popup is created once and reused. Its callback reads the LiveData when it fires, so
        // it always sees the current list.
        if (mMajorPop == null) {
            mMajorPop = PopListChange(this, object : PopListChange.CallBack {
                override fun clickConfirm(item: PopListChangeData) {
                    try {
                        // If the chosen item is not in the list, indexOf gives -1 and the get
                        // throws. The catch then leaves majorIndex and the shown record unchanged.
                        val selectIndex = viewModel.liveDataOrderPayableV2.value!!.indexOf(item)
                        val list1 = ArrayList<PayableDetailsResultV2>()
                        list1.add(viewModel.liveDataOrderPayableV2.value!![selectIndex])
                        majorIndex = selectIndex
                        adapter?.setList(list1)
                    } catch (e: Exception) {
                    }
                }

                override fun clickCancaler() {

                }
            })
        }
        val value = viewModel.liveDataOrderPayableV2.value
        if (value.isNullOrEmpty()) {
            ToastHelper.showToast("未找到更多专业")
            return
        }
        // The picker opens with the record currently shown already selected.
        mMajorPop?.showPop(viewModel.liveDataOrderPayableV2.value!!, majorIndex, "请选择专业", "请输入", "0")
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.edu.jgxl.R.id.tv_pay -> {
                if (viewModel.liveDataOrderPayableV2.value.isNullOrEmpty()) {
                    ToastHelper.showToast("找不到应缴")
                    return
                }
                val intent = Intent(this, StudentCreateOrderConfirmActivity::class.java)
                // majorIndex indexes the same LiveData list the picker and the observer use.
                val infoApps = viewModel.liveDataOrderPayableV2.value!![majorIndex].t_PayableDetailsInfo_app
                var total = 0
                var select = 0
                //判断是否有可勾选的课程
                infoApps.forEach { tPayableDetailsInfoApp ->
                    tPayableDetailsInfoApp.t_PayableDetailsInfoList_app.forEach { tPayableDetailsInfoAppX ->
                        tPayableDetailsInfoAppX.setId(tPayableDetailsInfoAppX.getId().toInt())
                        tPayableDetailsInfoAppX.setFtype(tPayableDetailsInfoApp.ftypeName)
                        tPayableDetailsInfoAppX.setInputMoney(0.00)
                        if (tPayableDetailsInfoAppX.remark.isNullOrEmpty()) {
                            tPayableDetailsInfoAppX.remark = ""
                        }
                        if (tPayableDetailsInfoAppX.isChoose() == "1") {
                            // select counts chosen lines whether or not they are isFee.
                            select++
                        } else {
                            tPayableDetailsInfoAppX.setChoose("0")
                        }
                        if (tPayableDetailsInfoAppX.isFee) {
                            total++
                        }
                    }
                }
                // The missing-payable check runs before the nothing-selected check, so a group
                // with no isFee lines reports the first message.
                if (total == 0) {
                    ToastHelper.showToast("暂无需要缴费的费项")
                    return
                }
                if (select == 0) {
                    ToastHelper.showToast("请选择缴费条目")
                    return
                }


                // The list is passed as an ArrayList extra, so it must be an ArrayList at runtime
                // for this cast to succeed.
                intent.putExtra("STUDENT_CREATE_ORDER_LIST", infoApps as ArrayList<TPayableDetailsInfoApp>)

                val data = viewModel.liveDataOrderPayableV2.value!![majorIndex]
                // All three ids are required. The fee lines above have already been changed in
                // place by the time this check can return early.
                if (data.major_id.isNullOrEmpty() || data.version_id.isNullOrEmpty() || data.type.isNullOrEmpty()) {
                    ToastHelper.showToast("参数错误")
                    return
                }
                intent.putExtra("MAJOR_ID", data.major_id)
                intent.putExtra("VERSION_ID", data.version_id)
                intent.putExtra("TYPE", data.type)

                startActivity(intent)
                // The selection screen closes after the confirm screen is launched, unless it is
                // already finishing.
                if (!isFinishing)
                    finish()

            }
            R.id.tv_change_major -> {
                clickMajor()
            }
        }
    }
}
