/*
 * Checked exception for an unrecognized property identifier. Its constructor throws
 * NullPointerException through Validate.notNull when the message is null.
 */
package de.syrazo.runtime.service.drivermanagement;

import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class UnknownPropertyIdentifierException extends Exception {

	private static final long serialVersionUID = -2995585689817986007L;

	public UnknownPropertyIdentifierException(@Nullable String message) {
		super(Validate.notNull(message, "message must not be null"));
	}

}
