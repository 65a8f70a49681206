/*
 * Wraps the two runtime services this controller needs: the bus service, from whose global group
 * the environment model is fetched, and the driver management service, which supplies per-property
 * value histories. Both services are looked up once in the constructor, so construction fails with
 * ServiceAccessNotFoundException if either is absent and later calls never repeat the lookup.
 * getEnvironmentModel turns a missing or mistyped model into a runtime exception with a
 * descriptive message, and the four history getters share one pattern, converting the device
 * identifier string before delegating.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.models.common.Model;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.UnknownDeviceIdentifierException;
import de.syrazo.runtime.service.drivermanagement.UnknownPropertyIdentifierException;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * This class encapsulates the handling of errors that may occur when the runtime is accessed while
 * a model is in a transient state, where required objects are missing.
 */
class RuntimeFacade {
    @Nonnull private final SYRAZOBusServiceAccess syrazoBusServiceAccess;
    @Nonnull private final SYRAZODriverManagementServiceAccess driverManagementServiceAccess;

    public RuntimeFacade(@Nonnull SYRAZORuntime runtime) throws ServiceAccessNotFoundException {
        // The bus lookup runs first; if it throws, the driver management lookup is never
        // attempted.
        this.syrazoBusServiceAccess = runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
        this.driverManagementServiceAccess = runtime.getServiceAccess(SYRAZODriverManagementServiceAccess.class);
    }

    @Nonnull
    public final Environment getEnvironmentModel() throws SYRAZOBusException {
        // Fetches the model from the bus on every call rather than caching it; a
        // SYRAZOBusException from the bus propagates to the caller.
        Model<Object> environmentModel = syrazoBusServiceAccess.getGlobalGroup().getModel(Environment.IDENTIFIER);
        // A missing model entry raises NullPointerException with this message.
        Validate.notNull(environmentModel, "Environment model is missing in the global group.");

        Object environmentModelValue = environmentModel.getValue();

        // instanceof is false for null, so a null value falls to the else branch, where Validate
        // reports it as NullPointerException before its class would be read.
        if (environmentModelValue instanceof Environment) {
            return (Environment) environmentModelValue;
        } else {
            Validate.notNull(environmentModelValue, "Environment model value must not be null");
            // Any other type, for example a plain String value, ends in IllegalStateException
            // naming the identifier and the actual class.
            String message = String.format("Model associated with '%s' is not an instance of Environment: %s",
                    Environment.IDENTIFIER, environmentModelValue.getClass());
            throw new IllegalStateException(message);
        }
    }

    public final @Nonnull TimeSeries<DataEntries.BooleanEntry> getBooleanHistory(
            @Nonnull String deviceIdentifier,
            @Nonnull String propertyIdentifier) throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
        // The string is converted first, so any exception from DeviceIdentifier.create is thrown
        // before the driver management service is asked.
        DeviceIdentifier identifier = DeviceIdentifier.create(deviceIdentifier);
        return driverManagementServiceAccess.getBooleanHistory(identifier, propertyIdentifier);
    }

    public final @Nonnull TimeSeries<DataEntries.IntEntry> getIntHistory(
            @Nonnull String deviceIdentifier,
            @Nonnull String propertyIdentifier) throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
        DeviceIdentifier identifier = DeviceIdentifier.create(deviceIdentifier);
        return driverManagementServiceAccess.getIntHistory(identifier, propertyIdentifier);
    }

    public final @Nonnull TimeSeries<DataEntries.DoubleEntry> getDoubleHistory(
            @Nonnull String deviceIdentifier,
            @Nonnull String propertyIdentifier) throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
        DeviceIdentifier identifier = DeviceIdentifier.create(deviceIdentifier);
        return driverManagementServiceAccess.getDoubleHistory(identifier, propertyIdentifier);
    }

    public final @Nonnull TimeSeries<DataEntries.StringEntry> getStringHistory(
            @Nonnull String deviceIdentifier,
            @Nonnull String propertyIdentifier) throws QueryException, UnknownPropertyIdentifierException, UnknownDeviceIdentifierException {
        DeviceIdentifier identifier = DeviceIdentifier.create(deviceIdentifier);
        return driverManagementServiceAccess.getStringHistory(identifier, propertyIdentifier);
    }

    @Override
    public final String toString() {
        return String.format("%s{syrazoBusServiceAccess=%s, driverManagementServiceAccess=%s}", getClass().getSimpleName(),
                syrazoBusServiceAccess, driverManagementServiceAccess);
    }
}
