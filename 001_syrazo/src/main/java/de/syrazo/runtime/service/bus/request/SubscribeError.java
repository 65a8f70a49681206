package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.SubscribeErrorAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This error response message on a <tt>SubscribeRequest</tt> will be returned
 * if the subscription request failed for some reason.
 * 
 * @see SubscribeResponse
 */
@XmlJavaTypeAdapter(SubscribeErrorAdapter.class)
public final class SubscribeError extends SubscribeResponse {
  /**
   * Predefined error codes that can stand in a {@link SubscribeError}.
   *
   */
  public enum SubscribeErrorCode {
    /**
     * The subscribe request ID does specify an invalid request.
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
     * The object query is malformed or does not point to any model values.
     * 
     * @see SubscribeRequest#objectQuery
     */
    WrongObjectQuery, 
    /**
     * The callback is malformed.
     */
    WrongCallback,
    /**
     * Some Model API internal exception has occured.
     */
    InternalModelAPIError,
    /**
     * The client has insufficient rights to update the query's targets.
     */
    PermissionDenied;
    
    /**
     * The actual error code number.
     */
    public final int code;
    
    /**
     * Codes equal ordinals, so only append new constants at the end. For example, PermissionDenied
     * is 5.
     */
    private SubscribeErrorCode() {
      code = ordinal();
    }
    
    /**
     * Find error code by numeric code.
     *
     * @param errorCode error code number
     * @return <tt>SubscribeErrorCode</tt> with the specified number
     */
    public static SubscribeErrorCode byCode(int errorCode) {
      // The valid range is 0 to 5 for the six codes here.
      if (errorCode < 0 || errorCode >= values().length) {
        throw new IllegalArgumentException("No SubscribeErrorCode exists for code number " + errorCode);
      }
      
      return values()[errorCode];
    }
  }
  
  /**
   * The error number.
   */
  public final int errorCode;
  
  /**
   * The error message.
   */
  public final String error;

	/**
	 * Create a new <code>SubscribeError</code> object with the specified
	 * parameters.
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            {@link SubscribeRequest}.
	 * @param errorMessage
	 *            contains the error message
	 * @param code
	 *            error code
	 */
	public SubscribeError(String requestIdentifier, String errorMessage,
			int code) {
		// The request identifier is checked in the superclass before the message check.
		super(requestIdentifier);
		if (errorMessage == null) {
      throw new IllegalArgumentException(
          "errorMessage argument must not be null in method SubscribeError");
    }

    // This is validation only; the int is stored as given once it is known to map to a code.
    SubscribeErrorCode.byCode(code); // check if the error code matches one
                                  // of the predefined error codes
		this.error = errorMessage;
		this.errorCode = code;
	}
	
	 /**
   * Construct new <tt>SubscribeError</tt>
   * 
   * @param requestIdentifier
   *            contains the request identifier of the corresponding SyraZo
   *            {@link SubscribeRequest}.
   * @param errorMessage
   *            contains the error message
   * @param code
   *            predefined error code
   */
  public SubscribeError(String requestIdentifier, String errorMessage,
      SubscribeErrorCode code) {
    super(requestIdentifier);
    if (errorMessage == null) {
      throw new IllegalArgumentException(
          "errorMessage argument must not be null in method SubscribeError");
    }
    // Without this check, code.code would throw a NullPointerException.
    if (code == null) {
      throw new IllegalArgumentException("code argument must not be null");
    }
    
    error = errorMessage;
    errorCode = code.code;
  }
}
