/*
 * Checked exception thrown by Service.findAction; its message may be null.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class NoSuchActionException extends Exception {

	private static final long serialVersionUID = 4388448730483315333L;

	public NoSuchActionException(@Nullable String message) {
		super(message);
	}

}
