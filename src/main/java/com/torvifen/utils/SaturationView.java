/*
 * One shared instance does the work. saturationView puts the view on a hardware layer whose paint
 * carries a ColorMatrix filter, so the view and all of its children are composited through it.
 */
package com.torvifen.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/** Draws a view with the given colour saturation (1 full colour, 0 grey). */
public class SaturationView {
    private static final SaturationView INSTANCE = new SaturationView();

    public static SaturationView getInstance() {
        return INSTANCE;
    }

    public void saturationView(View view, float saturation) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // Replaces whatever layer type and paint the view had; passing 1 later restores full
        // colour but keeps the view on a hardware layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
