/*
 * Unchecked exception that carries a server message about an unsupported client version.
 */
package com.daltazo.legion.exception;

public class ClientVersionNotSupportException extends IllegalArgumentException {

  /**
   *
   * @param message The exception message to display
   */
  public ClientVersionNotSupportException(String message) {
    super(message);
  }
}
