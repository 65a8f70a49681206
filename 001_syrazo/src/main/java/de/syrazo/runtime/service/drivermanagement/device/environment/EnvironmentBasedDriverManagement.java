/*
 * Manages drivers against an Environment model. A Builder collects per-driver resource factories
 * and an optional notification sender, and construction puts the manager into a Started state. The
 * public methods are synchronized and forward to the current State object. Started records each
 * available driver in the model, merges its property profiles, wraps it in decorators and
 * activates it. Started keeps one activation processor per driver identifier, and a repeated
 * availability report reuses that processor to restart the driver. dispose deactivates every known
 * driver, releases the group observation and switches to Disposed, after which events are only
 * logged.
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
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.DriverAPIFactoryException;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIFactory;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIMissingException;
import de.syrazo.drivers.framework.util.driverapi.ImmutableDriverAPI;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.ElementDictionaryUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.runtime.service.drivermanagement.device.environment.adapter.EnvironmentDeviceAdapter;
import de.syrazo.runtime.service.drivermanagement.device.environment.groups.DevicesConfigurationGroupsManager;
import de.syrazo.runtime.service.drivermanagement.device.environment.groups.GroupsManager;
import de.syrazo.runtime.service.drivermanagement.device.notification.DeviceNotificationSender;
import de.syrazo.runtime.service.drivermanagement.device.notification.UserNotifyingDriverDecorator;
import de.syrazo.runtime.service.drivermanagement.device.set.DriverDeviceSetManager;
import de.syrazo.runtime.service.drivermanagement.device.set.environment.EnvironmentDriverDeviceManagerFactory;
import de.syrazo.runtime.service.drivermanagement.device.status.DeviceStatusPropertyUtility;
import de.syrazo.runtime.service.drivermanagement.driver.activation.DriverActivationAdapter;
import de.syrazo.runtime.service.drivermanagement.impl.DriverExecutorService;
import de.syrazo.runtime.service.drivermanagement.impl.DriverManagement;
import de.syrazo.runtime.service.drivermanagement.impl.DriverResourceFactory;
import de.syrazo.runtime.service.drivermanagement.impl.DriverSchedulerExceptionHandler;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.concurrency.scheduler.UncaughtExceptionCatchingScheduler;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.UnaryOperator;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances exist only through Builder.build, because the constructor is private; all real
 * behaviour sits in the State implementations.
 */
public final class EnvironmentBasedDriverManagement implements DriverManagement {

    /**
     * Stream, discoverer registry and notification API factories have no default and must be set
     * before build, or build throws DriverAPIMissingException. The scheduler factory defaults to
     * createScheduler, and the environment defaults to a fresh Environment.
     */
    public static final class Builder {

        /**
         * Passed to DriverExecutorService in createScheduler, so each driver gets its own pool
         * capped at this many threads rather than sharing one.
         */
        private static final int MAXIMUM_THREADS_PER_DRIVER = 5;

        @Nullable
        private DriverResourceFactory<DataStreamManagement> streamManagementFactory;

        @Nullable
        private DriverResourceFactory<DiscovererRegistry> discovererRegistryFactory;

        @Nullable
        private DriverResourceFactory<DriverNotificationAPI> driverNotificationAPIFactory;

        /**
         * Field initializers run before the constructor body, so the method reference is in place
         * even if setSchedulerFactory is never called.
         */
        @Nonnull
        private DriverResourceFactory<Scheduler> schedulerFactory = this::createScheduler;

        @Nonnull
        private Environment environment = EnvironmentFactory.eINSTANCE.createEnvironment();

        @Nullable
        private DeviceNotificationSender notificationSender;

        /**
         * Gives the default environment an empty property profile model, so that getPropertyType
         * can look types up instead of returning empty. An environment passed to setEnvironment
         * keeps whatever profile model it has, possibly none.
         */
        public Builder() {
            this.environment.setPropertyProfileModel(PropertiesFactory.eINSTANCE.createPropertyProfileModel());
        }

        /**
         * Turns an unset factory into the checked exception, whose message is the simple type
         * name, for example "DataStreamManagement" when setStreamManagementFactory was never
         * called.
         */
        @Nonnull
        private static <A> DriverResourceFactory<A> notNull(@Nullable final DriverResourceFactory<A> api, @Nonnull final Class<A> type) throws DriverAPIMissingException {
            if(api == null) {
                throw new DriverAPIMissingException(type.getSimpleName());
            }

            return api;
        }

