/*
 * Creates data points for device properties, handling the device status property type itself and
 * handing every other type to a delegate factory. Status data points are ValueSubjectDataPoint
 * instances built from the caller's callback and the one value subject given at construction.
 */
package de.syrazo.runtime.service.drivermanagement.device.status;

import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.drivers.framework.util.datapoint.ValueSubject;
import de.syrazo.drivers.framework.util.datapoint.ValueSubjectDataPoint;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointFactoryAdapter;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DeviceStatusDataPointFactory implements DataPointFactoryAdapter {

    /**
     * Shared by every status data point this factory creates; each create call for the status type
     * builds a new data point over this same subject.
     */
    @Nonnull
    private final ValueSubject<String> subject;

    @Nonnull
    private final DataPointFactoryAdapter delegate;

    /**
     * Constructor
     * @param valueSubject Value subject representing the device status
     * @param factoryDelegate A {@link DataPointFactoryAdapter} to use for all non-device status data point types
     */
    public DeviceStatusDataPointFactory(@Nonnull final ValueSubject<String> valueSubject, @Nonnull final DataPointFactoryAdapter factoryDelegate) {
        this.subject = Validate.notNull(valueSubject, "'valueSubject' must not be null");
        this.delegate = Validate.notNull(factoryDelegate, "'factoryDelegate' must not be null");
    }

    @Override
    @Nonnull
    public DataPoint create(@Nonnull final DataPointConfiguration configuration, @Nonnull final String propertyTypeIdentifier, @Nonnull final DataPointValueCallback callback) throws DataPointConfigurationException, DataPointInstantiationException {
        Validate.notNull(configuration, "'configuration' must not be null");
        Validate.notNull(propertyTypeIdentifier, "'propertyTypeIdentifier' must not be null");
        Validate.notNull(callback, "'callback' must not be null");

        // Exact string match against the identifier that DeviceStatusPropertyUtility resolves for
        // the status property; that identifier yields a new ValueSubjectDataPoint, while any other
        // identifier goes to the delegate. The configuration is validated but not consulted on the
        // status branch.
        if ("http://syrazo.de#deviceStatus".equals(propertyTypeIdentifier)) {
            return new ValueSubjectDataPoint(callback, this.subject);
        } else {
            return this.delegate.create(configuration, propertyTypeIdentifier, callback);
        }
    }
}
