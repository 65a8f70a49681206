/*
 * Manages the lifecycle of drivers on top of an environment model that also holds each driver's
 * configuration and status. When a driver becomes available, its descriptor is copied into a
 * driver element of the model and its property profiles are merged into the model's profile model.
 * The driver is then wrapped in a chain of decorators and activated. When a driver becomes
 * unavailable, it is deactivated. The Builder collects the resource factories and the time series
 * storage, and the constructor turns them into a Started state that keeps one activation processor
 * per driver identifier. The public callbacks are synchronized and delegate to the current state,
 * which dispose switches to a terminal Disposed state.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.DriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.DriverSearchModeRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DefaultDriverConfigurationRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DefaultDriverSearchModeRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.ImmutableDriverRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.SaveDriverActivationInModel;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.DriverAPIFactoryException;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIFactory;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIMissingException;
import de.syrazo.drivers.framework.util.driverapi.ImmutableDriverAPI;
import de.syrazo.models.common.serialization.NotificationQueue;
import de.syrazo.models.common.serialization.SingleDaemonThreadNotificationQueueFactory;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.device.configuration.EnvironmentDeviceManagement;
import de.syrazo.models.environment.device.status.DeviceStatusPropertyUtility;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.ModelBasedPropertyTypeResolver;
import de.syrazo.models.properties.util.ElementDictionaryUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.runtime.service.drivermanagement.DriverManagementFeatures;
import de.syrazo.runtime.service.drivermanagement.device.RestartingDeviceProxy;
import de.syrazo.runtime.service.drivermanagement.device.configuration.ForceAddInformingDriverDecorator;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.EnvironmentDeviceAdapter;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries.FieldOfEnvironmentElementIdentifierFunction;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.timeseries.TimeSeriesStorageAdapter;
import de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.DeviceDataPointInstantiationChainFactory;
import de.syrazo.runtime.service.drivermanagement.device.environment.datapoint.powerusage.InternalPowerUsageEstimateAddingConsumer;
import de.syrazo.runtime.service.drivermanagement.device.environment.groups.DevicesConfigurationGroupsManager;
import de.syrazo.runtime.service.drivermanagement.device.environment.groups.GroupsManager;
import de.syrazo.runtime.service.drivermanagement.device.notification.DeviceNotificationSender;
import de.syrazo.runtime.service.drivermanagement.device.notification.UserNotifyingDriverDecorator;
import de.syrazo.runtime.service.drivermanagement.device.set.DriverDeviceSetManager;
import de.syrazo.runtime.service.drivermanagement.device.set.environment.EnvironmentDriverDeviceManagerFactory;
import de.syrazo.runtime.service.drivermanagement.driver.activation.DriverActivationAdapter;
import de.syrazo.runtime.service.drivermanagement.driver.activation.async.LimitedTimeDriverActivationDecorator;
import de.syrazo.runtime.service.drivermanagement.driver.logger.DriverLoggerConfigurationDecorator;
import de.syrazo.runtime.service.drivermanagement.driver.util.DataPointConfigurationConverter;
import de.syrazo.runtime.service.drivermanagement.driver.util.DriverDescriptorBasedConverter;
import de.syrazo.runtime.service.drivermanagement.driver.util.InternalDataPointHidingConverterProxy;
import de.syrazo.runtime.service.drivermanagement.impl.DriverExecutorService;
import de.syrazo.runtime.service.drivermanagement.impl.DriverManagement;
import de.syrazo.runtime.service.drivermanagement.impl.DriverResourceFactory;
import de.syrazo.runtime.service.drivermanagement.impl.DriverSchedulerExceptionHandler;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.runtime.service.drivermanagement.util.searchmode.MultipleSearchModeCallbacksDecorator;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionCatchingScheduler;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SetOfDisposeables;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All public entry points and setState synchronize on this instance. As a result, state changes
 * and the Started state's activation processor map are touched only while holding that monitor.
 */
public final class EnvironmentBasedDriverManagement implements DriverManagement {

    /**
     * Used to build a new {@link EnvironmentBasedDriverManagement} instance.
     */
    public static final class Builder {

        /**
         * Passed with the driver identifier to DriverExecutorService for the default scheduler
         * factory. Each driver identifier therefore gets its own executor, created with this
         * thread limit, rather than sharing one pool.
         */
        private static final int MAXIMUM_THREADS_PER_DRIVER = 5;

        /**
         * Turns a factory that was never set into a checked DriverAPIMissingException carrying the
         * simple class name, for example "DataStreamManagement", which then surfaces from build().
         */
        private static <A> @Nonnull DriverResourceFactory<A> notNull(final @Nullable DriverResourceFactory<A> api,
                                                                     final @Nonnull Class<A> type)
            throws DriverAPIMissingException {
            if (api == null) {
                throw new DriverAPIMissingException(type.getSimpleName());
            }
            return api;
        }

        /**
         * Has no default value, so build() fails through getStreamManagementFactory unless a
         * setter supplied this factory. The same applies to the next two factories.
         */
        private @Nullable DriverResourceFactory<DataStreamManagement> streamManagementFactory;

