/*
 * Title, content and button dialog anchored bottom-left with a transparent background that outside
 * touches cannot close. onViewCreated looks up the views into nullable fields and wires the close
 * paths: a tap on bg or iv_x dismisses and then calls onDismissCallback. The confirm button only
 * calls clickBtn and leaves the popup open. Callers fill the texts and button style through one of
 * the two showPop overloads, which dereference the views with !! and so need onViewCreated to have
 * bound them first.
 */
package com.torvifen.widget.popupwindow

import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R
import razerdp.basepopup.BasePopupWindow

class PopTitleContentButtonTip(context: Context, var mCallBack: CallBack) :
    BasePopupWindow(context) {

    private var tv_title: TextView? = null
    private var tv_content: TextView? = null
    private var btn_confirm: TextView? = null
    private var iv_x: ImageView? = null

    init {
        setContentView(R.layout.popup_title_content_button)
        setBackground(null)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.LEFT or Gravity.BOTTOM)
    }

    /**
     * These accessors let callers restyle the bound views. A setter only replaces the field, so
     * listeners stay on the original view, while later showPop calls write to the new one.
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

    fun getBtn_confirm(): TextView? {
        return btn_confirm
    }

    fun setBtn_confirm(btn_confirm: TextView?) {
        this.btn_confirm = btn_confirm
    }

    fun getIv_x(): ImageView? {
        return iv_x
    }

    fun setIv_x(iv_x: ImageView?) {
        this.iv_x = iv_x
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tv_title = contentView.findViewById(R.id.tv_title)
        tv_content = contentView.findViewById(R.id.tv_content)
        btn_confirm = contentView.findViewById(R.id.btn_confirm)
        iv_x = contentView.findViewById(R.id.iv_x)
        val bg: ConstraintLayout = contentView.findViewById(R.id.bg)
        // On both close paths dismiss runs before onDismissCallback, so the callback sees the
        // popup already closing.
        bg.setOnClickListener {
            dismiss()
            mCallBack.onDismissCallback()
        }
        iv_x!!.setOnClickListener {
            dismiss()
            mCallBack.onDismissCallback()
        }
        // This does not dismiss; the callback has to call dismiss if the dialog should close after
        // the button.
        btn_confirm!!.setOnClickListener {
            mCallBack.clickBtn()
        }
    }

    /**
     * btnBg is a drawable resource id set as the button background. For example, showPop("Title",
     * "Body") shows the default label 确定 with the default drawable.
     */
    fun showPop(
        title: String,
        content: String,
        btnText: String = "确定",
        btnBg: Int = R.drawable.shape_radius_9999_5699ff
    ) {
        tv_title!!.setText(title)
        tv_content!!.setText(content)
        btn_confirm!!.setText(btnText)
        btn_confirm!!.setBackgroundResource(btnBg)
        showPopupWindow()
    }

    /**
     * Works like the String overload but passes a SpannableString, so any spans in the content
     * keep their styling.
     */
    fun showPop(
        title: String,
        content: SpannableString,
        btnText: String = "确定",
        btnBg: Int = R.drawable.shape_radius_9999_5699ff
    ) {
        tv_title!!.setText(title)
        tv_content!!.setText(content)
        btn_confirm!!.setText(btnText)
        btn_confirm!!.setBackgroundResource(btnBg)
        showPopupWindow()
    }

    interface CallBack {
        fun onDismissCallback()
        fun clickBtn()
    }
}
