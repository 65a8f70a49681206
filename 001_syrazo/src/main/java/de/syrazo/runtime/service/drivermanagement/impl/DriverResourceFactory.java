package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.utilities.disposeable.DisposeableReference;

import javax.annotation.Nonnull;

/**
 * A driver resource factory will create a resource for a specific driver.
 */
@FunctionalInterface
public interface DriverResourceFactory<A> {

	/**
	 * Creates a new resource for the driver specified by a given identifier.
	 * @param driverIdentifier the identifier of the driver to create the resource for
	 * @return the resource represented by a reference on it, wrapped in a disposeable
	 */
	@Nonnull
	DisposeableReference<A> create(@Nonnull final String driverIdentifier);

}
