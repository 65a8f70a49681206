package de.syrazo.drivers.framework.exception;

/**
 * Signals that a mandatory configuration entry is missing in a data point configuration.
 */
public final class MissingConfigurationEntryException extends DataPointConfigurationException {

	private final static long serialVersionUID = 434098205243707435l;

	/**
	 * Creates new instance of this exception with specific detail message.
	 */
	public MissingConfigurationEntryException(final String message) {
		super(message);
	}

}