        private @Nullable DriverResourceFactory<DiscovererRegistry> discovererRegistryFactory;

        private @Nullable DriverResourceFactory<DriverNotificationAPI> driverNotificationAPIFactory;

        /**
         * Only the scheduler factory has a default: createScheduler builds a dedicated
         * executor-backed scheduler per driver identifier.
         */
        private @Nonnull DriverResourceFactory<Scheduler> schedulerFactory = this::createScheduler;

        /**
         * Required, but unlike the factories it is checked with Objects.requireNonNull, so a
         * missing storage surfaces as a NullPointerException from build().
         */
        private @Nullable TimeSeriesStorage timeSeriesStorage;

        /**
         * Defaults to a fresh empty environment. setEnvironment replaces the whole instance,
         * including the profile model set up in the constructor.
         */
        private @Nonnull Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();

        /**
         * Optional; when it is absent, drivers are not wrapped in a UserNotifyingDriverDecorator.
         */
        private @Nullable DeviceNotificationSender notificationSender;

        /**
         * Creates a builder for an {@link EnvironmentBasedDriverManagement} instance.
         */
        public Builder() {
            // Only the default environment receives an empty profile model. A model passed through
            // setEnvironment keeps whatever profile model it has, possibly none, which
            // getPropertyType and mergeIntoEnvironmentModel both handle.
            this.environment.setPropertyProfileModel(PropertiesFactory.eINSTANCE.createPropertyProfileModel());
        }

        /**
         * Creates a new {@link EnvironmentBasedDriverManagement} instance using the parameters passed to this builder.
         *
         * @return the newly created {@link EnvironmentBasedDriverManagement} instance
         *
         * @throws DriverAPIMissingException if a required API for driver registration or library initialization was not
         * provided.
         */
        public @Nonnull DriverManagement build() throws DriverAPIMissingException {
            // All checks for required APIs and storage run inside the Started constructor. The
            // builder's environment object is not copied: the new instance mutates and keeps it.
            return new EnvironmentBasedDriverManagement(this);
        }

        /**
         * The returned reference exposes the exception-catching decorator as its value and pairs
         * it with the raw executor-backed scheduler. Disposing the reference therefore reaches the
         * scheduler that owns the driver's executor, while drivers only ever see the wrapper.
         */
        private @Nonnull DisposeableReference<Scheduler> createScheduler(final @Nonnull String driverIdentifier) {
            final ScheduledExecutorServiceScheduler scheduler =
                    new ScheduledExecutorServiceScheduler(
                            DriverExecutorService.createExecutorService(driverIdentifier,
                                                                        MAXIMUM_THREADS_PER_DRIVER));
            return new DisposeableReference<>(
                    new UncaughtExceptionCatchingScheduler(
                            new DriverSchedulerExceptionHandler(driverIdentifier),
                            scheduler
                    ), scheduler);
        }

        /**
         * The get...Factory accessors are called only from the Started constructor, so a missing
         * factory aborts build() rather than failing later per driver.
         */
        private @Nonnull DriverResourceFactory<DiscovererRegistry> getDiscovererRegistryFactory()
            throws DriverAPIMissingException {
            return notNull(discovererRegistryFactory, DiscovererRegistry.class);
        }

        private @Nonnull DriverResourceFactory<DriverNotificationAPI> getDriverNotificationAPIFactory()
            throws DriverAPIMissingException {
            return notNull(driverNotificationAPIFactory, DriverNotificationAPI.class);
        }

        /**
         * Absence is a valid configuration here, so an Optional is returned instead of an
         * exception.
         */
        private @Nonnull Optional<DeviceNotificationSender> getNotificationSender() {
            return Optional.ofNullable(notificationSender);
        }

        private @Nonnull DriverResourceFactory<Scheduler> getSchedulerFactory() throws DriverAPIMissingException {
            return notNull(schedulerFactory, Scheduler.class);
        }

        private @Nonnull DriverResourceFactory<DataStreamManagement> getStreamManagementFactory()
            throws DriverAPIMissingException {
            return notNull(streamManagementFactory, DataStreamManagement.class);
        }

        /**
         * Called first in the Started constructor, so a missing storage fails before the
         * environment is modified.
         */
        private @Nonnull TimeSeriesStorage getTimeSeriesStorage() {
            return Objects.requireNonNull(timeSeriesStorage, "TimeSeriesStorage' not configured");
        }

        /**
         * Sets the {@link DeviceNotificationSender} to use to inform the user about the state of the drivers.
         *
         * @param deviceNotificationSender the sender to use
         */
        public void setDeviceNotificationSender(final @Nonnull DeviceNotificationSender deviceNotificationSender) {
            // Not null-checked, unlike the other setters; a null value just leaves the optional
            // sender unset.
            this.notificationSender = deviceNotificationSender;
        }

