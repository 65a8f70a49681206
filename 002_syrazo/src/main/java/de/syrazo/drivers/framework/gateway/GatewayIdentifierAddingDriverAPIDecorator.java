/*
 * Gives a single gateway a DriverAPI view in which configure wraps the delegate's builder in an
 * attribute-adding decorator for that gateway's identifier. Devices configured through this view
 * are therefore tagged with the gateway, and GatewayIdentifierAttributeUtility can later read that
 * identifier back from them. The other accessors return the delegate's objects unchanged.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

final class GatewayIdentifierAddingDriverAPIDecorator implements DriverAPI {
    private final @Nonnull DriverAPI delegate;
    private final @Nonnull String identifier;

    GatewayIdentifierAddingDriverAPIDecorator(@Nonnull DriverAPI driverAPIDelegate,
                                              @Nonnull String gatewayIdentifier) {
        delegate = Validate.notNull(driverAPIDelegate, "'driverAPIDelegate' must not be null");
        identifier = Validate.notNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder configure(@Nonnull String deviceIdentifier,
                                                         @Nonnull String profileIdentifier)
    throws DeviceConfigurationException {
        // Each call creates a new decorator around the builder the delegate returns for these
        // identifiers. An exception from the delegate propagates before any decorator is built.
        return new GatewayIdentifierAddingDeviceConfigurationBuilderDecorator(
                delegate.configure(deviceIdentifier, profileIdentifier),
                identifier
        );
    }

    @Override
    public @Nonnull DataStreamManagement getDataStreamManagement() {
        // Streams, discovery, configuration, notifications, scheduling and search mode need no
        // gateway tagging, so they are passed through.
        return delegate.getDataStreamManagement();
    }

    @Override
    public @Nonnull DiscovererRegistry getDiscovererRegistry() {
        return delegate.getDiscovererRegistry();
    }

    @Override
    public @Nonnull DriverConfigurationAPI getDriverConfiguration() {
        return delegate.getDriverConfiguration();
    }

    @Override
    public @Nonnull DriverNotificationAPI getNotificationSender() {
        return delegate.getNotificationSender();
    }

    @Override
    public @Nonnull Scheduler getScheduler() {
        return delegate.getScheduler();
    }

    @Override
    public @Nonnull SearchModeManagement getSearchModeManagement() {
        return delegate.getSearchModeManagement();
    }
}
