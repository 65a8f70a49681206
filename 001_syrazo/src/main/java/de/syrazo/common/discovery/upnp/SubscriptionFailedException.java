/*
 * Checked exception whose message may be null; callers must declare or catch it.
 */
package de.syrazo.common.discovery.upnp;

import javax.annotation.Nullable;

public class SubscriptionFailedException extends Exception {
	private static final long serialVersionUID = -8923164287277506889L;

	public SubscriptionFailedException(@Nullable String message) {
		super(message);
	}
}
