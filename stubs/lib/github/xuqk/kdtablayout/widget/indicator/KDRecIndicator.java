/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) rectangle indicator: a rounded
 * bar (sizes in dp) under the current tab, filled with a start-to-end colour gradient. Mode 1 gives
 * the bar the fixed indicatorWidth centred under the tab; any other mode makes it as wide as the
 * tab. While the pager scrolls, its leading and trailing edges move to the next tab through the
 * start and end interpolators.
 */
package github.xuqk.kdtablayout.widget.indicator;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import github.xuqk.kdtablayout.KDTabLayout;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDRecIndicator extends KDTabIndicator {

    private float indicatorHeight = 3f;
    private float indicatorWidth = 20f;
    private float cornerRadius;
    private float marginBottom;
    private int mode;
    private int startColor = 0xFF000000;
    private int endColor = 0xFF000000;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public KDRecIndicator(KDTabLayout tabLayout) {
        super(tabLayout);
    }

    @Override
    public void draw(Canvas canvas, int position, float offset) {
        View tab = tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View next = tabLayout.getTabAt(position + 1);
        float density = tabLayout.getResources().getDisplayMetrics().density;
        float left = barLeft(tab, density);
        float right = left + barWidth(tab, density);
        if (next != null && offset > 0f) {
            float nextLeft = barLeft(next, density);
            float nextRight = nextLeft + barWidth(next, density);
            left += (nextLeft - left) * startInterpolator.getInterpolation(offset);
            right += (nextRight - right) * endInterpolator.getInterpolation(offset);
        }
        float bottom = tab.getBottom() - marginBottom * density;
        rect.set(left, bottom - indicatorHeight * density, right, bottom);
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, cornerRadius * density, cornerRadius * density, paint);
    }

    private float barWidth(View tab, float density) {
        return mode == 1 ? indicatorWidth * density : tab.getWidth();
    }

    private float barLeft(View tab, float density) {
        return tab.getLeft() + (tab.getWidth() - barWidth(tab, density)) / 2f;
    }

    public float getIndicatorHeight() { return indicatorHeight; }
    public void setIndicatorHeight(float indicatorHeight) { this.indicatorHeight = indicatorHeight; }
    public float getIndicatorWidth() { return indicatorWidth; }
    public void setIndicatorWidth(float indicatorWidth) { this.indicatorWidth = indicatorWidth; }
    public float getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; }
    public float getMarginBottom() { return marginBottom; }
    public void setMarginBottom(float marginBottom) { this.marginBottom = marginBottom; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getStartColor() { return startColor; }
    public void setStartColor(int startColor) { this.startColor = startColor; }
    public int getEndColor() { return endColor; }
    public void setEndColor(int endColor) { this.endColor = endColor; }
    public Interpolator getStartInterpolator() { return startInterpolator; }
    public void setStartInterpolator(Interpolator startInterpolator) { this.startInterpolator = startInterpolator; }
    public Interpolator getEndInterpolator() { return endInterpolator; }
    public void setEndInterpolator(Interpolator endInterpolator) { this.endInterpolator = endInterpolator; }
}
