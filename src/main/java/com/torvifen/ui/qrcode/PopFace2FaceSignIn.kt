/*
 * A popup anchored bottom-left for signing in to a face-to-face class after a QR scan. show fills
 * in the class details from a GetScheduleQRCodeResult, labels the confirm button by sign-in and
 * leave status, and opens the window. Confirm forwards to the caller's CallBack.clickBtn, while
 * the close and error buttons just dismiss. The caller then switches the content with showSuccess
 * or showError. The sign, success and error panels exclusive: each method shows one of them and
 * hides the other two.
 */
package com.torvifen.ui.qrcode

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R
import com.torvifen.ui.firstPage.entity.GetScheduleQRCodeResult
import razerdp.basepopup.BasePopupWindow

/**
 * @Description:面授签到弹窗
 */
class PopFace2FaceSignIn(context: Context, var mCallBack: CallBack) : BasePopupWindow(context) {
    /**基础布局**/
    lateinit var bg_content: ImageView
    /**签到内容**/
    lateinit var ll_sign: LinearLayoutCompat
    lateinit var tv_class_name_title: TextView
    lateinit var tv_class_name: TextView
    lateinit var tv_date: TextView
    lateinit var tv_teacher: TextView
    lateinit var tv_classroom: TextView
    lateinit var btn_confirm: TextView
    lateinit var iv_close: ImageView

    /**签到成功**/
    lateinit var ll_success: LinearLayoutCompat

    /**签到失败**/
    lateinit var cl_error: ConstraintLayout
    lateinit var tv_error: TextView
    lateinit var btn_error: TextView

    /**
     * Outside taps are ignored, so the close and error buttons are the shown ways to dismiss it.
     */
    init {
        setContentView(R.layout.popup_face2face_sign_in)
        setBackground(null)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM or Gravity.LEFT)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bg_content = findViewById(R.id.bg_content)
        ll_sign = findViewById(R.id.ll_sign)
        ll_success = findViewById(R.id.ll_success)
        cl_error = findViewById(R.id.cl_error)
        tv_class_name_title = findViewById(R.id.tv_class_name_title)
        tv_class_name = findViewById(R.id.tv_class_name)
        tv_date = findViewById(R.id.tv_date)
        tv_teacher = findViewById(R.id.tv_teacher)
        tv_classroom = findViewById(R.id.tv_classroom)
        // This id comes from com.edu.jgxl.R, not from this module's R.
        btn_confirm = findViewById(com.edu.jgxl.R.id.btn_confirm)
        iv_close = findViewById(R.id.iv_close)
        tv_error = findViewById(R.id.tv_error)
        btn_error = findViewById(R.id.btn_error)
    }

    /**
     * 扫码结果
     */
    fun show(data: GetScheduleQRCodeResult) {
        // Reset to the sign panel and clear old error text, because the same instance may last
        // have shown success or error.
        ll_sign.visibility = View.VISIBLE
        ll_success.visibility = View.GONE
        cl_error.visibility = View.GONE
        tv_error.text = ""
        tv_class_name_title.text = "课程名称：${data.mealName}"
        tv_class_name.text = "课节名称：${data.className}"
        // Date and time are joined with no separator between them.
        tv_date.text = "上课时间：${data.classBeginDate}${data.classBeginTime}"
        tv_teacher.text = "上课老师：${data.teacherName}"
        tv_classroom.text = "上课教室：${data.roomName}"
        //未签到
        if (data.isSign == 0) {
            btn_confirm.text = "确认签到"
            btn_confirm.setOnClickListener {
                mCallBack.clickBtn()
            }
        } else {
            btn_confirm.setOnClickListener {
                mCallBack.clickBtn()
            }
            // For example, qjStatus "2" gives "病假", and any unlisted value, null included, falls
            // to "已签到".
            btn_confirm.text = when (data.qjStatus) {
                //1、事假 2、病假 3、已请假
                "1" -> "事假"
                "2" -> "病假"
                "3" -> "已请假"
                else -> "已签到"
            }
        }
        // Listeners are set again on every show, replacing the earlier ones.
        iv_close.setOnClickListener {
            dismiss()
        }
        btn_error.setOnClickListener {
            dismiss()
        }
        showPopupWindow()
    }

    /**
     * 签到成功
     */
    fun showSuccess() {
        // Only swaps panels and does not call showPopupWindow, so it takes effect on a popup that
        // is already shown.
        ll_sign.visibility = View.GONE
        ll_success.visibility = View.VISIBLE
        cl_error.visibility = View.GONE
    }

    /**
     * 签到失败
     */
    fun showError(str: String) {
        // Like showSuccess, this does not open the window, and it puts str in the error panel.
        ll_sign.visibility = View.GONE
        ll_success.visibility = View.GONE
        cl_error.visibility = View.VISIBLE
        tv_error.text = str
    }

    /**
     * Only clickBtn is called here, from the confirm button.
     */
    interface CallBack {
        fun clickBtn()
        fun onDismissCallback()
    }
}
