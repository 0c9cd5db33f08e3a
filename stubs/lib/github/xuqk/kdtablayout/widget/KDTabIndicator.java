/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) indicator base: drawn by the tab
 * layout under its tabs, between the current tab and the next as the pager scrolls.
 */
package github.xuqk.kdtablayout.widget;

import android.graphics.Canvas;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class KDTabIndicator {

    protected final KDTabLayout tabLayout;

    public KDTabIndicator(KDTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** Draws the indicator for the tab at position, moved by offset (0..1) towards the next tab. */
    public abstract void draw(Canvas canvas, int position, float offset);
}
