package com.torvifen.widget.banner;

import android.view.View;

/**
 * A page indicator that BannerPager2 shows over its pages and keeps told of the page count and the
 * selected page.
 */
public interface Indicator {
    View getView();

    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);
}
