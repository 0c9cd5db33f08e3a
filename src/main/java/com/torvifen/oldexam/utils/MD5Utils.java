package com.torvifen.oldexam.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    /** The parameters sorted by name as "k=v" joined by "&" (a repeated name gives one pair per value). */
    public static String sign(Map<String, List<String>> urlParamsMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : new TreeMap<>(urlParamsMap).entrySet()) {
            for (String v : e.getValue()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(e.getKey()).append('=').append(v);
            }
        }
        return sb.toString();
    }

    /** The lower-case hex MD5 of the UTF-8 text. */
    public static String encodeMD5String(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
