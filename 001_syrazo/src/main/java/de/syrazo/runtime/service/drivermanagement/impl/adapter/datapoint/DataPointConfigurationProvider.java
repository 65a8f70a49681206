package de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint;

import de.syrazo.drivers.api.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import javax.annotation.Nonnull;

/**
 * Interface that defines a provider for data point configurations.
 */
@FunctionalInterface
public interface DataPointConfigurationProvider {

	/**
	 * Retrieves the configuration for a given data point type.
	 * 
	 * @param typeName type name of the data point
	 * @return data point configuration for the given type name
	 * @throws DataPointConfigurationException if no configuration can be provided for the given type name
	 */
	@Nonnull
	DataPointConfiguration getConfiguration(@Nonnull String typeName) throws DataPointConfigurationException;

}
