/*
 * CodedException built from a message and an error code, which defaults to 0 when omitted.
 */
package unnamed;

public final class ErrorCodeException extends CodedException {
  public ErrorCodeException(String message, int errorCode) {
    super(message, errorCode);
  }

  public ErrorCodeException(String message) {
    super(message, 0);
  }
}
