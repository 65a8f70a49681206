/*
 * Checked exception for settings model failures; each constructor forwards a message, a cause, or
 * both straight to Exception.
 */
package de.syrazo.models.settings;

import javax.annotation.Nullable;

public class SettingsModelException extends Exception {

	private static final long serialVersionUID = -2013593341833876982L;

	public SettingsModelException(@Nullable String msg) {
		super(msg);
	}

	public SettingsModelException(@Nullable String msg, @Nullable Throwable e) {
		super(msg, e);
	}

	public SettingsModelException(Throwable e) {
		super(e);
	}
}
