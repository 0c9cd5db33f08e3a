/*
 * Serializable base fields shared by the bean classes: success flag, messages, id.
 */
package com.torvifen.oldexam.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public boolean success = false;
    public String errMsg;
    public String msg;
    public String message;
    public String id;
}
