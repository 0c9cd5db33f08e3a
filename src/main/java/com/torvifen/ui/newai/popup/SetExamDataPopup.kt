/*
 * Shows a bottom-left popup with a title, content text, a confirm button and a close icon, and
 * reports taps through CallBack. onViewCreated looks up the views and wires the listeners; showPop
 * then fills them and shows the window, and its !! accesses need onViewCreated to have run first.
 */
package com.torvifen.ui.newai.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R
import razerdp.basepopup.BasePopupWindow

class SetExamDataPopup(context: Context,var mCallBack: CallBack): BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_title_content_button)
        setBackground(null)
        // Outside taps do not dismiss, so closing goes through bg or iv_x, and both of these also
        // call onDismissCallback after dismiss.
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM or Gravity.LEFT)
    }

    var tv_title: TextView?=null
    var tv_content:TextView? = null
    var btn_confirm:TextView? = null
    var iv_x:ImageView? = null
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tv_title  = contentView.findViewById<TextView>(com.edu.jgxl.R.id.tv_title)
        tv_content  = contentView.findViewById<TextView>(com.edu.jgxl.R.id.tv_content)
        btn_confirm  = contentView.findViewById<TextView>(com.edu.jgxl.R.id.btn_confirm)
        iv_x  = contentView.findViewById<ImageView>(R.id.iv_x)
        val bg = contentView.findViewById<ConstraintLayout>(R.id.bg)
        bg.setOnClickListener {
            dismiss()
            mCallBack.onDismissCallback()
        }
        iv_x!!.setOnClickListener {
            dismiss()
            mCallBack.onDismissCallback()
        }
        // Confirm only reports clickBtn and leaves the popup open, so the caller decides whether
        // to dismiss it.
        btn_confirm!!.setOnClickListener {
            mCallBack.clickBtn()
        }
    }

    /**
     * All four values are set on every call, so a reused popup keeps no text or button background
     * from an earlier call.
     */
    fun showPop(title:String,content:String,btnText:String = "确定" , btnBg:Int = R.drawable.shape_radius_9999_5699ff){
        tv_title!!.text = title
        tv_content!!.text = content
        btn_confirm!!.text = btnText
        btn_confirm!!.setBackgroundResource(btnBg)
        showPopupWindow()
    }
    interface CallBack {
        fun clickBtn()
        fun onDismissCallback()
    }
}
