/*
 * Stand-in for the KDTabLayout library's (github.xuqk.kdtablayout) tab adapter: the layout asks it
 * for the number of tabs, each tab view and the indicator.
 */
package github.xuqk.kdtablayout;

import github.xuqk.kdtablayout.widget.KDTab;
import github.xuqk.kdtablayout.widget.KDTabIndicator;

public abstract class KDTabAdapter {

    public abstract int getTabCount();

    public abstract KDTab createTab(int position);

    public abstract KDTabIndicator createIndicator();
}
