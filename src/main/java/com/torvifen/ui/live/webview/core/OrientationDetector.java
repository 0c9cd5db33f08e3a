/*
 * Listens for device orientation readings for one Activity and snaps each reading to the nearest
 * quarter turn (0, 90, 180 or 270), storing the result in mOrientation. The activity is held
 * through a weak reference, and readings are ignored once it has been collected or is finishing.
 * Readings that fall between the snap windows leave the stored value as it was. After snapping, it
 * reads the system auto-rotate setting and stops early when that setting is off.
 */
package com.torvifen.ui.live.webview.core;

import android.app.Activity;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

//重力转变的监听
public class OrientationDetector extends OrientationEventListener {
    public static final String TAG = OrientationDetector.class.getSimpleName();
    /**
     * Both constructors set this, so only the referenced Activity can become null, not the
     * reference itself.
     */
    private WeakReference<Activity> mActivityRef;
    /**
     * 当前方向
     */
    private int mOrientation = -1;
    /**
     * 方向是否锁定
     */
    private boolean mIsLocked;

    public OrientationDetector(Activity activity) {
        super(activity);
        mActivityRef = new WeakReference<>(activity);
    }

    public OrientationDetector(Activity activity, int rate) {
        super(activity, rate);
        mActivityRef = new WeakReference<>(activity);
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Activity activity = mActivityRef == null ? null : mActivityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The framework reports ORIENTATION_UNKNOWN (-1) when the device lies close to flat;
        // storing it resets the value and skips the auto-rotate check.
        if (orientation == ORIENTATION_UNKNOWN) {
            mOrientation = ORIENTATION_UNKNOWN;
            return;
        }

        // Each window spans about 10 degrees on either side of a quarter turn, with open ends: 355
        // or 5 gives 0 and 95 gives 90, but 45 or 100 match no branch and mOrientation stays
        // unchanged.
        if (orientation > 350 || orientation < 10) {
            mOrientation = 0;
        }
        else if (orientation > 80 && orientation < 100) {
            mOrientation = 90;
        }
        else if (orientation > 170 && orientation < 190) {
            mOrientation = 180;
        }
        else if (orientation > 260 && orientation < 280) {
            mOrientation = 270 ;
        }
        try {
            //判断是否开启了自动旋转，没开的话就return
            if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 0) {
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (mIsLocked) {
        }
    }

}
