/*
 * Stand-in for the Baidu face SDK (com.baidu.idl.face.platform): the detection results the app tells apart.
 */
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
