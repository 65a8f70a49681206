package de.syrazo.runtime.service.hcc.settings;

import de.syrazo.runtime.service.hcc.impl.IOLITEHCCServiceException;

import javax.annotation.Nullable;

/**
 * Exceptions specific to HCC settings handlers.
 */
public class HCCSettingsHandlerException extends IOLITEHCCServiceException {
	/**
	 * Fixed serial version so serialized instances stay compatible across builds of this class.
	 */
	private static final long serialVersionUID = -1919978621043910829L;

	/**
	 * Instantiates a new HCC settings handler exception.
	 * 
	 * @param message The detail message
	 */
	public HCCSettingsHandlerException(@Nullable String message) {
		// Only passes the message to the parent service exception; this type just marks the
		// failure as coming from a settings handler.
		super(message);
	}
	
	/**
	 * Instantiates a new HCC settings handler exception.
	 * 
	 * @param message The detail message
	 * @param cause The cause of this exception
	 */
	public HCCSettingsHandlerException(@Nullable String message, @Nullable Throwable cause) {
		super(message, cause);
	}
}
