/*
 * Runs driver management as a two-state service: start, stop and service-access creation go to the
 * current State, which is either the Stopped singleton or a Started instance. Stopped.start loads
 * the environment model and publishes it on the bus global group. It then builds a driver
 * management, a driver repository and two path-based driver stores, switches to Started, and
 * connects the stores on the runtime scheduler. Stopping runs the dispose runnable captured at
 * start and returns to Stopped. Start reads the store paths, the optional initial model file and
 * the write interval from fields that initializeWithValidatedConfiguration fills.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.binary.repository.service.ServiceBinaryRepository;
import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIMissingException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.util.StopModelRunnable;
import de.syrazo.models.common.util.notification.ModelObserver;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyProfileModelFactory;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.xmi.BasicSYRAZOPropertyProfileModelFactory;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.util.RemoveModelFromGroupRunnable;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.drivermanagement.DriverNotificationService;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementService;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.device.environment.EnvironmentBasedDriverManagement;
import de.syrazo.runtime.service.drivermanagement.device.environment.FrameworkDriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.device.notification.NotificationServiceBasedSender;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationException;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.driver.instantiation.DriverInstantiationStrategyFactory;
import de.syrazo.runtime.service.drivermanagement.driver.repository.AutoInstallStoreDriversIntoRepository;
import de.syrazo.runtime.service.drivermanagement.driver.repository.DriverRepository;
import de.syrazo.runtime.service.drivermanagement.impl.adapter.SYRAZODriverInstantiationStrategy;
import de.syrazo.runtime.service.drivermanagement.impl.patch.DriverFrameworkPatch;
import de.syrazo.runtime.service.drivermanagement.impl.storage.DriverConfigurator;
import de.syrazo.runtime.service.drivermanagement.impl.storage.StorageServiceAccessor;
import de.syrazo.runtime.service.drivermanagement.impl.storage.model.EnvironmentModelConfigurationPartObserverFactory;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.SeriesStorage;
import de.syrazo.runtime.service.drivermanagement.impl.store.DriverFileHandler;
import de.syrazo.runtime.service.drivermanagement.impl.store.PathDriverStore;
import de.syrazo.runtime.service.drivermanagement.impl.stream.DisposeableDataStreamManagementDecorator;
import de.syrazo.runtime.service.drivermanagement.impl.stream.HTTPServiceBasedDataStreamManagement;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControl;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControlImpl;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.situationprofiles.SYRAZOSituationProfilesServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;
import de.syrazo.utilities.concurrency.task.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.EmptyDisposeable;
import de.syrazo.utilities.string.parser.StringParser;
import de.syrazo.utilities.time.series.TimeSeriesStorage;

import io.prometheus.client.Counter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the configuration keys with their defaults. Both store paths default to locations
 * containing a variable placeholder, which getStorePath substitutes. Both write intervals default
 * to 10000 milliseconds.
 */
