package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.ActionErrorAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Error response message for action request. An ActionError specifies an error
 * code and string that identify and give further information about the error.
 * 
 * @see ActionResponse
 */
@XmlJavaTypeAdapter(ActionErrorAdapter.class)
public final class ActionError extends ActionResponse {
	/**
	 * Predefined error codes that can stand in a {@link ActionError}.
	 * 
	 */
	public enum ActionErrorCode {
		/**
		 * The action request ID does specify an invalid request.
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
		 * No action with a given name exists.
		 */
		WrongActionName,
		/**
		 * The given object query is malformed.
		 * 
		 * @see ActionRequest#objectQuery
		 */
		WrongObjectQuery,
		/**
		 * The parameters do not match the action signature.
		 */
		WrongParameters,
		/**
		 * Action execution threw some <tt>Exception</tt>.
		 */
		ActionExecutionFailed,
		/**
		 * Some Model API internal exception has occured.
		 */
		InternalModelAPIError,
		/**
		 * The client has insufficient rights to carry out the action.
		 */
		PermissionDenied;

		/**
		 * The actual error code number.
		 */
		public final int code;

		/**
		 * The numeric code is the ordinal, so reordering or inserting constants changes the wire
		 * numbers; only append new codes at the end. For example, PermissionDenied is 7 only while
		 * it is the eighth constant.
		 */
		private ActionErrorCode() {
			code = ordinal();
		}

		/**
		 * Find error code by numeric code.
		 * 
		 * @param errorCode
		 *            error code number
		 * @return <tt>ActionErrorCode</tt> with the specified number
		 */
		public static ActionErrorCode byCode(int errorCode) {
			// Valid codes run from 0 to values().length - 1, which is 0 to 7 here. Any number
			// outside that range is rejected rather than mapped to a default.
			if (errorCode < 0 || errorCode >= values().length)
				throw new IllegalArgumentException(
						"No ActionErrorCode exists for code number " + errorCode);

			// This index lookup is correct only because each code equals its ordinal, as set in
			// the constructor.
			return values()[errorCode];
		}
	}

	/**
	 * The error number.
	 * <p>
	 * The most values have an predefined error code equivalent defined in
	 * {@link ActionErrorCode}.
	 */
	public final int errorCode;

	/**
	 * The error message.
	 */
	public final String error;

	/**
	 * Construct new <tt>ActionError</tt>.
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            {@link ActionRequest}.
	 * @param errorMessage
	 *            contains the error message.
	 * @param code
	 *            error code
	 */
	public ActionError(String requestIdentifier, String errorMessage, int code) {
		// The superclass rejects a null request identifier before the message check runs, so that
		// is the first argument error a caller sees.
		super(requestIdentifier);
		if (errorMessage == null)
			throw new IllegalArgumentException("errorMessage argument must not "
					+ "be null in method ActionError");

		// This call is made only for its exception. It rejects unknown numbers, so errorCode
		// always holds a predefined value even though it is stored as an int.
		ActionErrorCode.byCode(code); // check if the error code matches one
										// of the predefined error codes
		error = errorMessage;
		errorCode = code;
	}

	/**
	 * Construct new <tt>ActionError</tt>.
	 * 
	 * @param requestIdentifier
	 *            contains the request identifier of the corresponding SyraZo
	 *            {@link ActionRequest}.
	 * @param errorMessage
	 *            contains the error message.
	 * @param code
	 *            predefined error code
	 */
	public ActionError(String requestIdentifier, String errorMessage,
			ActionErrorCode code) {
		super(requestIdentifier);
		if (errorMessage == null)
			throw new IllegalArgumentException("errorMessage argument must not "
					+ "be null in method ActionError");
		// Without this check, code.code below would throw a NullPointerException instead of
		// IllegalArgumentException.
		if (code == null)
			throw new IllegalArgumentException("code argument must not be null");

		error = errorMessage;
		errorCode = code.code;
	}
}
