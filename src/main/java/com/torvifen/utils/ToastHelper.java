/*
 * Builds and shows Android toasts. By default they use the application instance as the context, a
 * short duration and bottom gravity. The methods that display a toast all end in createToast.
 * showMainThreadToast is the only one that posts to the main looper; the rest create and show the
 * toast on the calling thread, which therefore needs a Looper.
 */
package com.torvifen.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.torvifen.common.base.BaseApplication;

public class ToastHelper {

    public static void showMainThreadToast(final String text) {
        // Posting lets background threads call this; the toast is built only when the main thread
        // runs the Runnable, which is why the text is captured as final.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                createToast(BaseApplication.Companion.getInstance(), text, Toast.LENGTH_SHORT, Gravity.BOTTOM).show();
            }
        });
    }

    public static void showToast(final String text) {
        createToast(BaseApplication.Companion.getInstance(), text, Toast.LENGTH_SHORT, Gravity.BOTTOM).show();
    }

    public static void showShort(final String text) {
        createToast(BaseApplication.Companion.getInstance(), text, Toast.LENGTH_SHORT, Gravity.BOTTOM).show();
    }

    public static void showLong(final String text) {
        createToast(BaseApplication.Companion.getInstance(), text, Toast.LENGTH_LONG, Gravity.BOTTOM).show();
    }

    public static void showToast(Context context, String text, int length) {
        createToast(context, text, length, Gravity.BOTTOM).show();
    }

    public static void showToast(Context context, String text, int length, int gravity) {
        createToast(context, text, length, gravity).show();
    }

    public static void showToast(int mId) {
        // mId is resolved as a string resource in the application's resources; an unknown id
        // throws Resources.NotFoundException.
        showToast(BaseApplication.Companion.getInstance().getResources().getString(mId));
    }


    public static void showDebugToast(final String text){
    }

    /**
     * 通用无权限的提示
     */
    public static void showToastNotPermission() {
        showToast("您暂无权限");
    }

    public static Toast createToast(Context context, String text, int length, int gravity) {
        Toast toast = Toast.makeText(context,text,length);
        // For BOTTOM the system default position is kept; any other gravity reuses the toast's
        // current x and y offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
        }
        return toast;
    }
}
