package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.QueryErrorAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Error response message for query request. A QueryError specifies an error
 * code and string that identify and give further information about the error.
 * 
 * @see QueryResponse
 */
@XmlJavaTypeAdapter(QueryErrorAdapter.class)
public final class QueryError extends QueryResponse {
  /**
   * Predefined error codes that can stand in a {@link QueryError}.
   *
   */
  public enum QueryErrorCode {
    /**
     * The query request ID does specify an invalid request.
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
     * The given query is malformed.
     * 
     * @see QueryRequest#query
     */
    WrongQuery,
    /**
     * Some Model API internal exception has occurred.
     */
    InternalModelAPIError,
    /**
     * The client has insufficient rights to execute the query.
     */
    PermissionDenied;
    
    /**
     * The actual error code number.
     */
    public final int code;
    
    /**
     * Codes equal ordinals, so the order of the constants is the wire format. Reordering them
     * changes the meaning of stored or sent numbers.
     */
    private QueryErrorCode() {
      code = ordinal();
    }
    
    /**
     * Find error code by numeric code.
     *
     * @param errorCode error code number
     * @return <tt>QueryErrorCode</tt> with the specified number
     */
    public static QueryErrorCode byCode(int errorCode) {
      // The valid range is 0 to 4 for the five codes here.
      if (errorCode < 0 || errorCode >= values().length) {
        throw new IllegalArgumentException("No QueryErrorCode exists for code number " + errorCode);
      }
      
      return values()[errorCode];
    }
  }
  
	/**
	 * The error number.
	 * <p>
	 * The most values have an predefined error code equivalent defined in
	 * {@link QueryErrorCode}.
	 * </p>
	 */
  public final int errorCode;
	
	/**
	 * The error message.
	 */
	public final String error;

	/**
	 * Construct new <tt>QueryError</tt>.
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            {@link QueryRequest}.
	 * @param errorMessage
	 *            contains the error message
	 * @param code
	 *            error code
	 */
	public QueryError(String requestIdentifier, String errorMessage, int code) {
		// The request identifier null check in the superclass runs before this message check.
		super(requestIdentifier);
		if (errorMessage == null) {
			throw new IllegalArgumentException(
					"errorMessage argument must not be null in method QueryError");
		}

		// This call is used only for validation; an unknown number throws before any field is set.
		QueryErrorCode.byCode(code); // check if the error code matches one
		                             // of the predefined error codes
		error = errorMessage;
		errorCode = code;
	}

	/**
	 * Construct new <tt>QueryError</tt>
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            {@link QueryRequest}
	 * @param errorMessage
	 *            contains the error message
	 * @param code
	 *            predefined error code
	 */
	public QueryError(String requestIdentifier, String errorMessage,
			QueryErrorCode code) {
		super(requestIdentifier);
		if (errorMessage == null) {
			throw new IllegalArgumentException(
					"errorMessage argument must not be null in method QueryError");
		}
		// This explicit check gives IllegalArgumentException rather than a NullPointerException
		// from code.code.
		if (code == null) {
			throw new IllegalArgumentException("code argument must not be null");
		}
		
		error = errorMessage;
		errorCode = code.code;
	}
}
