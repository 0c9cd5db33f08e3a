/*
 * Centered consent dialog with an agreement text and agree and disagree buttons. Outside touches
 * are disabled and taps on bg are swallowed, so only the buttons close it. Tapping the agreement
 * text calls clickUserPrivate and keeps the dialog open. Disagree shows a toast, calls
 * clickDisagreeBtn and dismisses, and agree calls clickAgreeBtn and dismisses. The views are
 * looked up in onViewCreated and exposed through getter and setter pairs.
 */
package com.torvifen.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R
import com.torvifen.utils.ToastHelper
import razerdp.basepopup.BasePopupWindow

class PopUserPrivate(context: Context, var mCallBack: CallBack) :
    BasePopupWindow(context) {

    private var tv_agreement: TextView? = null
    private var btn_disagree: TextView? = null
    private var btn_agree: TextView? = null

    init {
        setContentView(R.layout.popup_user_private)
        setBackground(null)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * A setter replaces only the field; the click listener stays on the view found in
     * onViewCreated.
     */
    fun getTv_agreement(): TextView? {
        return tv_agreement
    }

    fun setTv_agreement(tv_agreement: TextView?) {
        this.tv_agreement = tv_agreement
    }

    fun getBtn_disagree(): TextView? {
        return btn_disagree
    }

    fun setBtn_disagree(btn_disagree: TextView?) {
        this.btn_disagree = btn_disagree
    }

    fun getBtn_agree(): TextView? {
        return btn_agree
    }

    fun setBtn_agree(btn_agree: TextView?) {
        this.btn_agree = btn_agree
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tv_agreement = contentView.findViewById(R.id.tv_agreement)
        btn_disagree = contentView.findViewById(R.id.btn_disagree)
        btn_agree = contentView.findViewById(R.id.btn_agree)

        val bg: ConstraintLayout = contentView.findViewById(R.id.bg)
        // Swallow clicks on the background
        bg.setOnClickListener {
        }
        // With ?. a view missing from the layout simply gets no listener instead of throwing.
        tv_agreement?.setOnClickListener {
            mCallBack.clickUserPrivate()
        }
        // The toast and callback run before dismiss, so the callback acts while the popup is still
        // showing. onDismissCallback is not called on this path or the agree path.
        btn_disagree?.setOnClickListener {
            ToastHelper.showToast("如果您不同意，很遗憾我们无法继续为您提供服务")
            mCallBack.clickDisagreeBtn()
            dismiss()
        }
        btn_agree?.setOnClickListener {
            mCallBack.clickAgreeBtn()
            dismiss()
        }
    }

    interface CallBack {
        fun onDismissCallback()
        fun clickUserPrivate()
        fun clickDisagreeBtn()
        fun clickAgreeBtn()
    }
}
