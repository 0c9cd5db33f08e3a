/*
 * Infers the soft keyboard from the height changes reported to onSizeChanged. keyboardShown
 * remembers the last state reported, so each show or hide reaches the listener once, however many
 * resizes happen in between.
 */
package com.torvifen.oldexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Reports the soft keyboard showing (-3) or hiding (-2), judged from its own height changes. */
public class KeyboardLayout extends FrameLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    public interface OnKeyBoardStateChangeListener {
        void onKeyBoardStateChange(int state);
    }

    private OnKeyBoardStateChangeListener listener;
    /**
     * Starts false, so the first large shrink is reported as showing.
     */
    private boolean keyboardShown;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyBoardStateChangeListener(OnKeyBoardStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An old height of 0 is the first layout and says nothing about the keyboard; without a
        // listener there is nothing to report.
        if (oldh == 0 || listener == null) return;
        // The window shrinks by more than a quarter when the keyboard comes up.
        if (oldh - h > oldh / 4 && !keyboardShown) {
            keyboardShown = true;
            listener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
        } else if (h - oldh > h / 4 && keyboardShown) {
            keyboardShown = false;
            listener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
        }
    }
}
