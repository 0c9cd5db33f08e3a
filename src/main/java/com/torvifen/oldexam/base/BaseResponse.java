/*
 * Generic serializable envelope: success flag, message, status code, typed data.
 */
package com.torvifen.oldexam.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
  public boolean success = false;
  public String message;
  public String statusCode;
  public T data;
}
