package com.torvifen.common.base;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;
import com.torvifen.BuildConfig;
import com.torvifen.ConfigUtils;
import com.torvifen.common.network.retrofiturlmanager.RetrofitUrlManager;
import com.torvifen.ui.selectMajor.entity.VersionAndMajor;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The application: storage (MMKV), OkGo and the URL manager's domains are set up here. Written in
 * Java so that Kotlin reads both BaseApplication.instance and BaseApplication.getInstance(), and
 * Java reads BaseApplication.Companion.getInstance().
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public static final Companion Companion = new Companion();

    /** The versions and majors grouped from GetAllMajorList, kept for the whole run. */
    public BaseResultNew<List<VersionAndMajor>> majorList;

    private Activity mMactivity;

    // the refresh layouts' pull-down header and pull-up (load more) footer
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static final class Companion {
        public static BaseApplication getInstance() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        OkGo.init(this);
        RetrofitUrlManager.getInstance().setGlobalDomain(ConfigUtils.getBaseUrl());
        RetrofitUrlManager.getInstance().putDomain("new", BuildConfig.BASE_URL_NEW);
    }

    public BaseResultNew<List<VersionAndMajor>> getMajorList() {
        return majorList;
    }

    public void setMajorList(BaseResultNew<List<VersionAndMajor>> majorList) {
        this.majorList = majorList;
    }

    public void setMMactivity(Activity activity) {
        mMactivity = activity;
    }

    /** Third-party SDKs that may start only after the user accepted the privacy terms; none here. */
    public void initAuthoritySdk() {
    }

    /**
     * Push registration. No push service is reachable here, so this device's id stands as the
     * client id that the first page registers with the server.
     */
    public void initGetuiPush() {
        String cid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        EventBus.getDefault().post(new BaseEvent<>("GTUI_CID", cid == null ? "" : cid));
    }
}
