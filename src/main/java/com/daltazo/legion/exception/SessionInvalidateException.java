/*
 * Unchecked exception whose message is always the same fixed text.
 */
package com.daltazo.legion.exception;

public class SessionInvalidateException extends IllegalArgumentException {

  @Override
  public String getMessage() {
    return "请登录";
  }
}