@ConfigurationEntries({
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_DRIVER_STORE_PATH,
                documentation = "Holds the path to the driver binaries to be watched. Drivers will be " +
                        "(un)installed automatically.",
                optional = false,
                defaultValue = DriverManagementService.DEFAULT_STORE_PATH,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String
        ),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_EXTERNAL_DRIVER_STORE_PATH,
                documentation = "Holds the path to external driver binaries to be watched. Drivers will be " +
                        "(un)installed automatically.",
                optional = false,
                defaultValue = DriverManagementService.EXTERNAL_STORE_PATH,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String
        ),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE,
                documentation = "Holds the path to the file with the initial environment model to load.",
                optional = true,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String
        ),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL,
                documentation = "Holds the minimum interval between serialization write operations of the environment" +
                        " model resource. Expressed in milliseconds. This setting should be used to limit the" +
                        " amount of write operations e.g. to the flash storage.",
                optional = false,
                defaultValue = "10000",
                dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer
        ),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_DRIVER_MODEL,
                documentation = "Holds the minimum interval between serialization write operations of the driver" +
                        " model resource. Expressed in milliseconds. This setting should be used to limit the" +
                        " amount of write operations e.g. to the flash storage.",
                optional = false,
                defaultValue = "10000",
                dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer
        )
})
public final class DriverManagementService
        extends AbstractSYRAZORuntimeService<SYRAZODriverManagementServiceAccess>
        implements SYRAZODriverManagementService {

    // Optional key; when it is absent, configuration.get yields null, environmentModelFilePath
    // stays null and loadEnvironmentModel passes no initial file to the storage resource.
    @Nonnull
    public static final String CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE = "EnvironmentModelFilePath";
    // Parsed into minimumWriteIntervalEnvironmentModel and handed to the
    // RecurringTaskWithMinimumInterval that saves the environment model.
    @Nonnull
    public static final String CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL =
            "minimum_write_interval_millis.environment_model";
    @Nonnull
    public static final String CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_DRIVER_MODEL =
            "minimum_write_interval_millis.driver_model";
    // Read into storePath, which Stopped.start resolves through getStorePath for the internal
    // driver store.
    @Nonnull
    public static final String CONFIGURATION_KEY_DRIVER_STORE_PATH = "DriverStorePath";
    // Read into externalStorePath, resolved the same way for the external driver store.
    @Nonnull
    public static final String CONFIGURATION_KEY_EXTERNAL_DRIVER_STORE_PATH = "ExternalDriverStorePath";
    @Nonnull
    public static final String DEFAULT_STORE_PATH = "${user.home}/.syrazo/drivers/";
    // Besides being the external store default, this string is the fallback getStorePath
    // substitutes when a configured path fails to parse.
    @Nonnull
    public static final String EXTERNAL_STORE_PATH = "${user.home}/.syrazo/externalDrivers/";

    // Active state built by Stopped.start: it owns the runnable that releases every started
    // resource and the one service access shared by all components.
    private static final class Started implements State {
        @Nonnull
        private final Runnable disposeAllResources;
        @Nonnull
        private final SYRAZODriverManagementServiceAccess serviceAccess;

        /**
         * Both arguments come from Stopped.start, which creates this state only after all
         * resources were built without a StartFailedException.
         */
        private Started(
                @Nonnull final Runnable disposeAllResourcesRunnable,
                @Nonnull final SYRAZODriverManagementServiceAccess sharedServiceAccess
        ) {
            super();

            disposeAllResources = disposeAllResourcesRunnable;
            serviceAccess = sharedServiceAccess;
        }

        @Override
        @Nonnull
        public SYRAZODriverManagementServiceAccess createServiceAccessHook(
                @Nonnull final ComponentIdentifier componentIdentifier
        ) {
            // The component identifier is ignored, so every component receives the same access
            // object, which the dispose runnable disposes once on stop.
            return serviceAccess;
        }

        @Override
        public void start(
                @Nonnull final DriverManagementService context,
                @Nonnull final SYRAZORuntime runtimeContext
        ) {
            // A second start while running is rejected instead of building a second set of stores
            // and driver management.
            throw new StartFailedException("Already started");
        }

        @Override
        public synchronized void stop(@Nonnull final DriverManagementService context) {
            // Resources are released before the state switch; if the dispose runnable throws,
            // setState is not reached and the service remains in Started.
            disposeAllResources.run();

            context.setState(Stopped.INSTANCE);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    // Inactive state and single instance; its start builds every resource, so the helper methods
    // here are only used during start.
    private enum Stopped implements State {
        INSTANCE;

        /**
         * Wraps the HTTP-based stream management in a disposeable decorator and passes the
         * decorator both as value and as disposer, so disposing the reference disposes the
         * decorator. Each call builds a fresh instance that shares the given notifier control.
         */
        @Nonnull
        private static DisposeableReference<DataStreamManagement> createDataStreamManagement(
                @Nonnull final SYRAZOUserManagementServiceAccess userManagementService,
                @Nonnull final IOLITEHTTPServiceAccess httpService,
                @Nonnull final DataStreamNotifierControl streamNotifierControl
        ) {
            final SYRAZOUserSetProvider usersForDataStreams =
                    new UsersForDriverDataStreamsProvider(userManagementService);

            final DataStreamManagement streamManagement =
                    new HTTPServiceBasedDataStreamManagement(httpService, usersForDataStreams, streamNotifierControl);
            final DisposeableDataStreamManagementDecorator disposeableStreamManagement =
                    new DisposeableDataStreamManagementDecorator(streamManagement);

            return new DisposeableReference<>(disposeableStreamManagement, disposeableStreamManagement);
        }

        @Nonnull
        private static DisposeableReference<DiscovererRegistry> createDiscovererRegistry(
                @Nonnull final SYRAZODiscoveryServiceAccess discoveryService
        ) {
            // The registry comes from the discovery service, nothing is disposed here
            return new DisposeableReference<>(discoveryService.getDiscovererRegistry(), new EmptyDisposeable());
        }

        /**
         * Collects the discovery, notification, user management and HTTP services, each missing
         * one aborting start, and configures the builder with per-driver factories. The factories
         * ignore the driver id they receive, so every driver gets equally configured objects. A
         * DriverAPIMissingException from build is rethrown as StartFailedException.
         */
        @Nonnull
        private static DriverManagement createDriverManagement(
                @Nonnull final DriverManagementService context,
                @Nonnull final Environment environment,
                @Nonnull final DataStreamNotifierControl streamNotifierControl,
                @Nonnull final TimeSeriesStorage timeSeriesStorage
        ) {
            final SYRAZODiscoveryServiceAccess discoveryService =
                    context.getServiceAccessOrFailToStart(SYRAZODiscoveryServiceAccess.class);
            final SYRAZONotificationServiceAccess notificationService =
                    context.getServiceAccessOrFailToStart(SYRAZONotificationServiceAccess.class);
            final SYRAZOUserManagementServiceAccess userManagementService =
                    context.getServiceAccessOrFailToStart(SYRAZOUserManagementServiceAccess.class);
            final IOLITEHTTPServiceAccess httpService =
                    context.getServiceAccessOrFailToStart(IOLITEHTTPServiceAccess.class);

            final EnvironmentBasedDriverManagement.Builder builder = new EnvironmentBasedDriverManagement.Builder();

            builder.setTimeSeriesStorage(timeSeriesStorage);

            builder.setDeviceNotificationSender(
                    new NotificationServiceBasedSender(
                            notificationService,
                            new UsersToNotifyAboutDevices(userManagementService)
                    )
            );

            // Every driver receives the discovery service's registry paired with an empty
            // disposeable, so disposing a driver leaves the registry untouched.
            builder.setDiscovererRegistryFactory(id -> createDiscovererRegistry(discoveryService));

            builder.setDriverNotificationAPIFactory(id -> createNotificationAPI(
                    notificationService,
                    userManagementService
            ));

            // All stream managements created here report to the same streamNotifierControl, which
            // Stopped.start also exposes through the shared service access.
            builder.setStreamManagementFactory(id -> createDataStreamManagement(userManagementService, httpService,
                    streamNotifierControl));

            builder.setEnvironment(environment);

            try {
                return builder.build();
            } catch (DriverAPIMissingException e) {
                throw new StartFailedException(
                        "Failed to create DriverManagement due to a missing API configuration",
                        e
                );
            }
        }

        /**
         * Invoked through the DriverInstantiationStrategyFactory once per driver identifier
         * string, turned into a DriverIdentifier for the SYRAZO strategy, and wrapped for the
         * driver framework.
         */
        @Nonnull
        private static DriverInstantiationStrategy createInstantiationStrategy(
                @Nonnull final String driverIdentifier,
                @Nonnull final Environment environment
        ) {
            // The fallback rejects any driver class that the SYRAZO strategy cannot handle itself,
            // so instantiation fails instead of silently skipping the driver.
            final DriverInstantiationStrategy strategy = new SYRAZODriverInstantiationStrategy(
                    driverClass -> {
                        throw new DriverInstantiationException(
                                String.format("No instantiation strategy found for driver class '%s'",
                                        driverClass.getName())
                        );
                    },
                    environment,
                    DriverIdentifier.create(driverIdentifier)
            );

            return new FrameworkDriverInstantiationStrategy(strategy);
        }

        /**
         * Builds a new DriverNotificationService per call; because the disposer is empty,
         * disposing the reference leaves the service alive.
         */
        @Nonnull
        private static DisposeableReference<DriverNotificationAPI> createNotificationAPI(
                @Nonnull final SYRAZONotificationServiceAccess notificationService,
                @Nonnull final SYRAZOUserManagementServiceAccess userManagementService
        ) {
            final DriverNotificationAPI notificationAPI =
                    new DriverNotificationService(notificationService, new UsersToNotifyAboutDevices(userManagementService));
            // The notification API is not disposed here
            return new DisposeableReference<>(notificationAPI, new EmptyDisposeable());
        }

        /**
         * Resolves the configured path string to an absolute path and creates a store that reports
         * its files to autoInstallHandler; an IOException becomes a StartFailedException that
         * aborts the whole start.
         */
        @Nonnull
        private static PathDriverStore createPathDriverStore(
                @Nonnull final String storeName,
                @Nonnull final String path,
                @Nonnull final DriverFileHandler autoInstallHandler
        ) {
            try {
                return new PathDriverStore(storeName, DriverManagementService.getStorePath(path), autoInstallHandler);
            } catch (final IOException e) {
                throw new StartFailedException(String.format(
                        "Failed to initialize external driver store '%s' due to unexpected error: %s",
                        storeName,
                        e.getMessage()
                ), e);
            }
        }

        @Override
        @Nonnull
        public SYRAZODriverManagementServiceAccess createServiceAccessHook(
                @Nonnull final ComponentIdentifier componentIdentifier
        ) {
            // No shared access exists before start or after stop, so components asking for one at
            // these times get an IllegalStateException.
            throw new IllegalStateException("Not started");
        }

        @Override
        public void start(
                @Nonnull final DriverManagementService context,
                @Nonnull final SYRAZORuntime runtime
        ) {
            // Check if a custom environment model file is present, otherwise, load from storage
            LOGGER.debug("Starting");

            // The model is loaded first because DriverFrameworkPatch, the driver management, the
            // instantiation strategies and the shared service access all take this instance.
            final Environment environment = context.loadEnvironmentModel();

            LOGGER.trace("Loaded environment model");

            // Registering the HTTP root path fails the start through StartFailedException, and in
            // that case no driver resources have been created yet.
            try {
                (context.getServiceAccessOrFailToStart(IOLITEHTTPServiceAccess.class)).setRootPath("driver-mgnt");
                // TODO: extract string into resource constant
            } catch (final IOLITEHTTPServiceException e) {
                throw new StartFailedException("Failed to register root path in HTTP service", e);
            }

            final SYRAZOStorageServiceAccess storageService =
                    context.getServiceAccessOrFailToStart(SYRAZOStorageServiceAccess.class);

            // Migration from older version
            new DriverFrameworkPatch(storageService.getLocalStorage(), environment).run();

            // One notifier control serves both the per-driver stream managements and the notifier
            // exposed by the shared service access; the dispose runnable disposes it on stop.
            final DataStreamNotifierControl streamNotifier = DataStreamNotifierControlImpl.create();

            // Wrap the time series storage service, so the driver API can use it
            SeriesStorage timeSeriesStorage = new TimeSeriesStorageAdapter(storageService.getTimeSeriesStorage());
            // Install a field-filtering no-op storage proxy around the wrapped storage
            timeSeriesStorage = new FieldFilteringNoOpStorageProxy(field -> field instanceof Attribute, timeSeriesStorage);
            // Any missing required service makes this call throw StartFailedException, before the
            // repository and stores are created.
            final DriverManagement driverManagement = createDriverManagement(
                    context,
                    environment,
                    streamNotifier,
                    storageService.getTimeSeriesStorage()
            );
            LOGGER.trace("Initialized driver management '{}'", driverManagement);

            final DriverInstantiationStrategyFactory strategyFactory = identifier -> createInstantiationStrategy(identifier, environment);
            // The repository keeps driver binaries in the storage-backed binary repository,
            // creates instances through strategyFactory and hands them to driverManagement.
            final BinaryRepository<DriverIdentifier, DriverConfiguration> repository = new DriverRepository(
                    createBinaryRepository(
                            storageService
                    ),
                    strategyFactory,
                    driverManagement
            );
            LOGGER.trace("Initialized driver repository '{}'", repository);

            // DriverRepository is used as the auto-install handler for all stores!
            final DriverFileHandler autoInstallHandler =
                    new AutoInstallStoreDriversIntoRepository(repository);

            // Both stores share one auto-install handler, so a driver found in either folder ends
            // up in the same repository; only the store names and paths differ.
            final PathDriverStore internalDriverStore =
                    createPathDriverStore(DRIVER_STORE_NAME, context.storePath, autoInstallHandler);
            final PathDriverStore externalDriverStore =
                    createPathDriverStore(EXTERNAL_DRIVER_STORE_NAME, context.externalStorePath, autoInstallHandler);

            LOGGER.trace("Initialized driver store '{}'", internalDriverStore);

            // Built once here and returned for every component by Started.createServiceAccessHook.
            final SYRAZODriverManagementServiceAccess serviceAccess =
                    new ShareableDriverManagementServiceAccess(
                            timeSeriesStorage,
                            environment,
                            streamNotifier.getNotifier()
                    );

            // Release order is stores first, then notifier and service access, with driver
            // management last. The finally block disposes driver management even if an earlier
            // step throws, and the exception still propagates afterwards.
            final Runnable disposeResourcesOnStop = () -> {
                try {
                    LOGGER.trace("Disconnecting from driver store");

                    // If this disconnect throws, the external store disconnect, the notifier
                    // dispose and the service access dispose are skipped; only the finally block
                    // still runs.
                    internalDriverStore.disconnect();
                    externalDriverStore.disconnect();

                    LOGGER.debug("Disconnected from driver store");

                    streamNotifier.dispose();

                    serviceAccess.dispose();

                    LOGGER.trace("Disposed shared service access");
                } finally {
                    LOGGER.trace("Disposing driver management");

                    driverManagement.dispose();

                    LOGGER.debug("Disposed driver management");
                }
            };

            // The state switches before the stores connect, so service access is already available
            // while drivers are still being installed in the background.
            context.setState(new Started(disposeResourcesOnStop, serviceAccess));

            LOGGER.debug("Started");

            // Connecting runs as a scheduler task, so startHook returns without waiting for the
            // stores to connect and install drivers.
            runtime.getScheduler().execute(() -> {
                LOGGER.trace("Connecting to driver store");

                internalDriverStore.connect();
                externalDriverStore.connect();

                LOGGER.debug("Connect to driver store completed");
            });
        }

        @Override
        public void stop(@Nonnull final DriverManagementService context) {
            // A stop while already stopped is rejected, which also keeps the dispose runnable from
            // running twice.
            throw new StopFailedException("Already stopped");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    // The three operations that DriverManagementService forwards to its current state;
    // implementations move the service between states through setState.
    private interface State {
        @Nonnull
        SYRAZODriverManagementServiceAccess createServiceAccessHook(
                @Nonnull final ComponentIdentifier componentIdentifier
        );

        void start(
                @Nonnull final DriverManagementService context,
                @Nonnull final SYRAZORuntime runtimeContext
        );

        void stop(@Nonnull final DriverManagementService context);
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DriverManagementService.class);

    // Passed as the store name when the internal path driver store is created.
    @Nonnull
    private static final String DRIVER_STORE_NAME = "pathDriverStore";
    // Passed as the store name when the external path driver store is created.
    @Nonnull
    private static final String EXTERNAL_DRIVER_STORE_NAME = "externalDriverStore";


    // Storage resource names under local storage for the serialized environment model and its load
    // timestamp, passed to StorageResourceWithInitialFile in loadEnvironmentModel.
    private static final String RESOURCE_NAME_ENVIRONMENT_MODEL = "EnvironmentModel.xmi"; //$NON-NLS-1$
    private static final String RESOURCE_NAME_ENVIRONMENT_MODEL_TIMESTAMP = "EnvironmentModelLoadDate"; //$NON-NLS-1$

    @Nonnull
    public static final String RESOURCE_NAME_DRIVER_CONFIGURATION = "DriverConfiguration.xml";

    // Converter used by the environment model storage resource to read and write the Environment.
    @Nonnull
    private static final StorageResourceWithInitialFile.Converter<Environment> ENVIRONMENT_CONVERTER = new
            EnvironmentModelConverter();

    // Prometheus counter registered once per class load; it is incremented before each save of the
    // environment model, both for scheduled saves and for the save run on stop.
    @Nonnull
    private static final Counter ENV_MODEL_SERIALIZATIONS = Counter.build("env_model_serializations", "Number of times" +
            " the environment model has been serialized to file storage").register();

    // Produces the basic property profile model that updateBasicPropertyProfileModel merges into
    // every loaded environment.
    @Nonnull
    private static final PropertyProfileModelFactory BASIC_MODEL_FACTORY = new BasicSYRAZOPropertyProfileModelFactory();

    // Backs the driver repository with the storage service; an IOException while creating it
    // becomes a StartFailedException with the same message. The assert only takes effect when
    // assertions are enabled.
    @Nonnull
    private static BinaryRepository<DriverIdentifier, DriverConfiguration> createBinaryRepository(
            final SYRAZOStorageServiceAccess storageServiceAccess
    ) {
        assert storageServiceAccess != null : "storageServiceAccess must not be null";

        try {
            return new ServiceBinaryRepository<>(
                    new StorageServiceAccessor(storageServiceAccess),
                    new DriverConfigurator()
            );
        } catch (final IOException e) {
            throw new StartFailedException(e.getMessage(), e);
        }
    }

    // Ensures the environment has a property profile model to merge into: an existing one is
    // returned as is, otherwise a new empty one is created and attached to the environment first.
    @Nonnull
    private static PropertyProfileModel getOrCreatePropertyProfileModel(final Environment environment) {
        Validate.notNull(environment, "environment must not be null");

        PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();
        if (propertyProfileModel == null) {
            propertyProfileModel = Validate.notNull(
                    PropertiesFactory.eINSTANCE.createPropertyProfileModel(),
                    "'PropertiesFactory.eINSTANCE.createPropertyProfileModel()' unexpectedly returned null");

            environment.setPropertyProfileModel(propertyProfileModel);
        }

        return propertyProfileModel;
    }

    @Nonnull
    private static Path getStorePath(
            @Nonnull final String storePathString
    ) {
        // Paths without variables are used as given, resolved against the working directory. With
        // substitution, for example, "${user.home}/.syrazo/drivers/" becomes an absolute path
        // under the home directory.
        if (!StringParser.isSubstitutable(storePathString, Collections.<String, String>emptyMap())) {
            return Paths.get(storePathString).toAbsolutePath();
        }

        // Substitution uses an empty variable map. If parsing fails, a warning is logged and the
        // external store default is substituted instead, and a second failure aborts start.
        try {
            return Paths.get(
                    StringParser.substituteVariables(storePathString, Collections.<String, String>emptyMap())
            ).toAbsolutePath();
        } catch (final ParseException e) {
            LOGGER.warn(
                    "Unable to parse string '{}': {}. Using default value '{}' for driver store.",
                    storePathString,
                    e.getMessage(),
                    EXTERNAL_STORE_PATH,
                    e
            );

            try {
                return Paths.get(StringParser.substituteVariables(
                        EXTERNAL_STORE_PATH,
                        Collections.<String, String>emptyMap()
                )).toAbsolutePath();
            } catch (final ParseException pe) {
                throw new StartFailedException(pe.getMessage(), pe);
            }
        }
    }

    // Creates a fresh basic property profile model on each call and merges it into target through
    // PropertyProfileModelUpdateUtility; an IOException from the factory reaches
    // loadEnvironmentModel, which rethrows it as StartFailedException.
    private static void updateBasicPropertyProfileModel(
            @Nonnull final PropertyProfileModel target
    ) throws IOException {
        // Load basic Models
        final PropertyProfileModel basicPropertyProfileModel = BASIC_MODEL_FACTORY.create();

        LOGGER.debug(
                "Successfully loaded basic property profile model from '{}'",
                BASIC_MODEL_FACTORY
        );

        PropertyProfileModelUpdateUtility.update(target, basicPropertyProfileModel, true);
    }

    // Zero until initializeWithValidatedConfiguration runs; with the default configuration it
    // becomes 10000 milliseconds.
    private int minimumWriteIntervalEnvironmentModel;

    // The default holds only until initializeWithValidatedConfiguration, which overwrites it with
    // the configured value.
    @Nonnull
    private String storePath = DEFAULT_STORE_PATH;
    @Nonnull
    private String externalStorePath = EXTERNAL_STORE_PATH;

    // Null means no initial model file is used and the environment model comes from local storage
    // alone.
    private String environmentModelFilePath = null;

    // Starts as Stopped and changes only through setState from within the states' start and stop.
    @Nonnull
    private State state = Stopped.INSTANCE;

    public DriverManagementService() {
        super(SYRAZODriverManagementService.IDENTIFIER, SYRAZODriverManagementServiceAccess.class);
    }

    @Override
    protected void cleanUpHookHook() {
        // Do nothing
    }

    // Synchronized like startHook and stopHook, so a component asking for access never sees a
    // half-switched state.
    @Override
    protected synchronized SYRAZODriverManagementServiceAccess createServiceAccessHook(
            @Nonnull final ComponentIdentifier componentIdentifier
    ) {
        return state.createServiceAccessHook(componentIdentifier);
    }

    // validateConfiguration checks nothing, so parsing happens here: "10000" becomes 10000, while
    // a missing or non-numeric interval makes Integer.parseInt throw NumberFormatException. A
    // missing store path key makes the field null.
    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Validate.notNull(configuration, "configuration must not be null");

        environmentModelFilePath = configuration.get(CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE);

        storePath = configuration.get(CONFIGURATION_KEY_DRIVER_STORE_PATH);
        externalStorePath = configuration.get(CONFIGURATION_KEY_EXTERNAL_DRIVER_STORE_PATH);

        minimumWriteIntervalEnvironmentModel =
                Integer.parseInt(configuration.get(CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL));
    }

    @Override
    protected synchronized void startHook(@Nonnull final SYRAZORuntime context) {
        Validate.notNull(context, "context must not be null");

        // The current state decides: Stopped builds everything, while Started throws
        // StartFailedException.
        state.start(this, context);
    }

    @Override
    protected synchronized void stopHook() {
        // The info message is logged only when the state's stop returns normally.
        state.stop(this);

        LOGGER.info("Stopped successfully");
    }

    @Override
    protected void validateConfiguration(@Nonnull final Map<String, String> configuration) {
        // Do nothing
    }

    // Adds the model to the group and, when startModel is true, starts its model components and
    // registers a stop action for the model. A removal from the group is registered for stop in
    // every case, so the group does not keep the model after the service stops.
    private Model<Object> addModelToGroup(
            @Nonnull final ModifiableModelGroup<Object> modelGroup,
            @Nonnull final ModelIdentifier modelIdentifier,
            @Nonnull final Object modelValue,
            final boolean startModel
    ) throws ModelException {
        final Model<Object> model = modelGroup.addModel(modelIdentifier, modelValue);
        if (startModel) {
            ModelComponentUtility.startAllModelComponents(modelValue, modelGroup);

            // Stop the model when the service stops
            runOnStop(new StopModelRunnable(model));
        }

        // Remove model from the group when the service stops
        runOnStop(new RemoveModelFromGroupRunnable(modelIdentifier, modelGroup));

        return model;
    }

    // Converts a missing dependency into a StartFailedException that names the required service
    // class, so start aborts with a clear cause.
    @Nonnull
    private <S extends IOLITEAPI> S getServiceAccessOrFailToStart(final Class<S> serviceClass) {
        try {
            return getContext().getServiceAccess(serviceClass);
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException(
                    String.format("Cannot start without '%s'", serviceClass.getName()),
                    e
            );
        }
    }

    // Loads the environment from local storage, or from the configured initial file, and merges in
    // the basic property profile model. It applies the situation profile service's model and
    // default profile, publishes the environment on the bus, and sets up saving on change and on
    // stop.
    @Nonnull
    private Environment loadEnvironmentModel() {
        final SYRAZOStorageServiceAccess.Storage storage = getServiceAccessOrFailToStart(SYRAZOStorageServiceAccess.class).getLocalStorage();

        // Check if an environment model file is present. If it is, pass it to the resource to be used as the initial environment model.
        File initialEnvironmentModelFile = null;

        if (environmentModelFilePath != null) {
            // Only a configured path produces a file; whether it is used as the initial model is
            // left to StorageResourceWithInitialFile.
            initialEnvironmentModelFile = new File(environmentModelFilePath);
        }

        final StorageResourceWithInitialFile<Environment> environmentModelResource =
                new StorageResourceWithInitialFile<>(
                        storage,
                        initialEnvironmentModelFile,
                        RESOURCE_NAME_ENVIRONMENT_MODEL,
                        RESOURCE_NAME_ENVIRONMENT_MODEL_TIMESTAMP,
                        ENVIRONMENT_CONVERTER
                );

        environmentModelResource.markForBackup();

        final Environment environment;

        try {
            // Only runtime exceptions from load are caught here; each becomes a
            // StartFailedException carrying the original message.
            environment = environmentModelResource.load();
        } catch (RuntimeException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to load environment model due to an error: {0}", e.getMessage()), e);
        }

        try {
            updateBasicPropertyProfileModel(getOrCreatePropertyProfileModel(environment));
        } catch (final IOException e) {
            throw new StartFailedException("Failed to update basic property profile model", e);
        }

        final SYRAZOSituationProfilesServiceAccess situationProfilesServiceAccess =
                getServiceAccessOrFailToStart(SYRAZOSituationProfilesServiceAccess.class);

        environment.setSituationProfileModel(situationProfilesServiceAccess.getSituationProfileModel());

        // Set the default situation profile
        final SituationProfile situationProfile = situationProfilesServiceAccess.getDefaultSituationProfile();
        // The situation profile identifier is always replaced by the default profile's identifier,
        // whatever the loaded model contained.
        environment.setSituationProfileIdentifier(situationProfile.getIdentifier());

        try {
            // The environment is started as a model here, so a stop model action and a group
            // removal are both registered to run on stop.
            addModelToGroup(
                    getServiceAccessOrFailToStart(SYRAZOBusServiceAccess.class).getGlobalGroup(),
                    Environment.IDENTIFIER,
                    environment,
                    true
            );
        } catch (ModelException | SYRAZOBusException e) {
            throw new StartFailedException(
                    MessageFormat.format("Failed to add the environment model to SYRAZO Bus due to an error: {0}", e.getMessage()), e);
        }


        // Without a current situation, schedule an immediate transition to the default situation
        if (environment.getCurrentSituationIdentifier() == null) {
            // A transition with zero timeout seconds targets the default profile's default
            // situation, so a model without a current situation gets one right after start.
            final SituationTransition situationTransition = EnvironmentFactory.eINSTANCE.createSituationTransition();

            situationTransition.setSituationIdentifier(situationProfile.getDefaultSituation());
            situationTransition.setTimeoutSeconds(0);

            environment.scheduleCurrentSituationTransitions(Collections.singletonList(situationTransition));
        }

        final Runnable saveRunnable = environmentModelResource.createSaveRunnable(environment);
        // Wrapping the save keeps the Prometheus counter in step with every save, whether
        // scheduled or run on stop.
        Runnable saveAndCountRunnable = () -> {
            ENV_MODEL_SERIALIZATIONS.inc();
            saveRunnable.run();
        };
        // Registering the save for stop gives the model one more save on shutdown, whatever the
        // write interval.
        runOnStop(saveAndCountRunnable);
        // The task runs the counting save on the runtime scheduler with the configured interval,
        // 10000 milliseconds by default.
        final RecurringTaskWithMinimumInterval saveTask = new RecurringTaskWithMinimumInterval(
                saveAndCountRunnable,
                minimumWriteIntervalEnvironmentModel,
                getContext().getScheduler()
        );
        // The observer's callback only schedules the save task, so model changes trigger saves
        // through saveTask rather than saving directly.
        final ModelObserver serializingObserver = EnvironmentModelConfigurationPartObserverFactory.createFor(
                saveTask::scheduleExecution
        );
        serializingObserver.startObserving(environment);
        // It is crucial to stop the observer, as otherwise it keeps a
        // reference to the environment model and may prevent garbage collection.
        runOnStop(() -> serializingObserver.stopObserving(environment));
        // Initially schedule to make sure the environment model is saved at least once
        saveTask.scheduleExecution();

        return environment;
    }

    // Synchronized with startHook, stopHook and createServiceAccessHook on this service, so state
    // reads and writes are ordered; each transition is logged with the old and new state names.
    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.debug("{} changing state: '{}' -> '{}'", getClass().getSimpleName(), state, newState);

        state = newState;
    }
}
