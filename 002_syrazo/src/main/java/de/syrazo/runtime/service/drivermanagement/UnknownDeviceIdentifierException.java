/*
 * Checked exception for an unrecognized device identifier. A null message is rejected by
 * Validate.notNull with a NullPointerException.
 */
package de.syrazo.runtime.service.drivermanagement;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class UnknownDeviceIdentifierException extends Exception {

	private static final long serialVersionUID = -2034182264033424996L;

	public UnknownDeviceIdentifierException(@Nullable String message) {
		super(Validate.notNull(message, "message must not be null"));
	}

}
