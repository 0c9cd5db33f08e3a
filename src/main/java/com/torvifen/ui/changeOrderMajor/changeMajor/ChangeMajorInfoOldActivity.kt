/*
 * Shows one change record and lets the user confirm or reject it. The intent supplies the record
 * id, type id and review status, and initIntent uses the type id to pick one of two requests and
 * the status to show or hide the action buttons. Each request's LiveData observer fills the same
 * header views; only the ZzyAndZcp observer also fills the fee list and total. Confirm and reject
 * both go through one input popup whose title decides the result code sent to the view model, and
 * a successful result opens the change list screen.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.changeOrderMajor.net.ViewModel
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.InputPopupWindow
import kotlinx.android.synthetic.main.activity_change_major_info_old.*

class ChangeMajorInfoOldActivity : BaseActivity<ViewModel, ViewDataBinding>(),
    View.OnClickListener {
    // Created only in initChange, so it stays null for type 8001 or 8002, and the safe call in the
    // ZzyAndZcp observer then skips the list.
    var mChangeMajorInfoOldOldAdapter: ChangeMajorInfoOldOrderMsgAdapter? = null
    var TAG  = "ChangeMajorInfoOldActivity"
    // Filled from intent extras in initIntent, which initView runs first because both requests
    // read stopStudyId.
    var stopStudyId = ""
    var stopType_id = ""
    var reviewStatus = ""
    var inputPopupWindow: InputPopupWindow? = null
    // These titles go into the popup and come back in clickBtn, where only TITLE1 means confirm
    // and any other title is handled as reject.
    val TITLE1 = "确认意见"
    val TITLE2 = "驳回意见"
    override fun layoutId(): Int {
        return R.layout.activity_change_major_info_old
    }

    override fun initData() {
        // Fires for the request started by initChange; besides the header it fills the fee
        // adapter, the carry-over remark and the total with two decimals.
        viewModel.liveDataZzyAndZcpInfo.observe(this) { result ->
            var stopMsg = result.t_StopStudyByZzyAndZcpInfo_app
            var majorMsg = result.t_StopStudyByZzyAndZcpMajorInfo_app
            tv_time.text = stopMsg.stopTypeTime
            tv_change_type.text = stopMsg.stopTypeName
            // A null or empty status name hides the badge, but the text and colours below are
            // still applied to the hidden view.
            if (stopMsg.reviewStatusName.isNullOrEmpty()) {
                tv_status.visibility = View.GONE
            }
            tv_status.text = stopMsg.reviewStatusName
            // Only this exact status text gets the colorfe664b style; every other value, including
            // null, gets the color4dc656 style.
            if (stopMsg.reviewStatusName == "待确认") {
                tv_status.setTextColor(resources.getColor(R.color.colorfe664b))
                tv_status.setBackgroundResource(R.drawable.shape_radius_2_fff5da)
            } else {
                tv_status.setTextColor(resources.getColor(R.color.color4dc656))
                tv_status.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
            }
            tv_change_info.text = stopMsg.remark
            tv_version_old.text = majorMsg.title
            tv_edu_old.text = majorMsg.bkSchool
            tv_major_old.text = majorMsg.majorName
            mChangeMajorInfoOldOldAdapter?.setList(result.t_StopStudyByZzyAndZcpFee_app)
            tv_note.text = "结转备注：" + result.t_StopStudyByZzyAndZcpInfo_app.costRemark
            tv_price.text = "￥" +NumUtils.getTwoDecimal(result.costMoneyTotal)
        }
        // Fires for the request started by initOut; it fills only the header and old-major views
        // and leaves the fee list, remark and total as they are.
        viewModel.liveDataTxAndXxInfo.observe(this) { result ->
            var stopMsg = result.t_StopStudyByTxAndXxInfo_app
            var majorMsg = result.t_StopStudyByTxAndXxMajorInfo_app
            tv_time.text = stopMsg.stopTypeTime
            tv_change_type.text = stopMsg.stopTypeName
            if (stopMsg.reviewStatusName.isNullOrEmpty()) {
                tv_status.visibility = View.GONE
            }
            tv_status.text = stopMsg.reviewStatusName
            if (stopMsg.reviewStatusName == "待确认") {
                tv_status.setTextColor(resources.getColor(R.color.colorfe664b))
                tv_status.setBackgroundResource(R.drawable.shape_radius_2_fff5da)
            } else {
                tv_status.setTextColor(resources.getColor(R.color.color4dc656))
                tv_status.setBackgroundResource(R.drawable.shape_radius_2_c8facb)
            }
            tv_change_info.text = stopMsg.remark
            tv_version_old.text = majorMsg.title
            tv_edu_old.text = majorMsg.bkSchool
            tv_major_old.text = majorMsg.majorName
        }
        // Any emitted result shows a success toast and starts ChangeMajorListActivity; this screen
        // itself is not finished here.
        viewModel.liveDataMajordConfirmOrReject.observe(this) {
            ToastHelper.showToast("操作成功")
            var intent = Intent(this,ChangeMajorListActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initIntent()
        initHead()
        initPopup()
    }
    fun initIntent(){
        // The !! makes a missing STOP_STUDY_ID, STOP_TYPE_ID or REVIEW_STATUS extra throw a
        // NullPointerException while the screen opens.
        stopStudyId = intent.getStringExtra("STOP_STUDY_ID")!!
        stopType_id = intent.getStringExtra("STOP_TYPE_ID")!!
        reviewStatus = intent.getStringExtra("REVIEW_STATUS")!!
        // Status "0" shows actions: the confirm/reject group for type 8001 or 8002, otherwise the
        // fee list and the next button. Any other status hides every action; for example, status
        // "1" with type "8003" shows only the fee list and loads the ZzyAndZcp data.
        if (reviewStatus == "0"){
            if (stopType_id == "8001" || stopType_id == "8002"){
                group_bottom.visibility = View.VISIBLE
                group_recycler.visibility = View.GONE
                btn_next.visibility = View.GONE
                initOut()
            }else{
                group_bottom.visibility = View.GONE
                group_recycler.visibility = View.VISIBLE
                btn_next.visibility = View.VISIBLE
                initChange()
            }
        }else{
            btn_next.visibility = View.GONE
            group_bottom.visibility = View.GONE
            if (stopType_id == "8001" || stopType_id == "8002"){
                group_recycler.visibility = View.GONE
                initOut()
            }else{
                group_recycler.visibility = View.VISIBLE
                initChange()
            }
        }
    }
    fun initHead(){
        // The cast requires cl's parent to be a FrameLayout. The cutout height is added to the
        // existing top margin, so a second call would add it again.
        var layoutParams = cl.layoutParams as FrameLayout.LayoutParams//获取当前控件的布局对象
        layoutParams.topMargin += ConfigUtils.displayCutoutHeight//顶部边距加上刘海高度
        cl.layoutParams = layoutParams
        toolbar_title.text = "异动详情"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

    fun initOut() {
        viewModel.GetStopStudyByTxAndXxInfo(stopStudyId)
    }
    fun initChange(){
        // The adapter is attached before the request starts, so the observer's setList call has a
        // target when the data arrives.
        mChangeMajorInfoOldOldAdapter = ChangeMajorInfoOldOrderMsgAdapter()
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mChangeMajorInfoOldOldAdapter
        viewModel.GetStopStudyByZzyAndZcpInfo(stopStudyId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_reject -> {
                Log.e(TAG, "onClick: 111111")
                // Both opinions pass true here. The required rule for reject text is applied in
                // clickBtn, not by this call.
                inputPopupWindow?.showPopwindow(
                    this,
                    cl,
                    TITLE2,
                    "请在此输入驳回意见（必填）",
                    true
                )
            }
            com.edu.jgxl.R.id.btn_confirm -> {
                inputPopupWindow?.showPopwindow(
                    this,
                    cl,
                    TITLE1,
                    "请在此输入确认意见（非必填）",
                    true
                )
            }
            com.edu.jgxl.R.id.btn_next->{
                var intent = Intent(this,ChangeMajorInfoNewActivity::class.java)
                // The value stays null until the first ZzyAndZcp response arrives; a tap before
                // then does nothing.
                var value = viewModel.liveDataZzyAndZcpInfo.value ?: return
                // isRefund is passed as an Int under IS_REFOUND. The other three extras are
                // forwarded as strings under the same keys that initIntent reads.
                intent.putExtra("IS_REFOUND",value.isRefund.toInt())
                intent.putExtra("STOP_STUDY_ID", "" + stopStudyId)
                intent.putExtra("STOP_TYPE_ID", "" + stopType_id)
                intent.putExtra("REVIEW_STATUS", "" + reviewStatus)
                startActivity(intent)
            }
        }


    }

    /**
     * 初始化确认/驳回意见的输入弹出框
     */
    fun initPopup() {
        // Confirm sends code "1" with the opinion, which may be empty. Reject sends "2" only when
        // the text is non-empty; an empty rejection shows a toast and leaves the popup open.
        inputPopupWindow = InputPopupWindow(
            object : InputPopupWindow.CallBack {

                override fun onDismissCallback() {

                }

                override fun clickBtn(etString: String, title: String) {
                    when (title) {
                        TITLE1 -> {
                            viewModel.stuStopConfirmOrReject(
                                stopStudyId,"1",etString,"","","","",""
                            )
                            inputPopupWindow?.dismissPop()
                        }
                        else -> {
                            when {
                                etString.isEmpty() -> ToastHelper.showToast("请填写驳回意见")
                                else -> {
                                    viewModel.stuStopConfirmOrReject(
                                        stopStudyId,"2",etString,"","","","",""
                                    )
                                    inputPopupWindow?.dismissPop()
                                }
                            }
                        }
                    }
                }

            })
    }
}
