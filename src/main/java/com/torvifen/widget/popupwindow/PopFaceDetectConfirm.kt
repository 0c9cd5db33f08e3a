/*
 * Centered popup that previews a Base64-encoded image and reports the user's choice through
 * CallBack. The layout is inflated in init, onViewCreated binds the image view and two buttons
 * into lateinit fields, and showPop decodes the string, loads the bitmap with Glide, wires both
 * buttons and shows the window. Neither button dismisses the popup, so closing it is left to the
 * callback.
 */
package com.torvifen.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torvifen.R
import com.torvifen.utils.Base64Utils
import razerdp.basepopup.BasePopupWindow

class PopFaceDetectConfirm(context: Context, var mCallBack: CallBack) :
    BasePopupWindow(context) {
    val TAG: String = "PopListChange"
    lateinit var btn_cancelar: TextView
    lateinit var btn_confirm: TextView
    lateinit var iv_head: ImageView

    init {
        setContentView(R.layout.popup_face_detect_confirm)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        btn_cancelar = contentView.findViewById(R.id.btn_cancelar)
        btn_confirm = contentView.findViewById(R.id.btn_confirm)
        iv_head = contentView.findViewById(R.id.iv_head)
    }

    /**
     * Must run after onViewCreated, or the lateinit views throw. Listeners are set again on every
     * call, replacing the earlier ones.
     */
    fun showPop(imgBase64: String) {
        Glide.with(context).load(Base64Utils.base64toBitmap(imgBase64)).into(iv_head)
        btn_confirm.setOnClickListener {
            mCallBack.clickConfirm()
        }
        btn_cancelar.setOnClickListener {
            mCallBack.clickCancaler()
        }
        showPopupWindow()
    }

    interface CallBack {
        fun clickConfirm()
        fun clickCancaler()
    }
}
