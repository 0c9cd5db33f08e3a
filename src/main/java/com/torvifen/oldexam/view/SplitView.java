package com.torvifen.oldexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical split of the paper screen: the first child is the primary pane (the question or the
 * composite's stem), the last child the secondary pane (the selected sub-question), and a child in
 * between is the handle (the sub bar); a tap on the handle swaps which pane is open.
 */
public class SplitView extends LinearLayout {
    /** Set by the paper screen when only the sub pane changes. */
    public boolean isSame;
    /** Height kept free at the bottom (the timer) while the secondary pane is open. */
    public int timerHeight;
    private boolean primaryOpen = true;

    public SplitView(Context context) {
        this(context, null);
    }

    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 2) {
            getChildAt(1).setOnClickListener(v -> {
                if (primaryOpen) maximizeSecondaryContent(0);
                else maximizePrimaryContent(0);
            });
        }
    }

    /** The primary pane fills all but the handle's height; the secondary pane closes. */
    public void maximizePrimaryContent(int handleHeight) {
        primaryOpen = true;
        size(getChildAt(0), 1f);
        size(getChildAt(getChildCount() - 1), 0f);
        setPadding(0, 0, 0, 0);
    }

    /** The secondary pane fills all but the handle's height and the timer's; the primary pane closes. */
    public void maximizeSecondaryContent(int handleHeight) {
        primaryOpen = false;
        size(getChildAt(0), 0f);
        size(getChildAt(getChildCount() - 1), 1f);
        setPadding(0, 0, 0, timerHeight);
    }

    private void size(View child, float weight) {
        if (child == null) return;
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.height = 0;
        lp.weight = weight;
        child.setLayoutParams(lp);
    }
}