        /**
         * Sets the {@link DiscovererRegistry} {@link DriverResourceFactory factories} to use.
         *
         * @param newFactory the new factory
         */
        public void setDiscovererRegistryFactory(final @Nonnull DriverResourceFactory<DiscovererRegistry> newFactory) {
            // Validate.notNull throws a NullPointerException with the given message, so a null
            // factory is rejected at set time rather than at build time.
            this.discovererRegistryFactory = org.apache.commons.lang3.Validate.notNull(newFactory,
                                                                                       "'newFactory' must not be null");
        }

        /**
         * Sets the {@link DriverNotificationAPI} {@link DriverResourceFactory factories} to use.
         *
         * @param newFactory the new factory
         */
        public void setDriverNotificationAPIFactory(final @Nonnull DriverResourceFactory<DriverNotificationAPI> newFactory) {
            this.driverNotificationAPIFactory =
                    org.apache.commons.lang3.Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        /**
         * Replaces the default environment and its preset profile model; the given model is later
         * mutated by the Started state (time series provider, notification queue, driver
         * elements).
         */
        public void setEnvironment(final @Nonnull Environment environmentModel) {
            this.environment =
                    org.apache.commons.lang3.Validate.notNull(environmentModel, "'environmentModel' must not be null");
        }

        /**
         * Sets the {@link Scheduler} {@link DriverResourceFactory factories} to use.
         *
         * @param newFactory the new factory
         */
        public void setSchedulerFactory(final @Nonnull DriverResourceFactory<Scheduler> newFactory) {
            this.schedulerFactory =
                    org.apache.commons.lang3.Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        /**
         * Sets the {@link DataStreamManagement} {@link DriverResourceFactory factories} to use.
         *
         * @param newFactory the new factory
         */
        public void setStreamManagementFactory(final @Nonnull DriverResourceFactory<DataStreamManagement> newFactory) {
            this.streamManagementFactory =
                    org.apache.commons.lang3.Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        /**
         * Sets the {@link TimeSeriesStorage} backing the time series of the environment model's fields.
         *
         * @param storage the storage implementation to use
         */
        public void setTimeSeriesStorage(final @Nonnull TimeSeriesStorage storage) {
            // The storage is wrapped by a TimeSeriesStorageAdapter and installed as the
            // environment's time series provider when build() runs.
            this.timeSeriesStorage = Objects.requireNonNull(storage, "'storage' must not be null");
        }

    }

    // ***** States *****

    private interface State {

        /**
         * Each callback receives the owning management as context so that an implementation can
         * switch the owner's state, as Started.dispose does to move to Disposed.
         */
        void dispose(@Nonnull EnvironmentBasedDriverManagement context);

        void onDriverAvailable(@Nonnull EnvironmentBasedDriverManagement context,
                               @Nonnull Driver driver,
                               @Nonnull SYRAZODriverDescriptor descriptor,
                               @Nonnull Optional<PropertyProfileModel> profileModel);

        void onDriverUnavailable(@Nonnull EnvironmentBasedDriverManagement context,
                                 @Nonnull String driverIdentifier);

    }

    /**
     * Terminal state with a single instance. Every callback only logs, so repeated dispose calls
     * and driver events after disposal change nothing, and no transition leads out of it.
     */
    private enum Disposed implements State {
        // <editor-fold desc="singleton boilerplate">
        INSTANCE;

        // </editor-fold>

        @Override
        public void dispose(final @Nonnull EnvironmentBasedDriverManagement context) {
            LOGGER.warn("Ignoring dispose request, already disposed");
        }

        @Override
        public void onDriverAvailable(@Nonnull EnvironmentBasedDriverManagement context,
                                      final @Nonnull Driver driver,
                                      final @Nonnull SYRAZODriverDescriptor descriptor,
                                      final @Nonnull Optional<PropertyProfileModel> profileModel) {
            // Logged as an error, unlike the repeated dispose above, because a driver event after
            // disposal is dropped without activation.
            LOGGER.error("Ignoring available driver '{}', already disposed", descriptor.getIdentifier());
        }

        @Override
        public void onDriverUnavailable(@Nonnull EnvironmentBasedDriverManagement context,
                                        final @Nonnull String driverIdentifier) {
            LOGGER.error("Ignoring information about unavailable driver '{}', already disposed", driverIdentifier);
        }

        @Override
        public String toString() {
            // Used by setState's debug log to print the transition.
            return this.getClass().getSimpleName();
        }

    }

    /**
     * The active state. It owns the environment, the per-driver activation processors and the
     * group observation, and it is created exactly once by the outer constructor.
     */
    private static final class Started implements State {

        /**
         * Static and shared by all instances; each call to observe yields a separate disposeable
         * bound to one environment.
         */
        private static final GroupsManager<Environment> LABEL_MANAGER = new DevicesConfigurationGroupsManager();

        /**
         * Adds the reference to the caller's resource set before returning its value, so every
         * resource created for a DriverAPI is collected for joint disposal.
         */
        private static @Nonnull <A> A create(final @Nonnull DriverResourceFactory<A> factory,
                                             final @Nonnull Set<Disposeable> resources,
                                             final @Nonnull String driverIdentifier) {
            final DisposeableReference<A> reference = factory.create(driverIdentifier);
            resources.add(reference);
            return reference.getValue();
        }

        private final @Nonnull Environment environment;
        private final @Nonnull DriverResourceFactory<DataStreamManagement> streamManagementFactory;
        private final @Nonnull DriverResourceFactory<DiscovererRegistry> discovererRegistryFactory;
        private final @Nonnull DriverResourceFactory<DriverNotificationAPI> driverNotificationAPIFactory;

        private final @Nonnull DriverResourceFactory<Scheduler> schedulerFactory;
        /**
         * Keyed by driver identifier and holding the outermost, time-limited activation processor.
         * An entry is added on the first restart of an identifier, removed in onDriverUnavailable
         * and cleared on dispose.
         */
        private final @Nonnull Map<String, DriverActivationRequestProcessor> activationProcessors = new HashMap<>();
        /**
         * Used to enhance a {@link Driver driver} with a device notification sender. If a
         * {@link DeviceNotificationSender} is configured, a passed {@link Driver} is wrapped in a
         * {@link UserNotifyingDriverDecorator}, otherwise it is returned unchanged.
         */
        private final @Nonnull UnaryOperator<Driver> deviceNotificationDecorator;

        /**
         * Hands out one observable device set per driver identifier and builds framework devices
         * from model devices through createDevice.
         */
        private final @Nonnull DriverDeviceSetManager driverDeviceManager;

        /**
         * Used to add groups to devices configured in any driver in the environment model.
         */
        private final @Nonnull Disposeable labelManager;

        /**
         * The {@link Consumer} adding the power usage-related data points to each {@link Device} for which a driver
         * device is created.
         */
        private final @Nonnull Consumer<Device> powerUsageEstimateAddingConsumer;

        /**
         * Order matters here. The time series provider and the notification queue are installed on
         * the shared environment first, and the power usage consumer is assigned before the device
         * manager receives this::createDevice, so the consumer is already set should the manager
         * call back.
         */
        private Started(final @Nonnull EnvironmentBasedDriverManagement.Builder builder)
            throws DriverAPIMissingException {
            FieldTimeSeriesProvider timeSeriesProvider =
                    new TimeSeriesStorageAdapter(builder.getTimeSeriesStorage(),
                                                 FieldOfEnvironmentElementIdentifierFunction.INSTANCE);
            // builder.environment and this.environment are the same object, so this call
            // configures the model that this state keeps.
            builder.environment.setTimeSeriesProvider(timeSeriesProvider);

            this.environment = builder.environment;
            // Environment model notifications are dispatched on a single daemon thread created
            // once per management instance.
            final NotificationQueue notificationQueue =
                    SingleDaemonThreadNotificationQueueFactory.NON_MONITORED
                            .create("EnvironmentModelNotifications");
            LOGGER.debug("Initialized notification queue '{}' for environment model", notificationQueue);
            this.environment.setNotificationQueue(notificationQueue);

            // The type resolver is bound to the profile model the environment holds at this
            // moment.
            this.powerUsageEstimateAddingConsumer =
                    new InternalPowerUsageEstimateAddingConsumer(
                            new ModelBasedPropertyTypeResolver(environment.getPropertyProfileModel()));

            this.driverDeviceManager = EnvironmentDriverDeviceManagerFactory.create(builder.environment,
                                                                                    this::createDevice);
            // A missing factory throws here, after the environment has already received the time
            // series provider and notification queue.
            this.streamManagementFactory = builder.getStreamManagementFactory();
            this.discovererRegistryFactory = builder.getDiscovererRegistryFactory();
            this.driverNotificationAPIFactory = builder.getDriverNotificationAPIFactory();
            this.schedulerFactory = builder.getSchedulerFactory();

            final Optional<DeviceNotificationSender> notificationSender = builder.getNotificationSender();
            // Chosen once, so every driver initialized later is decorated the same way, or not at
            // all.
            if (notificationSender.isPresent()) {
                this.deviceNotificationDecorator =
                        driver -> new UserNotifyingDriverDecorator(driver, notificationSender.get());
            } else {
                this.deviceNotificationDecorator = UnaryOperator.identity();
            }

            // Started last; dispose releases it after every driver has been deactivated.
            this.labelManager = LABEL_MANAGER.observe(environment);
        }

        /**
         * Builds a fresh DriverAPI for one driver each time the DriverAPIFactory set up in
         * initialize is invoked. Each resource factory is called with the driver identifier, and
         * every resulting reference plus the search mode decorator goes into one set. That set
         * becomes the disposeable of the returned reference, so disposing it releases all of them
         * together.
         */
        private @Nonnull DisposeableReference<DriverAPI> create(
                final @Nonnull String driverIdentifier,
                final @Nonnull DriverConfigurationRequestProcessor configurationProcessor,
                final @Nonnull DriverSearchModeRequestProcessor searchModeProcessor
        ) throws DriverAPIFactoryException {
            final ImmutableDriverAPI.Builder builder = new ImmutableDriverAPI.Builder();
            final Set<Disposeable> resources = new HashSet<>();

            builder.setDataStreamManagement(create(streamManagementFactory, resources, driverIdentifier));
            builder.setDiscovererRegistry(create(discovererRegistryFactory, resources, driverIdentifier));
            builder.setDriverNotificationAPI(create(driverNotificationAPIFactory, resources, driverIdentifier));
            builder.setScheduler(create(schedulerFactory, resources, driverIdentifier));
            // Scoped to the driver identifier, so device configuration requests from this driver
            // act on its own devices in the environment model; it is not added to the disposed
            // resources.
            builder.setDeviceConfigurationBuilderFactory(
                    new EnvironmentDeviceManagement(this.environment, driverIdentifier));
            builder.setDriverConfigurationAPI(configurationProcessor.getDriverConfigurationAPI());

            // Wraps the search mode management and is registered as a resource, so its callbacks
            // are released together with the rest of the API.
            final MultipleSearchModeCallbacksDecorator searchModeManagement =
                    new MultipleSearchModeCallbacksDecorator(searchModeProcessor.getSearchModeManagement());
            builder.setSearchModeManagement(searchModeManagement);
            resources.add(searchModeManagement);

            try {
                return new DisposeableReference<>(builder.build(), SetOfDisposeables.create(resources));
            } catch (DriverAPIMissingException e) {
                throw new DriverAPIFactoryException(String.format("Failed to build DriverAPI instance due to a " +
                                                                  "missing API: %s", e.getMessage()), e);
            }
        }

        /**
         * Creates a {@link Device device} for the given environment model
         * {@link Device model device}.
         *
         * @param device the environment model device associated with the new
         * {@link Device}
         *
         * @return a {@link Device} instance based on the informations
         * from the given environment model {@code device}
         */
        private @Nonnull de.syrazo.drivers.framework.device.Device createDevice(final @Nonnull Device device) {
            // Called by the device manager for each model device. The device must name a driver
            // whose element already exists, which onDriverAvailable ensures through
            // updateDriverElementInModel, otherwise an IllegalStateException listing the known
            // drivers is thrown.
            final String driverIdentifier = device.getDriverIdentifier();
            if (driverIdentifier == null) {
                throw new IllegalStateException(String.format("null driver identifier defined in device '%s'", device));
            }

            final de.syrazo.drivers.drivermodel.Driver driver =
                    environment.getDriver(driverIdentifier)
                               .orElseThrow(() -> new IllegalStateException(
                                       String.format("No driver with identifier '%s' exists. " +
                                                     "Available drivers: %s",
                                                     driverIdentifier,
                                                     environment.getDrivers())));

            final SYRAZODriverDescriptor driverDescriptor = driver.getDescriptor();
            // Validate.notNull throws a NullPointerException with the formatted message if the
            // driver element carries no descriptor.
            Validate.notNull(driverDescriptor, "descriptor of driver '%s' must not be null", driver);
            DataPointConfigurationConverter configurationConverter =
                    new DriverDescriptorBasedConverter(driverDescriptor);
            // Adds the power usage data points to the model device before the adapter and the
            // instantiation chain are built, so both already see them.
            powerUsageEstimateAddingConsumer.accept(device);
            // The same hiding proxy around the descriptor-based converter is passed to both the
            // adapter and the data point chain factory, so both apply identical conversions.
            configurationConverter = new InternalDataPointHidingConverterProxy(configurationConverter);

            final de.syrazo.drivers.framework.device.Device deviceAdapter;
            try {
                deviceAdapter = new EnvironmentDeviceAdapter(device,
                                                             configurationConverter,
                                                             new DeviceDataPointInstantiationChainFactory(
                                                                     device,
                                                                     configurationConverter));
            } catch (DeviceConfigurationException e) {
                // A configuration error here has no recovery path, so it is rethrown unchecked
                // with the device and original message.
                throw new IllegalStateException(
                        String.format("Unexpectedly failed to initialize Device adapter for Environment's model device" +
                                      " '%s', error: %s", device, e.getMessage()), e
                );
            }

            // Every framework device returned to the device manager is wrapped in a
            // RestartingDeviceProxy.
            return new RestartingDeviceProxy(deviceAdapter);
        }

        /**
         * Used only when the environment has no element for the identifier. EcoreUtil.copy makes a
         * deep copy, so the model owns its own descriptor, and the device status data point type
         * is added to that copy. The install time is set once in epoch milliseconds, and the
         * element is appended to the environment's driver list.
         */
        private @Nonnull de.syrazo.drivers.drivermodel.Driver createDriverElement(
            final @Nonnull SYRAZODriverDescriptor driverDescriptor) {
            // create a driver element in the environment model
            final de.syrazo.drivers.drivermodel.Driver driver = DriverModelFactory.eINSTANCE.createDriver();
            final SYRAZODriverDescriptor descriptorCopy = EcoreUtil.copy(driverDescriptor);
            DeviceStatusPropertyUtility.addDeviceStatusDataPointType(descriptorCopy);
            driver.setDescriptor(descriptorCopy);
            driver.setInstalledAt(System.currentTimeMillis());
            environment.getDrivers().add(driver);
            return driver;
        }

        /**
         * Deactivates every registered driver and logs each failure without stopping the loop, so
         * one failing driver cannot keep the others running. It then empties the map, stops the
         * group observation and switches the context to Disposed.
         */
        @Override
        public void dispose(final @Nonnull EnvironmentBasedDriverManagement context) {
            for (final Map.Entry<String, DriverActivationRequestProcessor> activationProcessorEntry : activationProcessors.entrySet()) {
                try {
                    activationProcessorEntry.getValue().deactivate();
                } catch (DriverActivationException e) {
                    LOGGER.error("Ignoring deactivation failure of driver '{}'", activationProcessorEntry.getKey(), e);
                }
            }
            activationProcessors.clear();
            labelManager.dispose();
            LOGGER.info("Disposed driver management");
            context.setState(Disposed.INSTANCE);
        }

        /**
         * Returns empty both when the environment has no profile model and when the type
         * identifier is unknown.
         */
        private Optional<PropertyType<?, ?>> getPropertyType(final @Nonnull String identifier) {
            final PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
            if (propertyProfileModel == null) {
                return Optional.empty();
            }
            return propertyProfileModel.getPropertyType(identifier);
        }

        /**
         * Runs once per identifier until the driver is reported unavailable. Each decorator wraps
         * the previous one, so the last applied is outermost: logger configuration is innermost,
         * followed by the optional notifier, force-add information, the two device-informing
         * decorators, and the lifecycle callbacks outermost. The returned processor is likewise
         * layered as adapter, then persistence to the model, then the three-second time limit
         * outermost.
         */
        private @Nonnull DriverActivationRequestProcessor initialize(
                final @Nonnull String driverIdentifier,
                @Nonnull Driver driver,
                final @Nonnull de.syrazo.drivers.drivermodel.Driver driverModelElement) {
            LOGGER.trace("Initializing resources for driver '{}'", driverIdentifier);
            // Both processors are bound to the driver's model element: configuration reads its
            // configuration properties and search mode changes are written back through
            // setSearchMode.
            final DriverConfigurationRequestProcessor configurationProcessor =
                    new DefaultDriverConfigurationRequestProcessor(
                            driverModelElement.getConfigurationProperties()
                    );
            final DriverSearchModeRequestProcessor searchModeProcessor =
                    new DefaultDriverSearchModeRequestProcessor(driverModelElement::setSearchMode);

            // decorate the original driver with all the decorators:
            // the logger configuration decorator
            driver = new DriverLoggerConfigurationDecorator(driver);
            // the device error notification sender
            driver = deviceNotificationDecorator.apply(driver);
            // the force-add informing driver decorator
            driver = new ForceAddInformingDriverDecorator(driver);

            // Reuses an existing set for a driver that was initialized before and then reported
            // unavailable. The same set is shared by the device decorators, the lifecycle
            // callbacks and the activation adapter.
            final ObservableElementSet<de.syrazo.drivers.framework.device.Device> driverDeviceSet =
                    driverDeviceManager.getOrCreateDeviceSet(driverIdentifier);

            driver = new InformDriverAboutDevicesConfiguredAfterStart(driverDeviceSet, driver);

            driver = new InformDriverAboutDevicesConfiguredDuringStart(driverDeviceSet, driver);

            // mark the driver's devices as not ready on start and as stopped on stop
            final DriverLifecycleCallbackDecorator.DriverLifecycleCallbackDecoratorBuilder builder =
                    new DriverLifecycleCallbackDecorator.DriverLifecycleCallbackDecoratorBuilder();
            builder.setDelegate(driver);
            // On start every known device of the driver gets the Driver_Not_Ready error status; on
            // stop each gets Driver_Stopped.
            builder.setOnStartCallback(() -> driverDeviceSet.getElements()
                                                            .forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Not_Ready)));
            builder.setOnStoppedCallback(() -> driverDeviceSet.getElements()
                                                              .forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Stopped)));
            driver = builder.build();

