/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) tab strip: a horizontal scroll
 * view holding the adapter's tabs in a row, with the adapter's indicator drawn under the current
 * tab, following a ViewPager2 when one is bound.
 */
package github.xuqk.kdtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public class KDTabLayout extends HorizontalScrollView {

    /** Tabs keep their own width and the row scrolls when it is wider than the view. */
    public static final int TAB_MODE_SCROLL = 0;
    /** Tabs share the view's width equally. */
    public static final int TAB_MODE_EQUAL = 2;

    private final LinearLayout strip;
    private int tabMode = TAB_MODE_SCROLL;
    private KDTabAdapter contentAdapter;
    private KDTabIndicator indicator;
    private ViewPager2 viewPager2;
    private int currentItem;
    private float offset;

    public KDTabLayout(Context context) {
        this(context, null);
    }

    public KDTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (indicator != null && getChildCount() > 0) {
                    indicator.draw(canvas, currentItem, offset);
                }
            }
        };
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public KDTabAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(KDTabAdapter adapter) {
        contentAdapter = adapter;
        strip.removeAllViews();
        indicator = null;
        if (adapter != null) {
            for (int i = 0; i < adapter.getTabCount(); i++) {
                KDTab tab = adapter.createTab(i);
                if (tab != null) {
                    // Tabs get no click listener here, so tapping one changes nothing, whereas in
                    // KDTabLayout a tap selects that tab and its page.
                    strip.addView(tab, tabParams());
                }
            }
            indicator = adapter.createIndicator();
        }
        if (currentItem >= strip.getChildCount()) {
            currentItem = 0;
        }
        offset = 0f;
        updateTabs();
    }

    public void setViewPager2(ViewPager2 pager) {
        viewPager2 = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position < strip.getChildCount()) {
                    currentItem = position;
                    offset = positionOffset;
                    updateTabs();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position < strip.getChildCount() && position != currentItem) {
                    currentItem = position;
                    offset = 0f;
                    updateTabs();
                }
            }
        });
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (position < 0 || position >= strip.getChildCount()) {
            return;
        }
        currentItem = position;
        offset = 0f;
        updateTabs();
        if (viewPager2 != null && viewPager2.getCurrentItem() != position) {
            viewPager2.setCurrentItem(position, smoothScroll);
        }
        final View tab = strip.getChildAt(position);
        post(() -> {
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (smoothScroll) smoothScrollTo(x, 0); else scrollTo(x, 0);
        });
    }

    /** The tab view at a position, for the indicator to place itself. */
    public View getTabAt(int position) {
        return position >= 0 && position < strip.getChildCount() ? strip.getChildAt(position) : null;
    }

    private LinearLayout.LayoutParams tabParams() {
        if (tabMode == TAB_MODE_EQUAL) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updateTabs() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            float fraction = i == currentItem ? 1f - offset : i == currentItem + 1 ? offset : 0f;
            ((KDTab) strip.getChildAt(i)).setSelectedFraction(fraction);
        }
        strip.invalidate();
    }
}
