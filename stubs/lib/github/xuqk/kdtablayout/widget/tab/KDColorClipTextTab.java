/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) text tab: draws its title
 * centred, the size (sp) and colour moving from the normal to the selected values as the tab
 * becomes selected, with horizontalPadding (dp) on each side. The title is also its content
 * description.
 */
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import github.xuqk.kdtablayout.widget.KDTab;

public class KDColorClipTextTab extends KDTab {

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float horizontalPadding = 10f;
    private float selectedTextSize = 16f;
    private float normalTextSize = 14f;
    private int selectedTextColor = 0xFF000000;
    private int normalTextColor = 0xFF888888;

    public KDColorClipTextTab(Context context, String text) {
        super(context);
        this.text = text == null ? "" : text;
        setContentDescription(this.text);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, Math.max(selectedTextSize, normalTextSize)));
        int width = (int) Math.ceil(paint.measureText(text) + 2 * px(TypedValue.COMPLEX_UNIT_DIP, horizontalPadding));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, normalTextSize + (selectedTextSize - normalTextSize) * selectedFraction));
        // The whole title takes one colour blended between normal and selected, whereas the
        // library's colour-clip tab draws the selected colour over a clipped part of the text that
        // grows with the fraction.
        paint.setColor(ColorUtils.blendARGB(normalTextColor, selectedTextColor, selectedFraction));
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
    }

    public float getHorizontalPadding() { return horizontalPadding; }
    public void setHorizontalPadding(float horizontalPadding) { this.horizontalPadding = horizontalPadding; requestLayout(); }
    public float getSelectedTextSize() { return selectedTextSize; }
    public void setSelectedTextSize(float selectedTextSize) { this.selectedTextSize = selectedTextSize; requestLayout(); }
    public float getNormalTextSize() { return normalTextSize; }
    public void setNormalTextSize(float normalTextSize) { this.normalTextSize = normalTextSize; requestLayout(); }
    public int getSelectedTextColor() { return selectedTextColor; }
    public void setSelectedTextColor(int selectedTextColor) { this.selectedTextColor = selectedTextColor; invalidate(); }
    public int getNormalTextColor() { return normalTextColor; }
    public void setNormalTextColor(int normalTextColor) { this.normalTextColor = normalTextColor; invalidate(); }
}