            // create activation processor based on (so far)  decorated driver
            final DriverAPIFactory driverAPIFactory =
                    () -> create(driverIdentifier, configurationProcessor, searchModeProcessor);
            DriverActivationRequestProcessor activationProcessor =
                    new DriverActivationAdapter(driver, driverAPIFactory, driverDeviceSet::getElements);

            // save the new driver activation status to the driver model
            activationProcessor = new SaveDriverActivationInModel(activationProcessor, driverModelElement);

            // limit the execution time of the wrapped activation processor
            activationProcessor = new LimitedTimeDriverActivationDecorator(activationProcessor,
                                                                           Executors.newSingleThreadExecutor(),
                                                                           Duration.ofSeconds(3));

            // provide a service for request processing
            final ImmutableDriverRequestProcessor requestProcessor =
                    new ImmutableDriverRequestProcessor(searchModeProcessor, configurationProcessor, activationProcessor);
            // The request processor stored on the model element uses the same outermost activation
            // processor as the map, so requests arriving through the model are also time-limited
            // and persisted.
            driverModelElement.setRequestProcessor(requestProcessor);
            LOGGER.trace("Initialized all resources for driver '{}'", driverIdentifier);
            return activationProcessor;
        }

        /**
         * Creates the environment's profile model if it is missing, then merges the driver's
         * profiles and afterwards its dictionaries. The argument order differs: update takes the
         * environment model first and the driver model second, while updateDictionaries takes the
         * driver model first.
         */
        private void mergeIntoEnvironmentModel(final @Nonnull PropertyProfileModel profileModel,
                                               final @Nonnull String driverIdentifier) {
            PropertyProfileModel syrazoProfileModel = environment.getPropertyProfileModel();
            if (syrazoProfileModel == null) {
                syrazoProfileModel = PropertiesFactory.eINSTANCE.createPropertyProfileModel();
                environment.setPropertyProfileModel(syrazoProfileModel);
            }

            LOGGER.debug("Updating SYRAZO property profile model with profiles defined by driver '{}'",
                         driverIdentifier);
            PropertyProfileModelUpdateUtility.update(syrazoProfileModel, profileModel, false);
            LOGGER.debug("Updating SYRAZO property profile model with dictionaries defined by driver '{}'",
                         driverIdentifier);
            ElementDictionaryUpdateUtility.updateDictionaries(profileModel, syrazoProfileModel);
            LOGGER.debug("Finished updating SYRAZO property profile model with profiles and dictionaries defined by " +
                         "driver '{}'", driverIdentifier);
        }

