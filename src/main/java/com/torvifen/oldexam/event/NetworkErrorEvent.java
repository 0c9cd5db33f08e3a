/*
 * Carries a network failure together with a type string and, optionally, the module meant to
 * handle it.
 */
package com.torvifen.oldexam.event;

/**
 * 网络异常事件
 */
public class NetworkErrorEvent {
    public Throwable throwable;

    public String eventType; //事件类型

    public String eventBlock; //事件处理模块


    /**
     * Leaves eventBlock null.
     */
    public NetworkErrorEvent(Throwable throwable, String eventType) {
        this.throwable = throwable;
        this.eventType = eventType;
    }

    public NetworkErrorEvent(Throwable throwable, String eventType, String eventBlock) {
        this.throwable = throwable;
        this.eventType = eventType;
        this.eventBlock = eventBlock;
    }
}