        @Nonnull
        public DriverManagement build() throws DriverAPIMissingException {
            // The factory getters run inside the Started constructor, so a missing factory
            // surfaces here and not later at driver activation. The new instance holds the
            // builder's environment object itself, so setEnvironment calls made after build do not
            // affect it.
            return new EnvironmentBasedDriverManagement(this);
        }

        /**
         * Unlike the other setters this has no null check; passing null simply leaves drivers
         * without the notifying decorator, because getNotificationSender wraps the field with
         * Optional.ofNullable.
         */
        public void setDeviceNotificationSender(@Nonnull final DeviceNotificationSender deviceNotificationSender) {
            this.notificationSender = deviceNotificationSender;
        }

        public void setDiscovererRegistryFactory(@Nonnull final DriverResourceFactory<DiscovererRegistry> newFactory) {
            this.discovererRegistryFactory = Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        public void setDriverNotificationAPIFactory(@Nonnull final DriverResourceFactory<DriverNotificationAPI> newFactory) {
            this.driverNotificationAPIFactory = Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        public void setEnvironment(@Nonnull final Environment environmentModel) {
            this.environment = Validate.notNull(environmentModel, "'environmentModel' must not be null");
        }

        public void setSchedulerFactory(@Nonnull final DriverResourceFactory<Scheduler> newFactory) {
            this.schedulerFactory = Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        public void setStreamManagementFactory(@Nonnull final DriverResourceFactory<DataStreamManagement> newFactory) {
            this.streamManagementFactory = Validate.notNull(newFactory, "'newFactory' must not be null");
        }

        /**
         * Builds a per-driver executor-backed scheduler. The reference exposes a wrapper that
         * sends uncaught task exceptions to a handler tagged with the driver identifier, and it
         * also carries the raw scheduler as its second argument.
         */
        @Nonnull
        private DisposeableReference<Scheduler> createScheduler(@Nonnull final String driverIdentifier) {
            final ScheduledExecutorServiceScheduler scheduler = new ScheduledExecutorServiceScheduler(DriverExecutorService.createExecutorService(driverIdentifier, Builder.MAXIMUM_THREADS_PER_DRIVER));
            return new DisposeableReference<>(new UncaughtExceptionCatchingScheduler(new DriverSchedulerExceptionHandler(driverIdentifier), scheduler), scheduler);
        }

        @Nonnull
        private DriverResourceFactory<DiscovererRegistry> getDiscovererRegistryFactory() throws DriverAPIMissingException {
            return notNull(this.discovererRegistryFactory, DiscovererRegistry.class);
        }

        @Nonnull
        private DriverResourceFactory<DriverNotificationAPI> getDriverNotificationAPIFactory() throws DriverAPIMissingException {
            return notNull(this.driverNotificationAPIFactory, DriverNotificationAPI.class);
        }

        /**
         * The sender is optional, so this returns an Optional instead of throwing like the factory
         * getters.
         */
        @Nonnull
        private Optional<DeviceNotificationSender> getNotificationSender() {
            return Optional.ofNullable(this.notificationSender);
        }

        @Nonnull
        private DriverResourceFactory<Scheduler> getSchedulerFactory() throws DriverAPIMissingException {
            // The field has a default and its setter rejects null, so in practice this check does
            // not throw.
            return notNull(this.schedulerFactory, Scheduler.class);
        }

        @Nonnull
        private DriverResourceFactory<DataStreamManagement> getStreamManagementFactory() throws DriverAPIMissingException {
            return notNull(this.streamManagementFactory, DataStreamManagement.class);
        }

    }

    /**
     * Terminal state holding no data, so one shared instance serves all managers. Dispose requests
     * are logged at warn level and driver events at error level, with no other effect.
     */
    private static final class Disposed implements State {

        @Nonnull
        private static final State INSTANCE = new Disposed();

        @Override
        public void dispose(@Nonnull final EnvironmentBasedDriverManagement context) {
            EnvironmentBasedDriverManagement.LOGGER.warn("Ignoring dispose request, already disposed");
        }

        @Override
        public void onDriverAvailable(@Nonnull final EnvironmentBasedDriverManagement context, @Nonnull final Driver driver, @Nonnull final SYRAZODriverDescriptor descriptor, @Nonnull final Optional<PropertyProfileModel> profileModel) {
            EnvironmentBasedDriverManagement.LOGGER.error("Ignoring available driver '{}', already disposed", descriptor.getIdentifier());
        }

        @Override
        public void onDriverUnavailable(@Nonnull final EnvironmentBasedDriverManagement context, @Nonnull final String driverIdentifier) {
            EnvironmentBasedDriverManagement.LOGGER.error("Ignoring information about unavailable driver '{}', already disposed", driverIdentifier);
        }

    }

    /**
     * Holds the environment and factories taken from the builder, plus the per-driver activation
     * processors. It has no locking of its own and relies on the synchronized methods of the outer
     * class for exclusive access.
     */
    private static final class Started implements State {

        @Nonnull
        private final Environment environment;

        @Nonnull
        private final DriverResourceFactory<DataStreamManagement> streamManagementFactory;

        @Nonnull
        private final DriverResourceFactory<DiscovererRegistry> discovererRegistryFactory;

        @Nonnull
        private final DriverResourceFactory<DriverNotificationAPI> driverNotificationAPIFactory;

        @Nonnull
        private final DriverResourceFactory<Scheduler> schedulerFactory;

        /**
         * The key is the descriptor identifier and the value is the outermost processor built by
         * initialize. Entries are added on the first availability report, removed on
         * unavailability and cleared on dispose.
         */
        @Nonnull
        private final Map<String, DriverActivationRequestProcessor> activationProcessors = new HashMap<>();

        /**
         * Either wraps each driver in a UserNotifyingDriverDecorator or returns it unchanged,
         * chosen once at construction.
         */
        @Nonnull
        private final UnaryOperator<Driver> deviceNotificationDecorator;

        /**
         * Provides the per-driver device sets built from the environment's devices through
         * createDevice.
         */
        @Nonnull
        private final DriverDeviceSetManager driverDeviceManager;

        /**
         * Static and shared by all instances; each Started registers its own observation of its
         * environment.
         */
        private static final GroupsManager<Environment> LABEL_MANAGER = new DevicesConfigurationGroupsManager();

        /**
         * Handle returned by observe; dispose releases it so the groups manager stops watching
         * this environment.
         */
        private final Disposeable labelManager;

        /**
         * The group observation is registered last, so a missing factory throws before the
         * environment is observed.
         */
        private Started(@Nonnull final Builder builder) throws DriverAPIMissingException {
            this.driverDeviceManager = EnvironmentDriverDeviceManagerFactory.create(builder.environment, Started::createDevice);
            this.environment = builder.environment;
            this.streamManagementFactory = builder.getStreamManagementFactory();
            this.discovererRegistryFactory = builder.getDiscovererRegistryFactory();
            this.driverNotificationAPIFactory = builder.getDriverNotificationAPIFactory();
            this.schedulerFactory = builder.getSchedulerFactory();
            final Optional<DeviceNotificationSender> notificationSender = builder.getNotificationSender();
            if(notificationSender.isPresent()) {
                // Each call to apply creates a new decorator around the given driver, all using
                // the same sender.
                this.deviceNotificationDecorator = driver -> new UserNotifyingDriverDecorator(driver, notificationSender.get());
            } else {
                this.deviceNotificationDecorator = UnaryOperator.identity();
            }
            this.labelManager = Started.LABEL_MANAGER.observe(this.environment);
        }

        /**
         * Adds the reference to the caller's resource set before returning its value, so every
         * resource created for a driver is collected in one place.
         */
        @Nonnull
        private static <A> A create(@Nonnull final DriverResourceFactory<A> factory, @Nonnull final Set<Disposeable> resources, @Nonnull final String driverIdentifier) {
            final DisposeableReference<A> reference = factory.create(driverIdentifier);
            resources.add(reference);

            return reference.getValue();
        }

        /**
         * Used as a method reference by the device manager factory, so the checked configuration
         * exception is rethrown unchecked, with the model device and cause in the message.
         */
        private static Device createDevice(@Nonnull final de.syrazo.models.environment.Device environmentDevice) {
            try {
                return new EnvironmentDeviceAdapter(environmentDevice);
            } catch(final DeviceConfigurationException e) {
                throw new IllegalStateException(String.format("Unexpectedly failed to initialize Device adapter for Environment's model device '%s', error: %s",
                                                              environmentDevice, e.getMessage()), e);
            }
        }

        /**
         * A failed deactivation is logged and the loop continues, so one faulty driver cannot keep
         * the others running. HashMap iteration gives no defined order of deactivation.
         */
        @Override
        public void dispose(@Nonnull final EnvironmentBasedDriverManagement context) {
            for(final Map.Entry<String, DriverActivationRequestProcessor> activationProcessorEntry : this.activationProcessors.entrySet()) {
                try {
                    activationProcessorEntry.getValue().deactivate();
                } catch(final DriverActivationException e) {
                    EnvironmentBasedDriverManagement.LOGGER.error("Ignoring deactivation failure of driver '{}'", activationProcessorEntry.getKey(), e);
                }
            }
            this.activationProcessors.clear();
            this.labelManager.dispose();
            EnvironmentBasedDriverManagement.LOGGER.info("Disposed driver management");
            // From here on every public call reaches Disposed and is ignored; setState re-enters
            // the monitor already held by dispose.
            context.setState(Disposed.INSTANCE);
        }

        /**
         * Updates or creates the driver element, merges the driver's profile model if one is
         * given, and then activates or restarts the driver.
         */
        @Override
        public void onDriverAvailable(@Nonnull final EnvironmentBasedDriverManagement context, @Nonnull final Driver driver, @Nonnull final SYRAZODriverDescriptor descriptor, @Nonnull final Optional<PropertyProfileModel> profileModel) {
            final String driverIdentifier = descriptor.getIdentifier();
            // Without an identifier the driver can be neither keyed nor found in the model, so
            // nothing is recorded or activated.
            if(driverIdentifier == null) {
                EnvironmentBasedDriverManagement.LOGGER.error("null name in driver descriptor '{}', driver will not be processed", descriptor);
                return;
            }
            EnvironmentBasedDriverManagement.LOGGER.trace("Driver '{}' available.", driverIdentifier);

            final de.syrazo.drivers.drivermodel.Driver driverElement = updateDriverElementInModel(driverIdentifier, descriptor);

            if(profileModel.isPresent()) {
                // The device status type must already exist in the environment's profile model. If
                // it is missing, the driver is not activated, although its element was already
                // updated above.
                final Optional<PropertyType<?>> deviceStatus = getPropertyType("http://syrazo.de#deviceStatus");
                if(!deviceStatus.isPresent()) {
                    EnvironmentBasedDriverManagement.LOGGER.error("Failed to resolve device status property type from environment model. Unable to activate driver '{}'", driverIdentifier);
                    return;
                }
                EnvironmentBasedDriverManagement.LOGGER.trace("Driver '{}' provides a property profile model, merging it into Environment model.", driverIdentifier);
                for(final PropertyProfile profile : profileModel.get().getProfiles()) {
                    // Profiles that lack the status property get it as optional. The driver's own
                    // profile objects are changed in place before they are merged.
                    if(PropertyProfileUtility.getElement("http://syrazo.de#deviceStatus", profile.getAllPropertyTypes()) == null) {
                        profile.getOptionalPropertyTypes().add(deviceStatus.get());
                        EnvironmentBasedDriverManagement.LOGGER.trace("Added device status property type to driver's property profile '{}'", profile.getIdentifier());
                    }
                }
                mergeIntoEnvironmentModel(profileModel.get(), driverIdentifier);
                EnvironmentBasedDriverManagement.LOGGER.trace("Merged property profile model of driver '{}' into environment model.", driverIdentifier);
            }
            // Runs whether or not a profile model was supplied.
            restart(driverIdentifier, driver, driverElement);
        }

        @Override
        public void onDriverUnavailable(@Nonnull final EnvironmentBasedDriverManagement context, @Nonnull final String driverIdentifier) {
            EnvironmentBasedDriverManagement.LOGGER.trace("Driver '{}' no longer available", driverIdentifier);
            // The entry is removed before deactivating, so even when deactivation fails a later
            // availability report builds fresh resources through initialize. The driver element
            // stays in the model.
            final DriverActivationRequestProcessor activationProcessor = this.activationProcessors.remove(driverIdentifier);
            if(activationProcessor == null) {
                EnvironmentBasedDriverManagement.LOGGER.error("No resources available for driver '{}'", driverIdentifier);
            } else {
                try {
                    activationProcessor.deactivate();
                    EnvironmentBasedDriverManagement.LOGGER.debug("Deactivated driver '{}' after it was reported unavailable", driverIdentifier);
                } catch(final DriverActivationException e) {
                    EnvironmentBasedDriverManagement.LOGGER.warn("Failed to deactivate no longer available driver '{}'. Proceeding with resource clean up", driverIdentifier, e);
                }
            }
        }

        /**
         * Called through the DriverAPIFactory lambda from initialize. It creates stream
         * management, discoverer registry, notification API and scheduler for the driver, in that
         * order, each registered in one set. That set is then bundled with SetOfDisposeables as
         * the returned reference's second argument.
         */
        private DisposeableReference<DriverAPI> create(@Nonnull final String driverIdentifier, @Nonnull final DriverConfigurationRequestProcessor configurationProcessor,
                        @Nonnull final DriverSearchModeRequestProcessor searchModeProcessor) throws DriverAPIFactoryException {
            final ImmutableDriverAPI.Builder builder = new ImmutableDriverAPI.Builder();
            final Set<Disposeable> resources = new HashSet<>();
            builder.setDataStreamManagement(Started.create(this.streamManagementFactory, resources, driverIdentifier));
            builder.setDiscovererRegistry(Started.create(this.discovererRegistryFactory, resources, driverIdentifier));
            builder.setDriverNotificationAPI(Started.create(this.driverNotificationAPIFactory, resources, driverIdentifier));
            builder.setScheduler(Started.create(this.schedulerFactory, resources, driverIdentifier));
            // A new device management object bound to this environment and driver identifier for
            // each DriverAPI built.
            builder.setDeviceConfigurationBuilderFactory(new EnvironmentDeviceManagement(this.environment, driverIdentifier));
            builder.setDriverConfigurationAPI(configurationProcessor.getDriverConfigurationAPI());
            builder.setSearchModeManagement(searchModeProcessor.getSearchModeManagement());
            try {
                return new DisposeableReference<>(builder.build(), SetOfDisposeables.create(resources));
            } catch(final DriverAPIMissingException e) {
                throw new DriverAPIFactoryException(String.format("Failed to build DriverAPI instance due to a missing API: %s", e.getMessage()), e);
            }
        }

        /**
         * Stores a copy of the descriptor so the model element does not share the driver's
         * descriptor object. The installation time is in milliseconds since the epoch.
         */
        @Nonnull
        private de.syrazo.drivers.drivermodel.Driver createDriverElement(@Nonnull final SYRAZODriverDescriptor driverDescriptor) {
            final de.syrazo.drivers.drivermodel.Driver driver = DriverModelFactory.eINSTANCE.createDriver();
            driver.setDescriptor(EcoreUtil.copy(driverDescriptor));
            driver.setInstalledAt(System.currentTimeMillis());
            this.environment.getDrivers().add(driver);
            return driver;
        }

        /**
         * Empty when the environment has no profile model, which can happen for an environment
         * passed to setEnvironment.
         */
        private Optional<PropertyType<?>> getPropertyType(@Nonnull final String identifier) {
            final PropertyProfileModel propertyProfileModel = this.environment.getPropertyProfileModel();
            if(propertyProfileModel == null) {
                return Optional.empty();
            }
            return propertyProfileModel.getPropertyType(identifier);
        }

        /**
         * Builds the decorator chain around the driver. Counting from the inside, it applies the
         * notification decorator, then the after-start and during-start device informers, then the
         * lifecycle callbacks. The same device set is shared by the informers, the callbacks and
         * the activation adapter.
         */
        @Nonnull
        private DriverActivationRequestProcessor initialize(@Nonnull final String driverIdentifier,
                                                            @Nonnull final Driver driver,
                                                            @Nonnull final de.syrazo.drivers.drivermodel.Driver driverModelElement) {
            EnvironmentBasedDriverManagement.LOGGER.trace("Initializing resources for driver '{}'", driverIdentifier);
            // Configuration requests read and write the driver element's configuration properties.
            final DriverConfigurationRequestProcessor configurationProcessor = new DefaultDriverConfigurationRequestProcessor(driverModelElement.getConfigurationProperties());
            // Search mode changes are written straight into the driver element.
            final DriverSearchModeRequestProcessor searchModeProcessor = new DefaultDriverSearchModeRequestProcessor(driverModelElement::setSearchMode);

            Driver decoratedDriver = this.deviceNotificationDecorator.apply(driver);
            final ObservableElementSet<Device> driverDeviceSet = this.driverDeviceManager.getOrCreateDeviceSet(driverIdentifier);
            decoratedDriver = new InformDriverAboutDevicesConfiguredAfterStart(driverDeviceSet, decoratedDriver);
            decoratedDriver = new InformDriverAboutDevicesConfiguredDuringStart(driverDeviceSet, decoratedDriver);

            final DriverLifecycleCallbackDecorator.Builder builder = new DriverLifecycleCallbackDecorator.Builder();
            builder.setDelegate(decoratedDriver);
            // On start every device in the driver's set is marked Driver_Not_Ready, and on stop
            // Driver_Stopped, so device status follows the driver lifecycle.
            builder.setOnStartCallback(() -> driverDeviceSet.getElements().forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Not_Ready)));
            builder.setOnStoppedCallback(() -> driverDeviceSet.getElements().forEach(device -> device.error(DriverConstants.DeviceStatus.Driver_Stopped)));
            decoratedDriver = builder.build();

            // The lambda defers resource creation until the adapter asks for a DriverAPI, and it
            // captures the two request processors so each DriverAPI exposes them.
            final DriverAPIFactory factory = () -> create(driverIdentifier, configurationProcessor, searchModeProcessor);
            DriverActivationRequestProcessor activationProcessor = new DriverActivationAdapter(decoratedDriver, factory, driverDeviceSet::getElements);
            // The wrapper is what initialize returns and restart stores, so activations through
            // the map go through SaveDriverActivationInModel.
            activationProcessor = new SaveDriverActivationInModel(activationProcessor, driverModelElement);
            // Publishes all three processors on the model element, so requests made through the
            // model reach the same processors.
            driverModelElement.setRequestProcessor(new ImmutableDriverRequestProcessor(searchModeProcessor, configurationProcessor, activationProcessor));
            EnvironmentBasedDriverManagement.LOGGER.trace("Initialized all resources for driver '{}'", driverIdentifier);
            return activationProcessor;
        }

        /**
         * Creates a profile model if the environment has none, then merges the driver's profiles
         * and afterwards copies its dictionary entries into the environment's model.
         */
        private void mergeIntoEnvironmentModel(@Nonnull final PropertyProfileModel profileModel, @Nonnull final String driverIdentifier) {
            PropertyProfileModel syrazoProfileModel = this.environment.getPropertyProfileModel();
            if(syrazoProfileModel == null) {
                syrazoProfileModel = PropertiesFactory.eINSTANCE.createPropertyProfileModel();
                this.environment.setPropertyProfileModel(syrazoProfileModel);
            }
            EnvironmentBasedDriverManagement.LOGGER.debug("Updating SYRAZO property profile model with profiles defined by driver '{}'", driverIdentifier);
            // merge the driver's profiles into syrazoProfileModel
            PropertyProfileModelUpdateUtility.update(syrazoProfileModel, profileModel, false);

            EnvironmentBasedDriverManagement.LOGGER.debug("Updating SYRAZO property profile model with dictionaries defined by driver '{}'", driverIdentifier);
            // copy entries of the driver's dictionaries to those in the syrazo model
            ElementDictionaryUpdateUtility.updateDictionaries(profileModel, syrazoProfileModel);
            EnvironmentBasedDriverManagement.LOGGER.debug("Finished updating SYRAZO property profile model with profiles and dictionaries defined by driver '{}'", driverIdentifier);
        }

        /**
         * Three cases. On the first report for an identifier the resources are initialized and
         * activated. On a later report with an active element the driver is deactivated and then
         * activated. On a later report with an inactive element nothing happens.
         */
        private void restart(@Nonnull final String driverIdentifier, @Nonnull final Driver driver, @Nonnull final de.syrazo.drivers.drivermodel.Driver driverElement) {
            DriverActivationRequestProcessor driverActivator = this.activationProcessors.get(driverIdentifier);
            if(driverActivator == null) {
                driverActivator = initialize(driverIdentifier, driver, driverElement);
                this.activationProcessors.put(driverIdentifier, driverActivator);
            } else {
                if(!driverElement.isActive()) {
                    EnvironmentBasedDriverManagement.LOGGER.debug("Skipping restart of already existing, inactive driver '{}'", driverIdentifier);
                    return;
                }
                EnvironmentBasedDriverManagement.LOGGER.debug("Restarting driver '{}'", driverIdentifier);
                try {
                    driverActivator.deactivate();
                    EnvironmentBasedDriverManagement.LOGGER.debug("Driver '{}' deactivated", driverIdentifier);
                } catch(final DriverActivationException e) {
                    // A failed deactivation does not stop the restart; activation is still
                    // attempted.
                    EnvironmentBasedDriverManagement.LOGGER.warn("Failed to deactivate driver '{}' in a restart attempt. Attempting activation anyway.", driverIdentifier, e);
                }
            }
            try {
                driverActivator.activate();
                EnvironmentBasedDriverManagement.LOGGER.debug("Driver '{}' activated", driverIdentifier);
            } catch(final DriverActivationException e) {
                // The processor stays in the map after a failed activation, so a later
                // availability report takes the restart path instead of initializing again.
                EnvironmentBasedDriverManagement.LOGGER.error("Failed to activate driver '{}' due to an unexpected activation error: {}", driverIdentifier, e.getMessage(), e);
            }
        }

        /**
         * Keeps an existing element, so the request processor and map entry still refer to it. The
         * element gets a fresh descriptor copy with the device status data point type added; if
         * adding fails, the error is logged and the copy is stored anyway.
         */
        @Nonnull
        private de.syrazo.drivers.drivermodel.Driver updateDriverElementInModel(@Nonnull final String driverIdentifier, @Nonnull final SYRAZODriverDescriptor descriptor) {
            final Optional<de.syrazo.drivers.drivermodel.Driver> driverElementOption = this.environment.getDriver(driverIdentifier);
            if(!driverElementOption.isPresent()) {
                return createDriverElement(descriptor);
            }
            final de.syrazo.drivers.drivermodel.Driver driverElement = driverElementOption.get();
            final SYRAZODriverDescriptor descriptorCopy = EcoreUtil.copy(descriptor);
            try {
                DeviceStatusPropertyUtility.addDeviceStatusDataPointType(descriptorCopy);
            } catch(final DeviceConfigurationException e) {
                EnvironmentBasedDriverManagement.LOGGER.error("Failed to add device status property to descriptor of driver '{}', error: '{}'", driverIdentifier, e.getMessage());
            }
            driverElement.setDescriptor(descriptorCopy);
            return driverElement;
        }

    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentBasedDriverManagement.class);