        /**
         * Sequence: reject a null identifier, create or refresh the driver element, merge the
         * driver's profiles if any, optionally skip auto-start, then restart. The element is
         * updated before any early return, so the model lists the driver even when it is never
         * activated.
         */
        @Override
        public void onDriverAvailable(@Nonnull EnvironmentBasedDriverManagement context,
                                      final @Nonnull Driver driver,
                                      final @Nonnull SYRAZODriverDescriptor descriptor,
                                      final @Nonnull Optional<PropertyProfileModel> profileModel) {
            final String driverIdentifier = descriptor.getIdentifier();
            if (driverIdentifier == null) {
                LOGGER.error("null name in driver descriptor '{}', driver will not be processed", descriptor);
                return;
            }
            LOGGER.trace("Driver '{}' available.", driverIdentifier);

            // update the driver model element
            final de.syrazo.drivers.drivermodel.Driver driverElement =
                    updateDriverElementInModel(driverIdentifier, descriptor);

            // check if the driver provides a PropertyProfileModel
            if (profileModel.isPresent()) {
                // The driver's profiles can only be extended if the environment already defines
                // the device status property type. Without it the method returns before merging or
                // activating.
                final Optional<PropertyType<?, ?>> deviceStatus =
                        getPropertyType("http://syrazo.de#deviceStatus");
                if (!deviceStatus.isPresent()) {
                    LOGGER.error("Failed to resolve device status property type from environment model. Unable to " +
                                 "activate driver '{}'", driverIdentifier);
                    return;
                }

                LOGGER.trace("Driver '{}' provides a property profile model, merging it into Environment model.",
                             driverIdentifier);
                // Mutates the driver-supplied model: each profile lacking the device status type
                // gets it as an optional property type, so the merged profiles all carry it.
                for (final PropertyProfile profile : profileModel.get().getProfiles()) {
                    if (PropertyProfileUtility.getElement("http://syrazo.de#deviceStatus",
                                                          profile.getAllPropertyTypes()) == null) {
                        profile.getOptionalPropertyTypes().add(deviceStatus.get());
                        LOGGER.trace("Added device status property type to driver's property profile '{}'",
                                     profile.getIdentifier());
                    }
                }
                mergeIntoEnvironmentModel(profileModel.get(), driverIdentifier);
                LOGGER.trace("Merged property profile model of driver '{}' into environment model.", driverIdentifier);
            }

            // When this feature flag is active, one specific driver identifier is left inactive.
            // Its element and profiles are already in the model, but no activation processor is
            // created for it.
            if (DriverManagementFeatures.SKIP_ENOCEAN_USB_AUTOSTART.isActive()
                && driverIdentifier.equals("enocean-driver.jar")) {
                LOGGER.info("Skipping auto-start of EnOcean USB driver '{}'", driverIdentifier);
                return;
            }

            restart(driverIdentifier, driver, driverElement);
        }

