/*
 * Mutable event payload whose fields all have defaults; @JvmOverloads gives Java constructors that
 * omit trailing arguments.
 */
package com.torvifen.common.event

class Message @JvmOverloads constructor(
    /**
     * EventBus请求码，用来标识是什么事件发送
     */
    var code: Int = 0,

    /**
     * 字符串消息
     */
    var msg: String = "",

    /**
     * 整型消息
     */
    var arg1: Int = 0,
    var arg2: Int = 0,

    /**
     * 任意对象消息
     */
    var obj: Any? = null
)
