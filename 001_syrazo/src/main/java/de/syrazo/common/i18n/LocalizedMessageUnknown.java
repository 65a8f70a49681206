package de.syrazo.common.i18n;

/**
 * An exception that indicates that no message is available for a given combination of locale and message key.
 */
public final class LocalizedMessageUnknown extends Exception {

	/**
	 * Fixed so that serialized instances stay readable across recompilations of an unchanged
	 * class.
	 */
	private static final long serialVersionUID = 6533256156399153701L;

	/**
	 * @param message message
	 * @param cause cause
	 */
	public LocalizedMessageUnknown(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param message message
	 */
	public LocalizedMessageUnknown(final String message) {
		super(message);
	}
}
