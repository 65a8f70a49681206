/*
 * Rejects a null requested value, always with the fixed message "Null disallowed" and no cause.
 */
package de.syrazo.app.api.device;

public final class NullPropertyValueRequestedException extends
		InvalidPropertyValueRequestedException {

	private static final long serialVersionUID = -8541685992423149505L;

	private static final String MESSAGE = "Null disallowed";

	public NullPropertyValueRequestedException() {
		super(MESSAGE);
	}
}
