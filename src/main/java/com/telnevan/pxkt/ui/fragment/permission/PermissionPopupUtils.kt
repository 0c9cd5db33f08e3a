/*
 * Keeps at most one permission popup on screen through a reference held in the companion object.
 * Each show dismisses the previous popup before building a new one, and dismiss clears the
 * reference so a later show starts fresh.
 */
package com.telnevan.pxkt.ui.fragment.permission

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.torvifen.common.base.BaseApplication

class PermissionPopupUtils {
    companion object instance {
        var basePopupView: BasePopupView? = null


        fun showPermissionPopup(context: Context, message: String) {
            val popupMessage: PermissionMessagePopup =
                PermissionMessagePopup(context, message)

            basePopupView?.dismiss()
            // The builder uses the application instance rather than the caller's context. The
            // popup view itself still uses the caller's context, is destroyed on dismiss, and is
            // centred horizontally with no shadow and a vertical offset of 150.
            basePopupView = XPopup.Builder(BaseApplication.getInstance())
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .offsetY(150)
                .asCustom(popupMessage)
                .show()
        }

        fun dismiss() {
            basePopupView?.let { it.dismiss() }
            basePopupView = null
        }

    }


}
