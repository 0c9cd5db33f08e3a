/*
 * The ViewPager2 sits inside a FrameLayout, and its page callbacks are relayed to an Indicator and
 * to a single outer listener. One CompositePageTransformer collects every transformer added later.
 * The adapter observer and the attach, visibility and touch hooks all go through startAutoPlay and
 * stopAutoPlay, which keep at most one autoPlayTask posted on this view. Setters return this for
 * chaining and work in any order, because setIndicator and setAdapter each resync the indicator
 * with the current count and page.
 */
package com.torvifen.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A banner: a ViewPager2 of pages, an optional indicator over its bottom, pages of the sides peeking
 * in (setPageMargin) and auto play that moves on every few seconds and wraps round; a touch holds it.
 */
public class BannerPager2 extends FrameLayout {
    /**
     * Milliseconds between automatic turns; also the wait after a touch is released or the view is
     * attached, before the first turn.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager2 viewPager;
    /**
     * Installed once in the constructor, so transformers added later through setPageMargin or
     * addPageTransformer take part on the next scroll without being set on the ViewPager2 again.
     */
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerListener;
    /**
     * On by default, but nothing is posted until the view is attached and has at least two pages.
     */
    private boolean autoPlay = true;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            // Wraps round: with 4 pages, page 3 advances to (3 + 1) % 4 = 0.
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            // Re-posts through startAutoPlay, which checks its conditions again, so the loop ends
            // once the view is detached, auto play is switched off or the count drops to 1.
            startAutoPlay();
        }
    };

    /**
     * Only inserts, removals and full changes are handled, so the indicator and timer are reset
     * when the page count can change but not when an item's content is updated.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onCountChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onCountChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onCountChanged();
        }
    };

    public BannerPager2(Context context) {
        this(context, null);
    }

    public BannerPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code, so the XML attributes reach the FrameLayout only and never the pager.
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once and never replaced; it forwards to the current indicator and outer
        // listener, and on selection the indicator is told before the listener.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
                if (outerListener != null) outerListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) outerListener.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerPager2 setIndicator(Indicator indicator) {
        // A replaced indicator's view is removed first; the new view must have no parent yet, or
        // addView throws IllegalStateException.
        if (this.indicator != null) removeView(this.indicator.getView());
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator.getView(), params);
        // Synced immediately, so an indicator set after the adapter still shows the right count
        // and page.
        indicator.initIndicatorCount(getItemCount());
        indicator.onPageSelected(viewPager.getCurrentItem());
        return this;
    }

    /**
     * multiWidth: how much of each neighbouring page shows at the sides; pageMargin: the gap
     * between pages.
     */
    public BannerPager2 setPageMargin(int multiWidth, int pageMargin) {
        // ViewPager2 holds its pages in a RecyclerView at child 0; the padding is applied there,
        // not to the ViewPager2.
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // Example: multiWidth 40 and pageMargin 10 give 50 px of padding per side;
        // MarginPageTransformer pushes each neighbour 10 px outward, so 40 px of it shows after a
        // 10 px gap.
        int padding = multiWidth + pageMargin;
        recyclerView.setPadding(padding, 0, padding, 0);
        // Without this the padding would clip the neighbouring pages, and nothing would peek in at
        // the sides.
        recyclerView.setClipToPadding(false);
        // Every call adds a further MarginPageTransformer to the composite, and their translations
        // add up.
        if (pageMargin > 0) transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerPager2 addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    /**
     * Turning on starts a full interval from now; the flag also gates every later startAutoPlay
     * call from data changes, touches and attach.
     */
    public BannerPager2 setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startAutoPlay(); else stopAutoPlay();
        return this;
    }

    /**
     * Holds one listener only; a new call replaces the old one, and null stops forwarding.
     */
    public BannerPager2 setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        outerListener = listener;
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public BannerPager2 setAdapter(RecyclerView.Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so only the current adapter's
        // changes reach onCountChanged; the adapter passed in must not be null.
        RecyclerView.Adapter old = viewPager.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager.setAdapter(adapter);
        // Syncs the indicator and timer with the new count straight away instead of waiting for
        // the adapter's first notification.
        onCountChanged();
        return this;
    }

    public BannerPager2 setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    private int getItemCount() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // Zero with no adapter, which keeps auto play off and, for IndicatorView, the indicator
        // hidden.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onCountChanged() {
        if (indicator != null) {
            // initIndicatorCount can reset the selection (IndicatorView moves it to the first
            // dot), so the real current page is applied again straight after.
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Clearing first keeps at most one pending task, so repeated calls restart the countdown
        // instead of stacking extra page turns.
        removeCallbacks(autoPlayTask);
        // A banner set up before it is attached posts nothing here; onAttachedToWindow calls this
        // again to start it.
        if (autoPlay && isAttachedToWindow() && getItemCount() > 1) postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    private void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Seen before the pager or any page handles the touch, so holding a finger anywhere on the
        // banner pauses it; release or cancel starts a fresh full interval.
        if (action == MotionEvent.ACTION_DOWN) stopAutoPlay();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super runs, so no task stays queued against a view that has left the
        // window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Also fires when an ancestor's visibility changes; INVISIBLE and GONE both stop the
        // timer.
        if (visibility == VISIBLE) startAutoPlay(); else stopAutoPlay();
    }
}