        /**
         * Removes the map entry before deactivating, so the entry is gone even if deactivation
         * fails and a later availability runs initialize again. The driver element stays in the
         * environment model.
         */
        @Override
        public void onDriverUnavailable(@Nonnull EnvironmentBasedDriverManagement context,
                                        final @Nonnull String driverIdentifier) {
            LOGGER.trace("Driver '{}' no longer available", driverIdentifier);
            final DriverActivationRequestProcessor activationProcessor = activationProcessors.remove(driverIdentifier);
            if (activationProcessor == null) {
                LOGGER.error("No resources available for driver '{}'", driverIdentifier);
            } else {
                try {
                    activationProcessor.deactivate();
                    LOGGER.debug("Deactivated driver '{}' after it was reported unavailable", driverIdentifier);
                } catch (DriverActivationException e) {
                    LOGGER.warn("Failed to deactivate no longer available driver '{}'. " +
                                "Proceeding with resource clean up", driverIdentifier, e);
                }
            }
        }

        /**
         * Handles three cases. With no processor for the identifier, it initializes one from the
         * given driver, stores it and activates it. With an existing processor and an active
         * element, it deactivates and reactivates that processor, whose decorated driver was fixed
         * at initialization, so the driver argument is not used in that branch. With an existing
         * processor and an inactive element, it returns without activating.
         */
        private void restart(final @Nonnull String driverIdentifier,
                             final @Nonnull Driver driver,
                             final @Nonnull de.syrazo.drivers.drivermodel.Driver driverElement) {
            DriverActivationRequestProcessor driverActivator = activationProcessors.get(driverIdentifier);

            if (driverActivator == null) {
                driverActivator = initialize(driverIdentifier, driver, driverElement);
                activationProcessors.put(driverIdentifier, driverActivator);
            } else {
                if (driverElement.isActive()) {
                    LOGGER.debug("Restarting driver '{}'", driverIdentifier);
                } else {
                    LOGGER.debug("Skipping restart of already existing, inactive driver '{}'", driverIdentifier);
                    return;
                }

                try {
                    driverActivator.deactivate();
                    LOGGER.debug("Driver '{}' deactivated", driverIdentifier);
                } catch (DriverActivationException e) {
                    // A failed deactivation does not block the restart; activation is still
                    // attempted.
                    LOGGER.warn("Failed to deactivate driver '{}' in a restart attempt. " +
                                "Attempting activation anyway.", driverIdentifier, e);
                }
            }

            try {
                driverActivator.activate();
                LOGGER.debug("Driver '{}' activated", driverIdentifier);
            } catch (DriverActivationException e) {
                // An activation failure is only logged, and the processor stays in the map so a
                // later availability restarts it.
                LOGGER.error("Failed to activate driver '{}' due to an unexpected activation error: {}",
                             driverIdentifier,
                             e.getMessage(),
                             e);
            }
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        /**
         * For an existing element, the descriptor is replaced by a fresh copy on every call while
         * the element itself, including its install time, is kept.
         */
        private @Nonnull de.syrazo.drivers.drivermodel.Driver updateDriverElementInModel(
                final @Nonnull String driverIdentifier,
                final @Nonnull SYRAZODriverDescriptor descriptor
        ) {
            final Optional<de.syrazo.drivers.drivermodel.Driver> driverElementOption =
                    environment.getDriver(driverIdentifier);
            if (!driverElementOption.isPresent()) {
                return createDriverElement(descriptor);
            }

            final de.syrazo.drivers.drivermodel.Driver driverElement = driverElementOption.get();
            final SYRAZODriverDescriptor descriptorCopy = EcoreUtil.copy(descriptor);
            // The device status data point type is added to the copy only, so the caller's
            // descriptor stays unmodified. Newly created elements in createDriverElement get the
            // same addition.
            DeviceStatusPropertyUtility.addDeviceStatusDataPointType(descriptorCopy);
            driverElement.setDescriptor(descriptorCopy);
            return driverElement;
        }

    }

