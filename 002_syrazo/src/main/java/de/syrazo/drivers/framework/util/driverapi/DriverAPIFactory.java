package de.syrazo.drivers.framework.util.driverapi;

import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.exception.DriverAPIFactoryException;
import de.syrazo.utilities.disposeable.DisposeableReference;

import javax.annotation.Nonnull;

/**
 * Creates the driver API for each start of a driver. Disposing the returned reference releases the
 * resources the API was built from.
 */
@FunctionalInterface
public interface DriverAPIFactory {

	/**
	 * Each call builds a new API. Dispose the reference when that run of the driver ends, to
	 * release its resources.
	 */
	@Nonnull
	DisposeableReference<DriverAPI> create() throws DriverAPIFactoryException;

}
