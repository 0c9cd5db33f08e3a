/*
 * Stand-in for the Baidu face SDK's UI module (com.baidu.idl.face.platform.ui): the view over the camera
 * preview that shows the detection hint. Here it is a plain TextView showing the hint.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.widget.TextView;

public class FaceDetectRoundView extends TextView {
    public FaceDetectRoundView(Context context) {
        super(context);
    }

    public void setTipTopText(String tipTopText) {
        setText(tipTopText);
    }
}
