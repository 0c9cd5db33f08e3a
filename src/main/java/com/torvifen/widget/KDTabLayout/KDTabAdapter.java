package com.torvifen.widget.KDTabLayout;

/**
 * The app's tab adapter: the KDTabLayout library's adapter under the app's own name.
 */
public abstract class KDTabAdapter extends github.xuqk.kdtablayout.KDTabAdapter {
}
