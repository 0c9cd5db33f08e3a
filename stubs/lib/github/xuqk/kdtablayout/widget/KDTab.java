/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) tab base view: a view that the
 * tab layout tells how far it is selected (0 normal, 1 selected) as the pager moves.
 */
package github.xuqk.kdtablayout.widget;

import android.content.Context;
import android.view.View;

public abstract class KDTab extends View {

    protected float selectedFraction;

    public KDTab(Context context) {
        super(context);
    }

    public void setSelectedFraction(float fraction) {
        selectedFraction = fraction;
        setSelected(fraction >= 0.5f);
        invalidate();
    }
}
