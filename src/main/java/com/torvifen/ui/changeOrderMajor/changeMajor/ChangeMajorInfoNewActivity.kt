/*
 * Shows the new major and its fee breakdown for a study-change record, and lets the user confirm
 * or reject the change. initView reads the intent, then sets up the header, list and popup;
 * initData observes two LiveData streams and requests the new-major info. When that info arrives,
 * it fills the fields, formats three amounts to two decimals, loads the fee list, and picks the
 * bottom controls from reviewStatus and isRefund. Confirm and reject share one input popup, and
 * the popup's title tells the callback whether to send "1" or "2". A success emission shows a
 * toast and opens the list screen.
 */
package com.torvifen.ui.changeOrderMajor.changeMajor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvifen.ConfigUtils
import com.torvifen.R
import com.torvifen.common.base.BaseActivity
import com.torvifen.ui.changeOrderMajor.net.ViewModel
import com.torvifen.utils.NumUtils
import com.torvifen.utils.ToastHelper
import com.torvifen.widget.popupwindow.InputPopupWindow

import kotlinx.android.synthetic.main.activity_change_major_info_new.*

class ChangeMajorInfoNewActivity : BaseActivity<ViewModel, ViewDataBinding>(),View.OnClickListener{
    // Null until initRecycler runs; its rows are replaced by setList each time fee data arrives.
    var adapter :ChangeMajorInfoNewOrderMsgAdapter? = null
    // Created once in initPopup and reused for both actions; the title passed to showPopwindow
    // decides which action clickBtn sends.
    var inputPopupWindow : InputPopupWindow ? = null
    var stopStudyId = ""
    var stopType_id = ""
    var reviewStatus = ""
    // A value of 1 enables the refund path; any other value shows the confirm/reject group.
    var isRefund = 0
    // These strings serve as popup titles and as the keys compared in clickBtn, so they must stay
    // distinct and match the showPopwindow calls.
    val TITLE1 = "确认意见"
    val TITLE2 = "驳回意见"

    override fun layoutId(): Int {
      return R.layout.activity_change_major_info_new
    }

    override fun initView(savedInstanceState: Bundle?) {
        // initIntent runs first because every later step, including the request in initData, reads
        // these fields.
        initIntent()
        initHead()
        initRecycler()
        initPopup()
    }

    private fun initIntent() {
        stopStudyId = intent.getStringExtra("STOP_STUDY_ID")!!
        stopType_id = intent.getStringExtra("STOP_TYPE_ID")!!
        reviewStatus = intent.getStringExtra("REVIEW_STATUS")!!
        // Unlike the string extras, a missing flag does not throw; it falls back to 0.
        isRefund = intent.getIntExtra("IS_REFOUND",0)

    }

    fun initHead() {
        val layoutParams: FrameLayout.LayoutParams =
            cl.layoutParams as FrameLayout.LayoutParams
        // The cutout height is added on top of the layout's own top margin.
        layoutParams.topMargin = layoutParams.topMargin + ConfigUtils.displayCutoutHeight
        cl.layoutParams = layoutParams
        toolbar_title.text = "异动详情"
        iv_back.setImageResource(R.mipmap.ic_fold_line_left_black)
        iv_back.setOnClickListener { finish() }
    }

    fun initRecycler(){
        adapter = ChangeMajorInfoNewOrderMsgAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.liveDataZzyAndZcpNewMajorInfo.observe(this, Observer { result ->
            result.let {
                var newMajorApp = result.t_StopStudyByZzyAndZcpNewMajorInfo_app
                // Each amount is formatted by NumUtils.getTwoDecimal and prefixed with the yuan
                // sign.
                tv_return.text = "￥" + NumUtils.getTwoDecimal(result.refundTotal)

                //按审核状态和退费标志切换底部区域
                if (reviewStatus == "0"){
                    // With status "0" and isRefund 1, the refund rows and next button show and the
                    // bottom group hides; with status "0" and any other flag, the reverse.
                    if (isRefund ==1){
                        linear2.visibility = View.VISIBLE
                        ll3.visibility = View.VISIBLE
                        btn_next.visibility = View.VISIBLE
                        group_bottom.visibility = View.GONE
                    }else{
                        linear2.visibility = View.GONE
                        ll3.visibility = View.GONE
                        btn_next.visibility = View.GONE
                        group_bottom.visibility = View.VISIBLE
                    }
                }else{
                    // Any status other than "0" hides both action areas and leaves linear2 and ll3
                    // as laid out.
                    btn_next.visibility = View.GONE
                    group_bottom.visibility = View.GONE
                }
                tv_version_new.text = newMajorApp.title
                tv_edu_new.text = newMajorApp.bkSchool
                tv_major_new.text = newMajorApp.majorName

                tv_payable.text = "￥" + NumUtils.getTwoDecimal(result.payMoneyTotal)
                tv_cost.text = "￥" + NumUtils.getTwoDecimal(result.costMoneyTotal)

                // The ?. skips the update only if adapter is null, which cannot happen once
                // initRecycler has run.
                adapter?.setList(result.t_StopStudyByZzyAndZcpNewMajorFeeInfo_app)
            }
        })
        // Fires after a confirm or reject request succeeds; this activity is not finished here, so
        // it stays beneath the list screen.
        viewModel.liveDataMajordConfirmOrReject.observe(this, Observer {
            ToastHelper.showToast("操作成功")
            startActivity(Intent(this,ChangeMajorListActivity::class.java))
        })

        // The request is sent only after both observers are registered.
        viewModel.GetStopStudyByZzyAndZcpNewMajorInfo(stopStudyId)
    }

    fun initPopup(){
        inputPopupWindow = InputPopupWindow(object : InputPopupWindow.CallBack {
            override fun onDismissCallback() {
            }
            override fun clickBtn(etString: String,title :String) {
                // Confirm sends "1" even with an empty opinion, and passes the remaining five
                // arguments as empty strings.
                if (title == TITLE1){
                    viewModel.stuStopConfirmOrReject(stopStudyId,"1",etString,"","",
                        "","","")
                    inputPopupWindow?.dismissPop()
                }else{
                    // Reject needs non-empty text; an empty entry keeps the popup open and shows a
                    // toast, while whitespace-only text passes because only length is checked.
                    if (etString.length == 0){
                        ToastHelper.showToast("请填写驳回意见")
                    }else{
                        viewModel.stuStopConfirmOrReject(stopStudyId,"2",etString,"","",
                            "","","")
                        inputPopupWindow?.dismissPop()
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_reject -> {
                inputPopupWindow?.showPopwindow(this, cl, TITLE2, "请在此输入驳回意见（必填）", true)
            }
            com.edu.jgxl.R.id.btn_confirm -> {
                inputPopupWindow?.showPopwindow(this, cl, TITLE1, "请在此输入确认意见（非必填）", true)
            }
            // Forwards the three string extras to the refund screen, but not isRefund.
            com.edu.jgxl.R.id.btn_next -> {
                val intent = Intent(this, ChangeMajorRefundActivity::class.java)
                intent.putExtra("STOP_STUDY_ID", stopStudyId + "")
                intent.putExtra("STOP_TYPE_ID", stopType_id + "")
                intent.putExtra("REVIEW_STATUS", reviewStatus + "")
                startActivity(intent)
            }
        }
    }
}