    // ***** Field variables *****

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(EnvironmentBasedDriverManagement.class);

    /**
     * Starts as Started in the constructor and moves only to Disposed, through Started.dispose.
     */
    private @Nonnull State state;

    // ***** Constructors *****

    /**
     * Creates a new {@link EnvironmentBasedDriverManagement} instance.
     *
     * @throws DriverAPIMissingException if the builder does not provide a required API.
     */
    private EnvironmentBasedDriverManagement(final @Nonnull Builder builder) throws DriverAPIMissingException {
        // A DriverAPIMissingException from the Started constructor leaves no instance behind and
        // propagates to Builder.build().
        this.state = new Started(builder);
    }

    // ***** Methods *****

    @Override
    public synchronized void dispose() {
        // The lock is held for the whole state operation, including deactivating every driver.
        state.dispose(this);
    }

    @Override
    public synchronized void onDriverAvailable(final @Nonnull Driver driver,
                                               final @Nonnull SYRAZODriverDescriptor descriptor,
                                               final @Nonnull Optional<PropertyProfileModel> profileModel) {
        // Validate.notNull throws a NullPointerException, so invalid arguments are rejected in
        // every state before delegation.
        Validate.notNull(driver, "'driver' must not be null");
        Validate.notNull(descriptor, "'descriptor' must not be null");
        Validate.notNull(profileModel, "'profileModel' must not be null");

        state.onDriverAvailable(this, driver, descriptor, profileModel);
    }

    @Override
    public synchronized void onDriverUnavailable(final @Nonnull String driverIdentifier) {
        Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");
        state.onDriverUnavailable(this, driverIdentifier);
    }

    /**
     * Called from Started.dispose while dispose already holds this monitor; Java monitors are
     * reentrant, so the nested synchronized call does not block.
     */
    private synchronized void setState(final @Nonnull State newState) {
        LOGGER.debug("Changing state: '{}' -> '{}'", this.state, newState);
        this.state = newState;
    }

}
