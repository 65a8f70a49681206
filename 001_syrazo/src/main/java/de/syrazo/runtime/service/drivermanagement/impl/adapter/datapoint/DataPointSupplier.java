package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;

import javax.annotation.Nonnull;

/**
 * Interface for objects that provides data points.
 */
@FunctionalInterface
public interface DataPointSupplier {

	/**
	 * Retrieves a data point instance with a given identifier.
	 * 
	 * @param identifier data point identifier
	 * @return data point for the given identifier if one exists
	 * @throws DataPointInstantiationException if the identifier could not be resolved to a data point
	 */
	@Nonnull
	DataPoint getDataPoint(@Nonnull DataPointIdentifier identifier) throws DataPointInstantiationException;

}
