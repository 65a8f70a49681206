/*
 * Checked exception thrown by ActionResult getters and Subscriber methods; message may be null.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class NoSuchValueException extends Exception {

	private static final long serialVersionUID = -6439687299805635584L;

	public NoSuchValueException(@Nullable String message) {
		super(message);
	}

}
