/*
 * Exception for settings-handler failures; both constructors hand the message, and optionally a
 * cause, to the parent service exception, so handlers for the parent also catch this.
 */
package de.syrazo.runtime.service.hcc.settings;

import de.syrazo.runtime.service.hcc.impl.IOLITEHCCServiceException;

public class HCCSettingsHandlerException extends IOLITEHCCServiceException {

	private static final long serialVersionUID = -1919978621043910829L;

	public HCCSettingsHandlerException(String message) {
		super(message);
	}

	public HCCSettingsHandlerException(String message, Throwable cause) {
		super(message, cause);
	}
}
