package de.syrazo.app.api.device;

/**
 * <p>
 * This exception is thrown when a query for historical device data fails.
 * </p>
 * 
 */
public final class HistoricalDataQueryException extends DeviceAPIException {

	private static final long serialVersionUID = -5273882442551052512L;

	/**
	 * Pass the underlying failure as cause so its stack trace is kept.
	 */
	public HistoricalDataQueryException(String message, Throwable cause) {
		super(message, cause);
	}

	public HistoricalDataQueryException(String message) {
		super(message);
	}
}
