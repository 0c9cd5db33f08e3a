/*
 * Holds app-wide static settings: default display sizes, the installed version code, and a base
 * URL resolved from memory, then MMKV, then BuildConfig, which setBaseUrl persists and sends to
 * RetrofitUrlManager.
 */
package com.torvifen;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torvifen.common.base.BaseApplication;
import com.torvifen.common.network.retrofiturlmanager.RetrofitUrlManager;
import com.tencent.mmkv.MMKV;

public class ConfigUtils {

    public static final String TAG = "ConfigUtils";

    public static int displayWidth = 1080;
    public static int displayHeight = 1920;

    public static int displayCutoutWidth;
    public static int displayCutoutHeight;

    public static int getVersionCode() {
        try {
            Application application = BaseApplication.Companion.getInstance();
            PackageManager packageManager = application.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(application.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any exception during the package lookup yields 0 rather than propagating.
            return 0;
        }
    }

    public static String mBaseUrl = "";

    public static final String BASE_URL_KEY = "BASE_URL_KEY";

    public static String getBaseUrl() {
        if (mBaseUrl == null || "".equals(mBaseUrl)) {
            //读取BaseUrl
            mBaseUrl = MMKV.defaultMMKV().decodeString(BASE_URL_KEY);
        }
        // Nothing usable was stored, so fall back to BuildConfig.BASE_URL, which stays cached in
        // mBaseUrl.
        if (mBaseUrl == null || "".equals(mBaseUrl)) {
            mBaseUrl = BuildConfig.BASE_URL;
        }
        return mBaseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        MMKV.defaultMMKV().encode(BASE_URL_KEY, mBaseUrl);
        // Reads back through getBaseUrl, so an empty argument is stored but the domain falls back
        // to BuildConfig.BASE_URL.
        RetrofitUrlManager.getInstance().setGlobalDomain(getBaseUrl());
    }

    /**
     * Lowercases url before each of the three prefix checks, so url must be non-null.
     */
    public static boolean isMadapi(String url) {
        return url.toLowerCase().startsWith("https://api.example")
                || url.toLowerCase().startsWith("http://center.example")
                || url.toLowerCase().startsWith("https://center.example");
    }

}
