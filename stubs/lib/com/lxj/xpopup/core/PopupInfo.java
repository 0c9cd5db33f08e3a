/*
 * Stand-in for XPopup's (com.lxj.xpopup) popup options, filled by XPopup.Builder.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public View atView;
    public boolean isCenterHorizontal;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public int offsetY;
    public XPopupCallback xPopupCallback;
}
