/*
 * Checked exception for HCC service failures, built from a message alone or with a cause.
 */
package de.syrazo.runtime.service.hcc.impl;

public class IOLITEHCCServiceException extends Exception {

	private static final long serialVersionUID = -460429787079525559L;

	public IOLITEHCCServiceException(String message) {
		super(message);
	}

	public IOLITEHCCServiceException(String message, Throwable e) {
		super(message, e);
	}

}
