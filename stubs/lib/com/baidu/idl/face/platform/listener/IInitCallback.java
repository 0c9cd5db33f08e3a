/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): the callback of FaceSDKManager.initialize.
 */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
