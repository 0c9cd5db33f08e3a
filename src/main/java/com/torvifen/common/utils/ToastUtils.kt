/*
 * Shows short toasts on the application context from any thread, and shows an empty text when the
 * message is null.
 */
package com.torvifen.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.torvifen.common.base.BaseApplication

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(msg: String?) {
        // A toast needs a looper thread, so on the main thread it is shown at once and from any
        // other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), msg ?: "", Toast.LENGTH_SHORT).show()
        } else {
            showToastInUIQueue(msg)
        }
    }

    @JvmStatic
    fun showToast(resId: Int) = showToast(BaseApplication.getInstance().getString(resId))

    /**
     * The context only resolves the string; the toast itself still uses the application context.
     */
    @JvmStatic
    fun showToast(context: android.content.Context, resId: Int) = showToast(context.getString(resId))

    /** Posts the toast to the main thread, from any thread. */
    @JvmStatic
    fun showToastInUIQueue(msg: String?) {
        mainHandler.post { Toast.makeText(BaseApplication.getInstance(), msg ?: "", Toast.LENGTH_SHORT).show() }
    }
}
