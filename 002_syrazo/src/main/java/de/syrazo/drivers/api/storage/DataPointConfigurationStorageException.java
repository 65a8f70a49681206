package de.syrazo.drivers.api.storage;

import javax.annotation.Nullable;

/**
 * A data point configuration related exception as declared by {@link DataPointConfigurationStorage}.
 *
 */
public abstract class DataPointConfigurationStorageException extends Exception {

	private static final long serialVersionUID = -7323152162772698173L;

	/**
	 * Package-private so that only the subclasses in this package can extend it, keeping the set
	 * of storage failures closed.
	 */
	DataPointConfigurationStorageException(@Nullable String message) {
		super(message);
	}

	DataPointConfigurationStorageException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}
