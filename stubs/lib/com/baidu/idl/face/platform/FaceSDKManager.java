/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): the SDK's entry point, holding the
 * detection settings and the licence check. No licence is shipped with this app and no face engine is
 * in this build, so initialize always reports failure: with ERROR_LICENSE_FILE_MISSING when the licence
 * file is not in assets, else with ERROR_LICENSE_INVALID, since nothing here can verify it.
 */
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    public static final int ERROR_LICENSE_FILE_MISSING = 1;
    public static final int ERROR_LICENSE_INVALID = 2;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream ignored = context.getAssets().open(licenseFileName)) {
            callback.initFailure(ERROR_LICENSE_INVALID,
                    "授权文件无法校验(" + licenseId + ")：本应用不含人脸识别SDK");
        } catch (IOException e) {
            callback.initFailure(ERROR_LICENSE_FILE_MISSING,
                    "未找到授权文件 assets/" + licenseFileName);
        }
    }
}
