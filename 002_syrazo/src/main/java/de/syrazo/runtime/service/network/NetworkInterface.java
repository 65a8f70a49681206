package de.syrazo.runtime.service.network;

import javax.annotation.Nonnull;

/**
 * The {@link NetworkInterface} allows to activate, deactivate and query its state, and
 * provides a name to identify it between multiple {@link NetworkInterface}s.
 */
public interface NetworkInterface {

	/**
	 * Get the system-dependent name of this {@link NetworkInterface},
	 * which uniquely identifies this {@link NetworkInterface}.
	 */
	@Nonnull
	String getName();
	
	/**
	 * Determines if this {@link NetworkInterface} is currently active.
	 * @return True if this wireless {@link NetworkInterface} is currently active.
	 */
	boolean isActive();
	
	/**
	 * Activates this {@link NetworkInterface}.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays activated
	 * and will eventually fire a callback.
	 */
	void activate();
	
	/**
	 * Deactivates this {@link NetworkInterface}.
	 * When the procedure is started but not completed within a certain amount of time,
	 * the implementation may decide to return as long as it stays deactivated
	 * and will eventually fire a callback.
	 */
	void deactivate();
	
}
