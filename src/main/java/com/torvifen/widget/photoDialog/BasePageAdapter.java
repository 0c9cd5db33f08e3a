/*
 * Serves a ViewPager from views built up front: instantiateItem attaches the view for a position
 * and returns it as the page key, and destroyItem only detaches it, so a view keeps its state for
 * reuse.
 */
package com.torvifen.widget.photoDialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed array of page views: page i shows views[i].
 */
public class BasePageAdapter extends PagerAdapter {
    protected View[] views;

    public BasePageAdapter(List<View> views) {
        // A null list gives zero pages, and later edits to the list leave this array unchanged.
        this.views = views == null ? new View[0] : views.toArray(new View[0]);
    }

    @Override
    public int getCount() {
        return views.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views[position];
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
