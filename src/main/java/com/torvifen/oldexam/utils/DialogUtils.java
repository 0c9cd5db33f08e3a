/*
 * Builds and shows a SimpleDialog with two actions that cannot be cancelled, and reports which
 * action was clicked through OnDialogListener2.
 */
package com.torvifen.oldexam.utils;

import android.content.Context;

import com.rey.material.app.Dialog;
import com.rey.material.app.SimpleDialog;

public class DialogUtils {

    /**
     * Both callbacks receive the dialog after it has already been dismissed.
     */
    public interface OnDialogListener2 {
        void onPositiveActionClicked(Dialog dialog);

        void onNegativeActionClicked(Dialog dialog);
    }

    /** A message dialog with two actions; each action closes it and then tells the listener. */
    public static Dialog showDialog(Context context, String title, String message, String positive, String negative, OnDialogListener2 listener) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.message(message);
        // Because of cancelable(false), back presses and outside taps do not close the dialog, so
        // only the two actions end it.
        dialog.title(title)
                .positiveAction(positive)
                .negativeAction(negative)
                .cancelable(false);
        dialog.positiveActionClickListener(v -> {
            dialog.dismiss();
            // The listener may be null, and the dialog still closes.
            if (listener != null) listener.onPositiveActionClicked(dialog);
        });
        dialog.negativeActionClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onNegativeActionClicked(dialog);
        });
        dialog.show();
        // The dialog is returned already showing.
        return dialog;
    }
}
