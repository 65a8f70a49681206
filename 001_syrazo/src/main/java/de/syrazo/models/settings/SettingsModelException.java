/*
 * Checked exception for settings model failures; constructors take a cause, a message, or both.
 */
package de.syrazo.models.settings;

public class SettingsModelException extends Exception {

	private static final long serialVersionUID = -2013593341833876982L;

	public SettingsModelException(Throwable cause) {
		super(cause);
	}

	public SettingsModelException(String message) {
		super(message);
	}

	public SettingsModelException(String message, Throwable cause) {
		super(message, cause);
	}
}
