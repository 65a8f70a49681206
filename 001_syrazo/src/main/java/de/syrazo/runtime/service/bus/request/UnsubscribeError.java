package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.UnsubscribeErrorAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Error response message for unsubscription requests.
 * <p>
 * The <tt>UnsubscribeError</tt> object reports an error which occured while
 * cancelling the old subscription.
 * </p>
 * 
 * @see UnsubscribeResponse
 */
@XmlJavaTypeAdapter(UnsubscribeErrorAdapter.class)
public final class UnsubscribeError extends UnsubscribeResponse {
  /**
   * Predefined error codes that can stand in a {@link UnsubscribeError}.
   *
   */
  public enum UnsubscribeErrorCode {
    /**
     * The unsubscribe request ID does specify an invalid request.
     * 
     * @see ModelAPICommunicationObject#requestID
     */
    WrongRequestID, 
    /**
     * The model ID does not identify a model in the current runtime.
     * 
     * @see ModelAPIRequest#modelID
     */
    WrongModelID, 
    /**
     * The given subscribe request to unregister is unknown to the service bus.
     */
    WrongSubscribeRequestID,
    /**
     * Some Model API internal exception has occured.
     */
    InternalModelAPIError,
    /**
     * The client has insufficient rights to unsubscribe.
     */
    PermissionDenied;
    
    /**
     * The actual error code number.
     */
    public final int code;
    
    /**
     * Codes equal ordinals, so the order of constants fixes the numbers. For example,
     * WrongSubscribeRequestID is 2.
     */
    private UnsubscribeErrorCode() {
      code = ordinal();
    }
    
    /**
     * Find error code by numeric code.
     *
     * @param errorCode error code number
     * @return <tt>UnsubscribeErrorCode</tt> with the specified number
     */
    public static UnsubscribeErrorCode byCode(int errorCode) {
      // The valid range is 0 to 4 for the five codes here.
      if (errorCode < 0 || errorCode >= values().length) {
        throw new IllegalArgumentException("No UnsubscribeErrorCode exists for code number " + errorCode);
      }
      
      return values()[errorCode];
    }
  }
  
  /**
   * The error number.
   */
  public final int errorCode;
  
  /**
   * An information string that points out the cause of the error.
   */
  public final String error;

  /**
   * Create a new <code>UnsubscribeError</code> object
   * with the specified parameters.
   * 
   * @param requestIdentifier
   *          contains the request identifier of the
   *          corresponding {@link UnsubscribeRequest}.
   * @param error
   *          contains the error message
   * @param code
   *          error code, must match one of the {@link UnsubscribeErrorCode}
   *          numbers
   */
  public UnsubscribeError(String requestIdentifier, String error, int code) {
    // The request identifier is checked in the superclass before the message check.
    super(requestIdentifier);
    if (error == null) {
      throw new IllegalArgumentException(
          "errorMessage argument must not be null in method UnsubscribeError");
    }

    // This is validation only. It throws IllegalArgumentException for numbers with no matching
    // code.
    UnsubscribeErrorCode.byCode(code); // check if the error code matches one
                                  // of the predefined error codes
    this.error = error;
    this.errorCode = code;
  }
  
  /**
   * Construct new <tt>UnsubscribeError</tt>
   * 
   * @param requestIdentifier
   *            contains the request identifier of the corresponding SyraZo
   *            {@link UnsubscribeRequest}.
   * @param errorMessage
   *            contains the error message
   * @param code
   *            predefined error code
   */
  public UnsubscribeError(String requestIdentifier, String errorMessage,
      UnsubscribeErrorCode code) {
    super(requestIdentifier);
    if (errorMessage == null) {
      throw new IllegalArgumentException(
          "errorMessage argument must not be null in method UnsubscribeError");
    }
    // This explicit check avoids a NullPointerException from code.code.
    if (code == null) {
      throw new IllegalArgumentException("code argument must not be null");
    }
    
    error = errorMessage;
    errorCode = code.code;
  }
}
