/*
 * Checked exception thrown by Subscriber's subscribeFor methods; its message may be null.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class NotEventedException extends Exception {

	private static final long serialVersionUID = -8627697102222237589L;

	public NotEventedException(@Nullable String message) {
		super(message);
	}
	
}
