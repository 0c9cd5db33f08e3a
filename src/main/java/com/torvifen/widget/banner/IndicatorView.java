/*
 * Measures itself to fit exactly count dots of 3 dp radius with 6 dp gaps, and redraws when the
 * page or a colour changes. BannerPager2 drives it through the Indicator methods, setting the
 * count first and then the selected page. It hides itself when there are fewer than two pages.
 */
package com.torvifen.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per page; the selected page's dot takes the selector colour.
 */
public class IndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels once, here; on density 2 the radius is 6 px and
        // the gap 12 px.
        radius = 3 * density;
        spacing = 6 * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        // The selection is reset to the first dot; BannerPager2 follows this call with
        // onPageSelected to restore the real page.
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        // The measured width depends on count, so a new layout pass is needed, not only a redraw.
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        // Not range-checked: a position at or beyond count leaves every dot in the indicator
        // colour.
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. At density 2 with three pages, the width is 3·12 + 2·12 =
        // 60 px and the height is 12 + 24 = 36 px.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing);
        setMeasuredDimension(width, (int) (2 * radius + 2 * spacing));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectorColor : indicatorColor);
            // Centres step by one dot plus one gap: at density 2 the third dot is centred at 6 +
            // 2·24 = 54 and spans 48–60, ending at the measured width.
            canvas.drawCircle(radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }
}
