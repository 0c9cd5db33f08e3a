/*
 * Shows a permission explanation as a positioned XPopup view: it inflates
 * popup_permission_message, writes the constructor message into tv_message once the view is
 * created, and fixes both its width and its maximum width to 85% of the app width, so a 1080 px
 * wide app gives a 918 px popup.
 */
package com.telnevan.pxkt.ui.fragment.permission

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.torvifen.R

/**
 *描述：权限提示弹窗
 */
class PermissionMessagePopup(context: Context, var message: String) : PositionPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_message).text = message
    }


    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * .85).toInt()
    }

    override fun getPopupWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * 0.85).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_permission_message
    }

}
