/*
 * Two-button alert anchored bottom-left with a transparent background and outside dismissal
 * disabled, so the user must pick a button. onViewCreated binds the title, content and both
 * buttons. Each button dismisses before it reports clickBtnCancel or clickBtnOk. showPop fills the
 * texts and shows the window, and because it dereferences the views with !!, onViewCreated must
 * have bound them first.
 */
package com.torvifen.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.torvifen.R
import razerdp.basepopup.BasePopupWindow

class PopupAlertMsg(context: Context?, var mCallBack: CallBack) :
    BasePopupWindow(context) {

    private var tv_title: TextView? = null
    private var tv_content: TextView? = null
    private var btn_l: TextView? = null
    private var btn_r: TextView? = null

    init {
        setContentView(R.layout.popup_alert_message)
        setBackground(null)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.LEFT or Gravity.BOTTOM)
    }

    /**
     * These accessors expose the bound views. A setter changes only the field, so the listeners
     * stay on the views found in onViewCreated.
     */
    fun getTv_title(): TextView? {
        return tv_title
    }

    fun setTv_title(tv_title: TextView?) {
        this.tv_title = tv_title
    }

    fun getTv_content(): TextView? {
        return tv_content
    }

    fun setTv_content(tv_content: TextView?) {
        this.tv_content = tv_content
    }

    fun getBtn_l(): TextView? {
        return btn_l
    }

    fun setBtn_l(btn_l: TextView?) {
        this.btn_l = btn_l
    }

    fun getBtn_r(): TextView? {
        return btn_r
    }

    fun setBtn_r(btn_r: TextView?) {
        this.btn_r = btn_r
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tv_title = contentView.findViewById(R.id.tv_title)
        tv_content = contentView.findViewById(R.id.tv_content)
        btn_l = contentView.findViewById(R.id.btn_l)
        btn_r = contentView.findViewById(R.id.btn_r)
        // Both buttons dismiss first and then notify. Neither path calls onDismissCallback.
        btn_l!!.setOnClickListener {
            dismiss()
            mCallBack.clickBtnCancel()
        }
        btn_r!!.setOnClickListener {
            dismiss()
            mCallBack.clickBtnOk()
        }
    }

    /**
     * By default the left button reads 取消 and the right one 确定. For example, showPop("T", "C",
     * btnL = "Back") changes only the left label.
     */
    fun showPop(title: String, content: String, btnL: String = "取消", btnR: String = "确定") {
        tv_title!!.setText(title)
        tv_content!!.setText(content)
        btn_l!!.setText(btnL)
        btn_r!!.setText(btnR)
        showPopupWindow()
    }

    interface CallBack {
        fun onDismissCallback()
        fun clickBtnCancel()
        fun clickBtnOk()
    }
}
