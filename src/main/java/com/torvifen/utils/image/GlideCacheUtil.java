/*
 * Works on the folder that Glide uses for its disk cache. getCacheSize walks it recursively and
 * formats the byte total, and clearImageAllCache empties Glide's memory cache and then deletes
 * everything inside the folder.
 */
package com.torvifen.utils.image;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** Size and clearing of Glide's image cache (the settings screen's cache row). */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    public String getCacheSize(Context context) {
        double size = sizeOf(Glide.getPhotoCacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value drops below 1024 or GB is reached: 1,572,864 bytes
        // becomes 1536 KB and then 1.5, shown as "1.50MB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Sizes under 1 KB are shown as whole bytes with no decimals, for example "512B".
        return i == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    public void clearImageAllCache(Context context) {
        // Glide requires clearMemory on the main thread, while the disk deletion that follows runs
        // on the same thread.
        Glide.get(context).clearMemory();
        delete(Glide.getPhotoCacheDir(context));
    }

    private static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) total += sizeOf(c);
        return total;
    }

    private static void delete(File f) {
        // Deletes depth-first so that folders are empty before they are removed; the cache folder
        // itself is kept.
        File[] children = f == null ? null : f.listFiles();
        if (children == null) return;
        for (File c : children) {
            delete(c);
            c.delete();
        }
    }
}
