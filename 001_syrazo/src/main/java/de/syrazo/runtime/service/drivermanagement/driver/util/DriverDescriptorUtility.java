/*
 * Static helpers that look things up in a driver descriptor. convert maps a model-side data point
 * configuration to the framework's DataPointConfiguration: it resolves the named data point type
 * through getDataPointType and lets that type build the configuration from the raw model
 * configuration. Null arguments are rejected by Validate with NullPointerException, and missing or
 * malformed data is reported as a checked exception naming the offending object.
 */
package de.syrazo.runtime.service.drivermanagement.driver.util;

import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.descriptor.MissingDriverIdentifierException;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.UnknownDataPointTypeException;

import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DriverDescriptorUtility {
    
    private DriverDescriptorUtility() {
        throw new UnsupportedOperationException();
    }

    /**
     * Fails fast on a null type name before searching, so getDataPointType always receives a name.
     */
    @Nonnull
    public static DataPointConfiguration convert(
        @Nonnull final de.syrazo.models.properties.DataPointConfiguration configuration,
        @Nonnull final SYRAZODriverDescriptor driver) throws DataPointConfigurationException {
        Validate.notNull(configuration, "'configuration' must not be null");
        Validate.notNull(driver, "'driver' must not be null");
        
        final String dataPointTypeName = configuration.getDataPointType();
        
        if (dataPointTypeName == null) {
            throw new DataPointConfigurationException(String.format("Null data point type in configuration '%s'", configuration));
        }
        
        final DataPointType dataPointType = getDataPointType(driver, dataPointTypeName);
        
        try {
            
            // Malformed-descriptor errors are rethrown as DataPointConfigurationException carrying
            // the configuration, the type and the original cause, so callers handle a single
            // exception type.
            return dataPointType.createConfiguration(configuration.getConfiguration());
            
        } catch (final MalformedDriverDescriptorException e) {
            throw new DataPointConfigurationException(
                String.format("Failed to convert configuration '%s' because data point type '%s' is malformed: %s",
                    configuration,
                    dataPointType,
                    e.getMessage()),
                e);
        }
    }
    
    /**
     * Linear scan of the descriptor's types by exact, case-sensitive name. When names repeat, the
     * first one in list order wins. An empty list always throws.
     */
    @Nonnull
    public static DataPointType getDataPointType(
        @Nonnull final SYRAZODriverDescriptor driver,
        @Nonnull final String dataPointTypeName) throws UnknownDataPointTypeException {
        Validate.notNull(driver, "'driver' must not be null");
        Validate.notNull(dataPointTypeName, "'dataPointTypeName' must not be null");
        
        final List<DataPointType> dataPointTypes = driver.getDataPointTypes();
        
        for (final DataPointType dataPointType : dataPointTypes) {
            // Calling equals on the requested name means types whose own name is null never match
            // instead of failing.
            if (dataPointTypeName.equals(dataPointType.getName())) {
                return dataPointType;
            }
        }
        
        // The message lists all declared types; for a descriptor with none it shows "[]".
        throw new UnknownDataPointTypeException(String.format(
            "Descriptor of driver '%s' does not define data point type '%s'. Available types are: %s",
            driver.getIdentifier(),
            dataPointTypeName,
            dataPointTypes));
    }
    
    /**
     * Only checks for null here; obtaining the identifier, and any
     * MissingDriverIdentifierException, is left to the exception class's static helper.
     */
    @Nonnull
    public static String getDriverIdentifier(@Nonnull final SYRAZODriverDescriptor driverDescriptor) throws MissingDriverIdentifierException {
        Validate.notNull(driverDescriptor, "'driverDescriptor' must not be null");
        
        return MissingDriverIdentifierException.getIdentifier(driverDescriptor);
    }

}
