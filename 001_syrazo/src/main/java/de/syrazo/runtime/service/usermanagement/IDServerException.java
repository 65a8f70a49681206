/*
 * Checked exception for ID-server failures that records which kind of failure occurred. One
 * constructor wraps a cause and says whether it was a connection error, one takes a message
 * flagged as a bad request or not, and one takes a message with an HTTP status and derives the
 * bad-request flag from it.
 */
package de.syrazo.runtime.service.usermanagement;

import javax.annotation.Nonnull;

public class IDServerException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Marks that no HTTP status was received; the first two constructors set it.
   */
  public static final int NO_RESPONSE_CODE = -1;

  private static final int RESPONSE_CODE_CLIENT_START = 400;

  private static final int RESPONSE_CODE_SERVER_START = 500;

  private final int httpResponseCode;

  private final boolean isConnectionError;
  private final boolean isBadRequest;

  public IDServerException(@Nonnull final Exception cause, final boolean connection) {
    super(cause);
    this.httpResponseCode = NO_RESPONSE_CODE;
    this.isConnectionError = connection;
    this.isBadRequest = false;
  }

  public IDServerException(@Nonnull final String message, final boolean isBadRequestMessage) {
    super(message);
    this.httpResponseCode = NO_RESPONSE_CODE;
    this.isConnectionError = false;
    this.isBadRequest = isBadRequestMessage;
  }

  public IDServerException(@Nonnull final String message, final int httpResponseCode) {
    super(message);
    this.httpResponseCode = httpResponseCode;
    this.isConnectionError = false;
    // Only 4xx codes count as bad requests: 404 gives true, while 500 or NO_RESPONSE_CODE (-1)
    // gives false.
    this.isBadRequest = ((this.httpResponseCode >= IDServerException.RESPONSE_CODE_CLIENT_START) && (this.httpResponseCode < IDServerException.RESPONSE_CODE_SERVER_START));
  }

  /**
   * @return the httpResponseCode
   */
  public int getHttpResponseCode() {
    return this.httpResponseCode;
  }

  /**
   * @return isBadRequest
   */
  public boolean isBadRequest() {
    return this.isBadRequest;
  }

  /**
   * @return the isConnectionError
   */
  public boolean isConnectionError() {
    return this.isConnectionError;
  }
}
