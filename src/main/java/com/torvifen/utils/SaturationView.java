package com.torvifen.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/** Draws a view in colour (saturation 1) or grey (0) through a hardware layer's colour filter. */
public class SaturationView {
    private static final SaturationView instance = new SaturationView();

    public static SaturationView getInstance() {
        return instance;
    }

    public void saturationView(View view, float saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
