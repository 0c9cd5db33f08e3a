/*
 * Shows the leave record of one class session and, while it is still unaudited, lets the user pick
 * a leave type and submit a reason. Loading is chained: initIntent requests the record for the
 * LIVE_INFO class. The record observer then fills the form and requests the leave types, and the
 * types observer selects the type matching the record's qjStatus. The selection is held in
 * viewModel.getQjStatusIndex, which both the picker and the submit path read. A successful
 * AskForLeave shows a toast and closes the screen one second later.
 */
package com.torvifen.ui.live.course

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.live.entity.AskForLeaveRequest
import com.torvifen.ui.live.entity.GetScheduleRecordInfoRequest
import com.torvifen.ui.live.entity.TLiveInfoApp
import com.torvifen.ui.live.net.LiveViewModel
import com.torvifen.utils.ClickUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.popListChange.PopListChange
import com.torvifen.widget.popupwindow.popListChange.PopListChangeData
import kotlinx.android.synthetic.main.activity_live_leave.*

class LiveLeaveActivity : BaseActivity<LiveViewModel,ViewDataBinding>() ,View.OnClickListener{
    var mLiveInfo : TLiveInfoApp? = null
    var mPoplist : PopListChange? = null

    override fun layoutId(): Int  = R.layout.activity_live_leave

    override fun initView(savedInstanceState: Bundle?) {
        initHead()
        initIntent()
    }

    fun initHead() {
        val item = cl.layoutParams as FrameLayout.LayoutParams
        item.topMargin = ConfigUtils.displayCutoutHeight + item.topMargin
        cl.layoutParams = item
        toolbar_title.text = "请假申请"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener {
            finish()
        }
    }

    fun initIntent() {
        // LIVE_INFO must be in the intent, because the !! below throws otherwise; the same
        // classGuid is reused when submitting.
        mLiveInfo = intent.getParcelableExtra("LIVE_INFO")
        val item = GetScheduleRecordInfoRequest(
            "${mLiveInfo!!.classGuid}",
        )
        viewModel.GetScheduleRecordInfo(item)
    }

    override fun initData() {
        viewModel.liveDataGetScheduleRecordInfo.observe(this, Observer {
            tv_class.text = it.scheduleClassName
            tv_lesson.text = it.className
            tv_start_date.text = it.classBeginDate
            tv_end_date.text = it.classEndDate
            et_content.setText(it.remarks)
            tv_content.text = it.remarks
            // auditState 0 means the record is still editable, so the editable field and the
            // submit button show. Any other value shows the reason read-only and hides the button.
            if (it.auditState == 0){
                et_content.visibility = View.VISIBLE
                tv_content.visibility = View.GONE
                btn_bottom.visibility = View.VISIBLE
            }else{
                et_content.visibility = View.GONE
                tv_content.visibility = View.VISIBLE
                btn_bottom.visibility = View.GONE
            }
            // Leave types are fetched only after the record arrives, so the types observer can
            // read the record's qjStatus.
            viewModel.GetQjStatus()
        })
        viewModel.liveDataGetQjStatus.observe(this, Observer {
            // If several types share the value, the last one wins; if none match, the index keeps
            // its previous value.
            for ((index,ite) in it.withIndex()) {
                if (ite.value == viewModel.liveDataGetScheduleRecordInfo.value!!.qjStatus) {
                    viewModel.getQjStatusIndex = index
                }
            }
            if (it.isNotEmpty()) {
                tv_leave_type.text = it[viewModel.getQjStatusIndex].text
            }
        })
        viewModel.liveDataAskForLeave.observe(this, Observer {
            ToastHelper.showToast("申请成功")
            // Closing waits 1000 ms so the success toast is seen before the screen goes away.
            Handler().postDelayed(kotlinx.coroutines.Runnable {
                runOnUiThread {
                    finish()
                }

            },1000)
        })
    }

    private fun showPop() {
        if (viewModel.liveDataGetQjStatus.value == null || viewModel.liveDataGetQjStatus.value!!.isEmpty()){
            ToastHelper.showToast("未找到请假类别")
            return
        }
        // The picker is built once and reused; each time it opens, it shows the current list and
        // selection.
        if (mPoplist == null) mPoplist =
            PopListChange(
                this,
                object : PopListChange.CallBack {
                    override fun clickConfirm(item: PopListChangeData) {
                        // indexOf finds the picked entry in the loaded list, so the submit path
                        // sends that entry's value.
                        viewModel.getQjStatusIndex = viewModel.liveDataGetQjStatus.value!!.indexOf(item)
                        tv_leave_type.text = item.getWheelText()
                    }

                    override fun clickCancaler() {
                    }

                })
        mPoplist!!.showPop(viewModel.liveDataGetQjStatus.value!!,viewModel.getQjStatusIndex,"请选择请假理由","请选择请假理由","")
    }

    override fun onClick(v: View?) {
        if (!ClickUtils.canClick()) return
        when (v?.id) {
            R.id.iv_leave_type,com.edu.jgxl.R.id.tv_leave_type ->{
                // The picker is blocked only once the record is loaded and audited; before the
                // record arrives, it can still open.
                if (viewModel.liveDataGetScheduleRecordInfo.value != null && viewModel.liveDataGetScheduleRecordInfo.value!!.auditState != 0)return
                showPop()
            }
            com.edu.jgxl.R.id.btn_bottom -> {
                // Submitting needs the record, a non-empty type list and auditState 0.
                if (viewModel.liveDataGetScheduleRecordInfo.value == null || viewModel.liveDataGetQjStatus.value == null || viewModel.liveDataGetQjStatus.value!!.isEmpty() || viewModel.liveDataGetScheduleRecordInfo.value!!.auditState != 0) {
                    ToastHelper.showToast("当前无法请假")
                    return
                }
                val item = "${et_content.text}"
                if (item.isEmpty()) {
                    ToastHelper.showToast("请输入请假理由")
                    return
                }
                // The request carries the class GUID, the selected type's value and the typed
                // reason.
                val items = AskForLeaveRequest(
                    "${mLiveInfo!!.classGuid}",
                    viewModel.liveDataGetQjStatus.value!![viewModel.getQjStatusIndex].value,
                    item
                )
                viewModel.AskForLeave(items)
            }
        }
    }

}
