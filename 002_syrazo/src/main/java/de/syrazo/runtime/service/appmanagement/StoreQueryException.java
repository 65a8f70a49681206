package de.syrazo.runtime.service.appmanagement;

import javax.annotation.Nullable;

/**
 * This exception indicates problems concerning the query of a store.
 */
public class StoreQueryException extends AppManagementException {

	/**
	 * The serial version id.
	 */
	private static final long serialVersionUID = -2302913791863113208L;

	/**
	 * Creates a new exception with the given message.
	 * 
	 * @param message
	 *            the detail message
	 */
	public StoreQueryException(@Nullable String message) {
		// The message may be null; it is handed on unchanged to the superclass.
		super(message);
	}

	/**
	 * Creates a new exception with the given message and cause.
	 * 
	 * @param message
	 *            the detail message
	 * @param cause
	 *            the cause of this exception
	 */
	public StoreQueryException(@Nullable String message, @Nullable Throwable cause) {
		// The cause is kept so that the underlying store failure stays visible in the stack trace.
		super(message, cause);
	}
}
