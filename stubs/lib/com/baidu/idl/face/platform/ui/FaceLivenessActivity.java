/*
 * Stand-in for the Baidu face SDK's UI module (com.baidu.idl.face.platform.ui): the base liveness-check
 * screen that the app's FaceLivenessActivity extends. Its views are built in code; there is no camera and,
 * without the SDK, no liveness check runs, so onLivenessCompletion is never called from here.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected static final String TAG = FaceLivenessActivity.class.getSimpleName();

    protected FaceDetectRoundView mFaceDetectRoundView;
    protected View mViewBg;
    protected boolean mIsCompletion;
    protected boolean mHasShownTimeoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mFaceDetectRoundView = new FaceDetectRoundView(this);
        mFaceDetectRoundView.setGravity(Gravity.CENTER);
        root.addView(mFaceDetectRoundView, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.parseColor("#80000000"));
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
