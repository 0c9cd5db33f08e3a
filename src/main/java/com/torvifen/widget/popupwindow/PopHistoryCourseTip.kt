/*
 * Tip popup anchored bottom-left with a transparent background that outside touches cannot close.
 * Its only exit is the button, which calls clickBtn, hides bg and then dismisses.
 */
package com.torvifen.widget.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvifen.R
import razerdp.basepopup.BasePopupWindow

class PopHistoryCourseTip(context: Context, var mCallBack: CallBack) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.popup_history_course)
        setBackground(null)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.LEFT or Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btn: View = contentView.findViewById(R.id.btn)
        val bg: ConstraintLayout = contentView.findViewById(R.id.bg)
        btn.setOnClickListener {
            mCallBack.clickBtn()
            // Nothing sets bg back to visible, so it stays GONE if this same instance is shown
            // again.
            bg.visibility = View.GONE
            dismiss()
        }
        // Swallow clicks on the background
        bg.setOnClickListener {
        }
    }

    interface CallBack {
        fun onDismissCallback()
        fun clickBtn()
    }
}
