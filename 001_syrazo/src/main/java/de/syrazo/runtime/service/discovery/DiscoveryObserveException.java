package de.syrazo.runtime.service.discovery;

import org.apache.commons.lang3.Validate;

/**
 * An exception that is thrown during failure of {@code #observeDiscovery(DiscoveryObserver)} method.
 * 
 * @see SYRAZODiscoveryServiceAccess#observeDiscovery(DiscoveryObserver).
 */
public class DiscoveryObserveException extends Exception {

	/**
	 * Fixed serial version for this serializable exception type.
	 */
	private static final long serialVersionUID = 248860643323608816L;

	/**
	 * Constructs a new {@link DiscoveryObserveException} instance.
	 * 
	 * @param message
	 *            exception message
	 * @throws IllegalArgumentException
	 *             if {@code null} is passed for message.
	 */
	public DiscoveryObserveException(final String message) {
		// A null message fails here with the validation exception before the superclass sees it.
		super(Validate.notNull(message, "message must not be null"));
	}

	/**
	 * Constructs a new {@link DiscoveryObserveException} instance.
	 * 
	 * @param message
	 *            exception message
	 * @param t
	 *            exception throwable
	 * @throws IllegalArgumentException
	 *             if {@code null} is passed for message.
	 */
	public DiscoveryObserveException(final String message, final Throwable t) {
		// Same message check as the single-argument form; the cause t is passed through unchecked
		// and may be null.
		super(Validate.notNull(message, "message must not be null"), t);
	}

}
