/*
 * Handles the adding side of device management by turning an add request into a device
 * configuration on the framework's DriverAPI. addDevice obtains a builder for the device and
 * profile identifiers and copies up to three known metadata entries onto it. It then lets the
 * converter encode the property configurations through the data point configuration provider, and
 * finally force-adds the device. Each checked configuration exception along the way is logged and
 * rethrown as an IllegalStateException with the original as cause. Removal, observers and device
 * tracking come from DeviceRemovalManagement, and profile identifiers are read from the property
 * profile model.
 */
package de.syrazo.runtime.service.drivermanagement.impl.adapter;

import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.models.properties.ElementWithNamespace;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.DataPointConfigurationProvider;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.datapoint.SYRAZODriverDataPointConfigurationConverter;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converter of configure device calls from {@link de.syrazo.drivers.api.SYRAZODeviceManagement} into {@link de.syrazo.drivers.framework.DriverAPI}
 */
final class DeviceManagementAdapter extends DeviceRemovalManagement {


    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceManagementAdapter.class);
    @Nonnull
    private final DriverAPI driverAPI;
    @Nonnull
    private final DataPointConfigurationProvider provider;
    @Nonnull
    private final PropertyProfileModel profileModel;


    /**
     * All three collaborators are required. Validate.notNull throws NullPointerException for null
     * and otherwise returns its argument, so each field is checked and assigned in one step.
     */
    DeviceManagementAdapter(@Nonnull final DriverAPI driverAPIAdaptee, @Nonnull final DataPointConfigurationProvider dataPointConfigurationProvider,
                            @Nonnull final PropertyProfileModel propertyProfileModel) {
        driverAPI = Validate.notNull(driverAPIAdaptee, "'driverAPIAdaptee' must not be null");
        provider = Validate.notNull(dataPointConfigurationProvider, "'dataPointConfigurationProvider' must not be null");
        profileModel = Validate.notNull(propertyProfileModel, "'propertyProfileModel' must not be null");
    }

    /**
     * Only the keys FriendlyName, ModelName and Manufacturer are read; other keys are ignored,
     * absent keys leave the builder unchanged, and a null map returns it untouched. Example:
     * {FriendlyName=Pump 1, Color=red} sets only the friendly name. The same builder is returned
     * for chaining.
     */
    @Nonnull
    private static DeviceConfigurationBuilder configureMetadata(@Nonnull final DeviceConfigurationBuilder configurationBuilder,
                                                                @Nullable final Map<String, String> metadata) {
        if (metadata == null) {
            return configurationBuilder;
        }

        String value = metadata.get("FriendlyName");

        if (value != null) {
            configurationBuilder.withFriendlyName(value);
        }
        value = metadata.get("ModelName");
        if (value != null) {
            configurationBuilder.withModelName(value);
        }
        value = metadata.get("Manufacturer");
        if (value != null) {
            configurationBuilder.fromManufacturer(value);
        }

        return configurationBuilder;
    }

    @Override
    public void addDevice(final String deviceIdentifier, final String profileIdentifier, final Map<String, String> metadata,
                                                          final SYRAZODeviceManagement.PropertyConfiguration... propertyConfigurations) {
        Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");
        Validate.notNull(profileIdentifier, "'profileIdentifier' must not be null");
        // metadata alone may be null; configureMetadata skips it in that case.
        Validate.notNull(propertyConfigurations, "'propertyConfigurations' must not be null");
        final DeviceConfigurationBuilder deviceConfigurationBuilder;

        try {
            deviceConfigurationBuilder = driverAPI.configure(deviceIdentifier, profileIdentifier);
        } catch (final DeviceConfigurationException e) {
            final String message = String.format("Unexpectedly failed to initialize device configuration for device identifier '%s' "
                                                    + "and profile identifier '%s' due to error: %s",
                                                 deviceIdentifier, profileIdentifier, e.getMessage());

            LOGGER.error(message, e);
            // Rethrowing unchecked ends the add here, so no metadata or property configuration is
            // applied and nothing is added.
            throw new IllegalStateException(message, e);
        }

        configureMetadata(deviceConfigurationBuilder, metadata);

        try {
            // Property configurations are encoded into the same builder before forceAdd, so they
            // become part of the device when it is added.
            SYRAZODriverDataPointConfigurationConverter.encodePropertyConfiguration(deviceConfigurationBuilder, provider, propertyConfigurations);
        } catch (final DeviceConfigurationException e) {
            final String message = String.format("Failed to encode property configurations into configuration of data point adapter, error: %s",
                                                 e.getMessage());

            LOGGER.error(message, e);
            throw new IllegalStateException(message, e);
        }

        try {
            // true is logged as a new device and false as an overwritten one; either way the call
            // completes without error.
            if (deviceConfigurationBuilder.forceAdd()) {
                LOGGER.debug("Added device '{}' with profile '{}'", deviceIdentifier, profileIdentifier);
            } else {
                LOGGER.debug("Overwritten device '{}' with profile '{}'", deviceIdentifier, profileIdentifier);
            }
        } catch (final DataPointConfigurationException e) {
            final String message = String.format("Failed to add device due to unexpected data point configuration error: %s", e.getMessage());

            LOGGER.error(message, e);
            throw new IllegalStateException(message, e);
        } catch (final DeviceConfigurationException e) {
            final String message = String.format("Failed to add device due to unexpected device configuration error: %s", e.getMessage());

            LOGGER.error(message, e);
            throw new IllegalStateException(message, e);
        }
    }

    @Override
    public Set<String> getPropertyProfileIdentifiers() {
        // Collecting into a set collapses profiles that share an identifier; a new set is built on
        // every call.
        return profileModel.getProfiles().stream().map(ElementWithNamespace::getIdentifier).collect(Collectors.toSet());
    }

}
