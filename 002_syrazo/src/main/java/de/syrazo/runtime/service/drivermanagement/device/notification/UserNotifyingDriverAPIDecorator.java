package de.syrazo.runtime.service.drivermanagement.device.notification;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.configuration.DriverConfigurationAPI;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.searchmode.SearchModeManagement;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.DataPointConfigurationBuilder;
import de.syrazo.drivers.framework.device.DeviceConfigurationBuilder;
import de.syrazo.drivers.framework.device.PropertyConfigurationBuilder;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Decorator implementation for {@link DriverAPI} that allows to send a {@link DeviceNotification} whenever
 * a device was added through {@link DeviceConfigurationBuilder#addIfAbsent()} or
 * {@link DeviceConfigurationBuilder#forceAdd()}.
 * <p>
 * All other functionality is delegated to the provided implementation of {@link DriverAPI}.
 */
final class UserNotifyingDriverAPIDecorator implements DriverAPI {

    /**
     * Implementation of {@link DeviceConfigurationBuilder} that delegates all calls to it's super implementation except for
     * {@link #addIfAbsent()} and {@link #forceAdd()}. Those methods also notify the user about the additional device when
     * necessary.
     */
    private static final class NotifyAboutNewDevice implements DeviceConfigurationBuilder {

        /**
         * Used implementation to delegate method calls to.
         */
        private final @Nonnull DeviceConfigurationBuilder delegate;

        /**
         * Used device notification sender.
         */
        private final @Nonnull DeviceNotificationSender sender;

        /**
         * Identifier of the device that is configured through this class. Used for notifying the user about
         * it if necessary.
         */
        private final @Nonnull String identifier;

        /**
         * Identifier of the profile that is used to add a new device. Used for notifying the user about
         * it if necessary.
         */
        private final @Nonnull String profileIdentifier;

        /**
         * Create a new builder that delegates most of it's calls to the provided <code>deviceConfigurationBuilder</code>.
         * Informs {@link DeviceNotificationSender} in case a new device was added by <code>deviceConfigurationBuilder</code>.
         * 
         * @param deviceConfigurationBuilder implementation to delegate method calls to
         * @param notificationSender used to inform the user
         * @param deviceIdentifier identifier of the target and adjusted device
         * @param propertyProfileIdentifier identifier of the profile that is used to add a new device
         */
        private NotifyAboutNewDevice(final @Nonnull DeviceConfigurationBuilder deviceConfigurationBuilder,
                final @Nonnull DeviceNotificationSender notificationSender, final @Nonnull String deviceIdentifier,
                final @Nonnull String propertyProfileIdentifier) {

            this.delegate = deviceConfigurationBuilder;
            this.sender = notificationSender;
            this.identifier = deviceIdentifier;
            this.profileIdentifier = propertyProfileIdentifier;
        }

        @Override
        public boolean addIfAbsent() throws DeviceConfigurationException, DataPointConfigurationException {

            // The notification is sent only when the delegate reports that a device was really
            // added, so a device that already existed produces no notification.
            if (!this.delegate.addIfAbsent()) {

                return false;
            }

            // The notification is sent after the delegate has added the device, so the user is
            // never told about a device that failed to be added; an exception from the delegate
            // skips it.
            this.sender.notifyAdded(this.identifier, this.profileIdentifier);

            return true;
        }

        @Override
        public boolean forceAdd() throws DeviceConfigurationException, DataPointConfigurationException {

            // Same rule as for addIfAbsent: nothing is sent when the delegate reports no addition.
            if (!this.delegate.forceAdd()) {

                return false;
            }

            this.sender.notifyAdded(this.identifier, this.profileIdentifier);

            return true;
        }

        /**
         * Like withAttribute, this returns this wrapper, so a caller that chains from here and then
         * calls addIfAbsent or forceAdd still sends the notification.
         */
        @Override
        public @Nonnull DeviceConfigurationBuilder fromManufacturer(final @Nonnull String name) {

            this.delegate.fromManufacturer(name);

            return this;
        }

        @Override
        public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String attributeIdentifier,
                final boolean value) throws DeviceConfigurationException {

            // This returns this wrapper instead of the delegate's result, so chained calls keep
            // the notifying addIfAbsent and forceAdd.
            this.delegate.withAttribute(attributeIdentifier, value);

            return this;
        }

        @Override
        public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String attributeIdentifier,
                final double value) throws DeviceConfigurationException {

            this.delegate.withAttribute(attributeIdentifier, value);

            return this;
        }

        @Override
        public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String attributeIdentifier,
                final int value) throws DeviceConfigurationException {

            this.delegate.withAttribute(attributeIdentifier, value);

            return this;
        }

        @Override
        public @Nonnull DeviceConfigurationBuilder withAttribute(final @Nonnull String attributeIdentifier,
                final @Nonnull String value) throws DeviceConfigurationException {

            this.delegate.withAttribute(attributeIdentifier, value);

            return this;
        }

        /**
         * The returned data point builder comes from the delegate, so chains that continue from it
         * no longer pass through this wrapper.
         */
        @Override
        public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final boolean value)
                throws DataPointConfigurationException {

            return this.delegate.withConfiguration(key, value);
        }

        @Override
        public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final double value)
                throws DataPointConfigurationException {

            return this.delegate.withConfiguration(key, value);
        }

        @Override
        public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key, final int value)
                throws DataPointConfigurationException {

            return this.delegate.withConfiguration(key, value);
        }

        @Override
        public @Nonnull DataPointConfigurationBuilder withConfiguration(final @Nonnull String key,
                final @Nonnull String value) throws DataPointConfigurationException {

            return this.delegate.withConfiguration(key, value);
        }

        /**
         * The property builder comes straight from the delegate and is not wrapped.
         */
        @Override
        public @Nonnull PropertyConfigurationBuilder withDataPoint(final @Nonnull String dataPointType)
                throws DataPointConfigurationException {

            return this.delegate.withDataPoint(dataPointType);
        }

        /**
         * Like fromManufacturer, this returns this wrapper, which keeps the notification behaviour
         * for the rest of the chain.
         */
        @Override
        public @Nonnull DeviceConfigurationBuilder withFriendlyName(final @Nonnull String name) {

            this.delegate.withFriendlyName(name);

            return this;
        }

        @Override
        public @Nonnull DeviceConfigurationBuilder withModelName(final @Nonnull String name) {

            this.delegate.withModelName(name);

            return this;
        }
    }

    /**
     * Used implementation to delegate most method calls to.
     */
    private final @Nonnull DriverAPI delegate;

    /**
     * Used notification sender.
     */
    private final @Nonnull DeviceNotificationSender sender;

    /**
     * Create a new decorator for the target {@link DriverAPI} <code>driverAPI</code>. All method calls are
     * delegated to the target except the ones that relate to {@link UserNotifyingDriverAPIDecorator
     * user notifications}, those are sent to
     * <code>notificationSender</code> as necessary.
     * 
     * @param driverAPI actual implementation to delegate method calls to
     * @param notificationSender used to generate {@link DeviceNotification}s when a new device is added
     */
    UserNotifyingDriverAPIDecorator(final @Nonnull DriverAPI driverAPI,
            final @Nonnull DeviceNotificationSender notificationSender) {

        // Both collaborators are checked here, so the nested builder can rely on them without null
        // checks of its own.
        this.delegate = Validate.notNull(driverAPI, "'driverAPI' must not be null");
        this.sender = Validate.notNull(notificationSender, "'notificationSender' must not be null");
    }

    @Override
    public @Nonnull DeviceConfigurationBuilder configure(final @Nonnull String deviceIdentifier,
            final @Nonnull String profileIdentifier) throws DeviceConfigurationException {

        // Exceptions from the delegate propagate before any wrapper is created, so a failed
        // configure never produces a notifying builder.
        final DeviceConfigurationBuilder delegateBuilder = this.delegate.configure(deviceIdentifier,
                profileIdentifier);

        // The identifiers are captured now, so the later notification names the device and profile
        // that were passed to configure.
        return new NotifyAboutNewDevice(delegateBuilder, this.sender, deviceIdentifier, profileIdentifier);
    }

    @Override
    public @Nonnull DataStreamManagement getDataStreamManagement() {

        return this.delegate.getDataStreamManagement();
    }

    @Override
    public @Nonnull DiscovererRegistry getDiscovererRegistry() {

        return this.delegate.getDiscovererRegistry();
    }

    @Override
    public @Nonnull DriverConfigurationAPI getDriverConfiguration() {

        return this.delegate.getDriverConfiguration();
    }

    @Override
    public @Nonnull DriverNotificationAPI getNotificationSender() {

        return this.delegate.getNotificationSender();
    }

    @Override
    public @Nonnull Scheduler getScheduler() {

        return this.delegate.getScheduler();
    }

    @Override
    public @Nonnull SearchModeManagement getSearchModeManagement() {

        return this.delegate.getSearchModeManagement();
    }
}
