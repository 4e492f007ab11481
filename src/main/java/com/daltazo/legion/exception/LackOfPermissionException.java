/*
 * Unchecked exception whose message is always the same fixed text.
 */
package com.daltazo.legion.exception;

public class LackOfPermissionException extends IllegalArgumentException {

  @Override
  public String getMessage() {
    return "游客暂不能使用该功能";
  }
}
