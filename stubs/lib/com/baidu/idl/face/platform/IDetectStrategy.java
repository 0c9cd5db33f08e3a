/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): a running face detection, which can restart.
 */
package com.baidu.idl.face.platform;

public interface IDetectStrategy {
    void reset();
}
