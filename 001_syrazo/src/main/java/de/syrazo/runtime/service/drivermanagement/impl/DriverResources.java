package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

/**
 * Wrapper for one or multiple resources which should be disposed when a driver gets deactivated.
 */
public interface DriverResources {

	/**
	 * Registers a certain resource (wrapped in a {@link Disposeable}) as resource of
	 * the driver.
	 *
	 * @param disposeableResource the resource to add, wrapped in a {@link Disposeable}
	 * @throws NullPointerException if disposeableResource is null
	 */
	void add(@Nonnull Disposeable disposeableResource);

	/**
	 * Disposes all resources associated with the driver. This method does nothing when
	 * it has already been invoked.
	 */
	void dispose();

}