    /**
     * Starts as Started and is replaced only through setState, which dispose uses to switch to
     * Disposed.
     */
    @Nonnull
    private State state;

    private EnvironmentBasedDriverManagement(@Nonnull final Builder builder) throws DriverAPIMissingException {
        this.state = new Started(builder);
    }

    /**
     * Synchronized with the other public methods, so disposal cannot interleave with driver
     * events.
     */
    @Override
    public synchronized void dispose() {
        this.state.dispose(this);
    }

    @Override
    public synchronized void onDriverAvailable(@Nonnull final Driver driver, @Nonnull final SYRAZODriverDescriptor descriptor, @Nonnull final Optional<PropertyProfileModel> profileModel) {
        Validate.notNull(driver, "'driver' must not be null");
        Validate.notNull(descriptor, "'descriptor' must not be null");
        Validate.notNull(profileModel, "'profileModel' must not be null");

        this.state.onDriverAvailable(this, driver, descriptor, profileModel);
    }

    @Override
    public synchronized void onDriverUnavailable(@Nonnull final String driverIdentifier) {
        Validate.notNull(driverIdentifier, "'driverIdentifier' must not be null");

        this.state.onDriverUnavailable(this, driverIdentifier);
    }

    /**
     * Synchronized on the same monitor as the public methods; Java monitors are reentrant, so the
     * call from inside dispose does not block.
     */
    private synchronized void setState(@Nonnull final State newState) {
        EnvironmentBasedDriverManagement.LOGGER.debug("Changing state: '{}' -> '{}'", this.state, newState);
        this.state = newState;
    }

    /**
     * Each method receives the outer instance, so the shared Disposed instance needs no back
     * reference; Started uses it only to switch state.
     */
    private interface State {

        void dispose(@Nonnull EnvironmentBasedDriverManagement context);

        void onDriverAvailable(@Nonnull EnvironmentBasedDriverManagement context, @Nonnull Driver driver, @Nonnull SYRAZODriverDescriptor descriptor,
                               @Nonnull Optional<PropertyProfileModel> profileModel);

        void onDriverUnavailable(@Nonnull EnvironmentBasedDriverManagement context, @Nonnull String driverIdentifier);

    }

}
