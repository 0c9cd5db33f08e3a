package com.torvifen.oldexam.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UrlParse {

    /** The URL's query parameters (decoded), or null when it has no query. */
    public static Map<String, String> getUrlParams(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getQuery() == null) return null;
        Map<String, String> map = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /** Scheme, host and port of the URL: "https://a.example:8443/x?y" gives "https://a.example:8443". */
    public static String getUrlHost(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }
}
