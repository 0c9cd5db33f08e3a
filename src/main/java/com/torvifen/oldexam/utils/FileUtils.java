package com.torvifen.oldexam.utils;

public class FileUtils {

    /** The last path segment: "/a/b/c.css" gives "c.css". */
    public static String getFilename(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of the URL's file name without query or fragment, or "" when it has none. */
    public static String getFilenameExtension(String url) {
        String name = url;
        int cut = name.indexOf('?');
        if (cut >= 0) name = name.substring(0, cut);
        cut = name.indexOf('#');
        if (cut >= 0) name = name.substring(0, cut);
        name = getFilename(name);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }
}
