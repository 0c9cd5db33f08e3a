/*
 * Paints a white rounded card with a soft shadow behind its children; the radius doubles as
 * padding, so children sit on the card while the shadow spreads into the padded margin.
 */
package com.torvifen.widget.shadowLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that draws its children on a white rounded card casting a shadow of a set colour. */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2.0 this is 12 px, serving as blur radius, padding, inset and corner radius.
        radius = 6 * getResources().getDisplayMetrics().density;
        int pad = (int) radius;
        setPadding(pad, pad, pad, pad);
        // ViewGroups skip onDraw by default; without this the card is never painted.
        setWillNotDraw(false);
        // Shadow layers on shapes need software rendering on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        setShadowColor(0x33000000);
    }

    public void setShadowColor(int color) {
        paint.setShadowLayer(radius, 0, 0, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(radius, radius, getWidth() - radius, getHeight() - radius, radius, radius, paint);
    }
}
