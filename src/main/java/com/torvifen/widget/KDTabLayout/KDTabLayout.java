package com.torvifen.widget.KDTabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: the KDTabLayout library's view under the app's own name.
 */
public class KDTabLayout extends github.xuqk.kdtablayout.KDTabLayout {
    public KDTabLayout(Context context) { super(context); }
    public KDTabLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public KDTabLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
