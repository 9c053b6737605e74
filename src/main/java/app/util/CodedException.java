/*
 * Checked exception that carries an integer error code, read back with getErrorCode.
 */
package app.util;

public class CodedException extends Exception {

  private int errorCode = 0;

  public CodedException(String message, int code) {
    super(message);
    errorCode = code;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
