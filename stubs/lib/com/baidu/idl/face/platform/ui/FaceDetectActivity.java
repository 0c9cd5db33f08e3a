/*
 * Stand-in for the Baidu face SDK's UI module (com.baidu.idl.face.platform.ui): the base face-collection
 * screen that the app's FaceDetectActivity extends. Its views are built in code; there is no camera, and
 * without the SDK no detection strategy is handed out (mIDetectStrategy stays null), so
 * onDetectCompletion is never called from here and collection never completes.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;

import java.util.HashMap;

public class FaceDetectActivity extends Activity {
    protected static final String TAG = FaceDetectActivity.class.getSimpleName();

    protected IDetectStrategy mIDetectStrategy;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected View mViewBg;
    protected Button btn_cancel;
    protected Button btn_confirm;
    protected ImageView iv_head;
    protected TextView tv_time;
    protected boolean mIsCompletion;
    protected boolean mHasShownTimeoutDialog;
    protected boolean mCountDownFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mFaceDetectRoundView = new FaceDetectRoundView(this);
        mFaceDetectRoundView.setGravity(Gravity.CENTER);
        root.addView(mFaceDetectRoundView, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        tv_time = new TextView(this);
        tv_time.setTextSize(40);
        root.addView(tv_time, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        iv_head = new ImageView(this);
        root.addView(iv_head, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.parseColor("#80000000"));
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout buttons = new LinearLayout(this);
        btn_cancel = new Button(this);
        btn_cancel.setText("重新采集");
        buttons.addView(btn_cancel, new LinearLayout.LayoutParams(0, -2, 1));
        btn_confirm = new Button(this);
        btn_confirm.setText("确定");
        buttons.addView(btn_confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    protected void onPause() {
        stopPreview();
        super.onPause();
    }

    /** No camera in this stand-in: there is no preview to start. */
    protected void startPreview() {
    }

    /** No camera in this stand-in: there is no preview to stop. */
    protected void stopPreview() {
    }

    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
