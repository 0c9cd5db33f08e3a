package com.torvifen.oldexam.utils;

import android.content.Context;

import java.io.File;

public class SDCardUtils {

    /** The app's external files directory (the internal one when there is none), without a trailing "/"; null if neither exists. */
    public static String SDPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** The directory name under SDPath(context), created if missing, with a trailing "/"; null if there is no base. */
    public static String SDPath(Context context, String name) {
        String base = SDPath(context);
        if (base == null) return null;
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
