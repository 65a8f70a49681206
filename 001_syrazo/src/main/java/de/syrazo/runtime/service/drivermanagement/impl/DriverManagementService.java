/*
 * Manages driver binaries and the runtime models they work on: driver binaries are installed into
 * a binary repository and run through one DriverManager each, and each driver gets its device
 * management, storage, executor, notification, discovery and data stream APIs from this same
 * service. Configuration is read first. startHook then looks up the required services, loads or
 * creates the persisted driver model and environment model, publishes both in the bus's global
 * model group, and only after start builds the binary repository and the path-watched driver store
 * that is given this service as its file handler. install and uninstall keep the driverManagers
 * map, the driver set inside the driver model and the binary repository in step. Data streams are
 * exposed as HTTP handlers tracked in streamMappings. Cleanup is mostly registered through
 * runOnStop while starting or installing, and stopHook releases the remaining fields.
 */
package de.syrazo.runtime.service.drivermanagement.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.binary.repository.BinaryRepository;
import de.syrazo.common.binary.repository.service.ServiceBinaryRepository;
import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStream;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.drivermodel.DataPointRequestProcessor;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.drivers.drivermodel.util.DriverSetUtility;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.common.exception.ModelException;
import de.syrazo.models.common.modelcomponent.util.ModelComponentUtility;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.common.util.ModificationAdapter;
import de.syrazo.models.common.util.StopModelRunnable;
import de.syrazo.models.common.xmi.XMIEObjectLoader;
import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.util.ElementDictionaryUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileModelUpdateUtility;
import de.syrazo.models.properties.util.PropertyProfileModelXMIUtility;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.util.RemoveModelFromGroupRunnable;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.drivermanagement.DeviceIdentifierWithPrefixFactory;
import de.syrazo.runtime.service.drivermanagement.DriverDeviceIdentifierFactory;
import de.syrazo.runtime.service.drivermanagement.DriverNotificationService;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementService;
import de.syrazo.runtime.service.drivermanagement.SYRAZODriverManagementServiceAccess;
import de.syrazo.runtime.service.drivermanagement.NotifyingDeviceManagementProxy;
import de.syrazo.runtime.service.drivermanagement.impl.manager.DefaultDataPointRequestProcessor;
import de.syrazo.runtime.service.drivermanagement.impl.manager.DriverAPIFactory;
import de.syrazo.runtime.service.drivermanagement.impl.manager.DriverAPIFactoryException;
import de.syrazo.runtime.service.drivermanagement.impl.manager.DriverManager;
import de.syrazo.runtime.service.drivermanagement.impl.manager.DriverManagerInitializationException;
import de.syrazo.runtime.service.drivermanagement.impl.storage.DriverConfigurator;
import de.syrazo.runtime.service.drivermanagement.impl.storage.StorageServiceAccessor;
import de.syrazo.runtime.service.drivermanagement.impl.storage.series.ValueStoringAdapter;
import de.syrazo.runtime.service.drivermanagement.impl.store.DriverFileHandler;
import de.syrazo.runtime.service.drivermanagement.impl.store.PathDriverStore;
import de.syrazo.runtime.service.drivermanagement.impl.stream.DataStreamManagementDisposeableWrapper;
import de.syrazo.runtime.service.drivermanagement.impl.stream.DriverDataStreamRequestHandler;
import de.syrazo.runtime.service.drivermanagement.storage.DefaultDataPointConfigurationStorage;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamRegistered;
import de.syrazo.runtime.service.drivermanagement.stream.DriverDataStreamUnregistered;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControl;
import de.syrazo.runtime.service.drivermanagement.stream.impl.DataStreamNotifierControlImpl;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceAccess;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.runtime.service.http.SessionTokenGenerationException;
import de.syrazo.runtime.service.notification.SYRAZONotificationServiceAccess;
import de.syrazo.runtime.service.situationprofiles.SYRAZOSituationProfilesServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;
import de.syrazo.runtime.service.storage.StorageResourceWithInitialFile;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserSetProvider;
import de.syrazo.utilities.concurrency.RecurringTaskWithMinimumInterval;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.disposeable.DisposeableReference;
import de.syrazo.utilities.disposeable.DisposeableRunnable;
import de.syrazo.utilities.string.parser.StringParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the driver management service.
 */
@ConfigurationEntries({
        // Four settings are declared here. The store path is required and has a default. The
        // initial environment model file is optional, so its value can be absent. The two write
        // intervals default to 10000 milliseconds and are parsed as int when the configuration is
        // read.
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_DRIVER_STORE_PATH,
                documentation = "Holds the path to the driver binaries to be watched. Drivers will be (un)installed automatically.",
                optional = false,
                defaultValue = DriverManagementService.DEFAULT_STORE_PATH,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE,
                documentation = "Holds the path to the file with the initial environment model to load.",
                optional = true,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL,
                documentation = "Holds the minimum interval between serialization write operations of the environment model resource. " +
                        "Expressed in milliseconds. This setting should be used to limit the amount of write operations e.g. to the flash storage.",
                optional = false,
                defaultValue = "10000",
                dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer),
        @ConfigurationEntry(
                key = DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_DRIVER_MODEL,
                documentation = "Holds the minimum interval between serialization write operations of the driver model resource. " +
                        "Expressed in milliseconds. This setting should be used to limit the amount of write operations e.g. to the flash storage.",
                optional = false,
                defaultValue = "10000",
                dataType = ConfigurationEntry.ConfigurationEntryDataType.Integer)
})
public final class DriverManagementService
        extends AbstractSYRAZORuntimeService<SYRAZODriverManagementServiceAccess>
        implements SYRAZODriverManagementService, DriverFileHandler, DriverAPIFactory {

    // When this key is absent, environmentModelFilePath stays null and loadEnvironmentModel passes
    // no initial file to the storage resource.
    public static final String CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE = "EnvironmentModelFilePath";
    public static final String CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL = "minimum_write_interval_millis.environment_model";
    public static final String CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_DRIVER_MODEL = "minimum_write_interval_millis.driver_model";
    public static final String CONFIGURATION_KEY_DRIVER_STORE_PATH = "DriverStorePath";
    // The ${user.home} placeholder is resolved by StringParser in createDriverStore. The same
    // constant is the fallback when the configured store path cannot be parsed.
    public static final String DEFAULT_STORE_PATH = "${user.home}/.syrazo/drivers/";

    /**
     * Resource path to the basic property profile model XMI file that is part of the driver management service JAR file.
     */
    public static final String RESOURCE_PATH_BASIC_PROFILE_MODEL = "de/syrazo/drivers/basic/PropertyProfileModel.xmi";

    /**
     * Maximum number of threads the driver executor service can have.
     */
    private static final int MAXIMUM_DRIVER_THREAD_POOL_SIZE = 2;

    // The static logger is shared by all instances. The inner data stream code refers to it
    // unqualified as LOGGER.
    private static final Logger LOGGER = LoggerFactory.getLogger(DriverManagementService.class);
    // Name handed to the PathDriverStore constructor. createDriverStore asserts that it is
    // non-null and non-empty.
    private static final String DRIVER_STORE_NAME = "pathDriverStore";
    // Local storage resource holding the serialized environment model. The companion timestamp
    // resource on the next line is passed to the same StorageResourceWithInitialFile.
    private static final String RESOURCE_NAME_ENVIRONMENT_MODEL = "EnvironmentModel.xmi";
    // Second resource name given to StorageResourceWithInitialFile next to the environment model
    // resource, under which the load date is kept.
    private static final String RESOURCE_NAME_ENVIRONMENT_MODEL_TIMESTAMP = "EnvironmentModelLoadDate";

    /**
     * Resource name under which the driver configuration is persisted in the local storage.
     */
    static final String RESOURCE_NAME_DRIVER_CONFIGURATION = "DriverConfiguration.xml";

    /**
     * Resource name under which the driver model is persisted in the local storage.
     */
    static final String RESOURCE_NAME_DRIVER_MODEL = "DriverModel.xmi";

    // A single converter instance is shared by every load of the environment model resource.
    // getEnvironmentConverter is the only reader.
    @Nonnull
    private static final StorageResourceWithInitialFile.Converter<Environment> ENVIRONMENT_CONVERTER = new EnvironmentModelConverter();

    // Reads a stored driver model resource back as a SYRAZODriverModel using the EMF package
    // registration of DriverModelPackage. loadDriverModel uses it when the resource already
    // exists.
    @Nonnull
    private static final XMILoader<SYRAZODriverModel> DRIVER_MODEL_LOADER = XMIEObjectLoader.create(
            SYRAZODriverModel.class,
            DriverModelPackage.eINSTANCE);

    /**
     * Driver managers. Mapping of driver identifier strings to {@link DriverManager}.
     */
    private final Map<String, DriverManager> driverManagers = new HashMap<>();

    /*
     * Fields with default value.
     */
    private BinaryRepository<DriverIdentifier, DriverConfiguration> binaryRepository = null;
    // Stays null until the runAfterStart runnable in startHook has run. stopHook disconnects it
    // only if it was created.
    private PathDriverStore driverStore = null;
    // Raw configured store path, which may contain placeholders. It is resolved to an absolute
    // Path only in createDriverStore.
    private String storePath = null;
    // Null when the optional environment model file key is not configured.
    private String environmentModelFilePath = null;
    // Filled lazily by getLazyDiscovererRegistryInstance and cleared in stopHook, so it is fetched
    // again after a restart.
    private DiscovererRegistry discovererRegistry = null;

    // One processor is shared by every DriverManager and by the driver model's data point set.
    // startHook creates it, and stopHook disposes its observers and clears it.
    private DefaultDataPointRequestProcessor dataPointRequestProcessor = null;
    // The loaded environment model. install merges driver property profiles into it, and
    // createDeviceManagement wraps it for drivers.
    private Environment environmentModel = null;

    // A single access instance is handed to every requesting component. It is built at the end of
    // startHook and set to null in stopHook.
    private SYRAZODriverManagementServiceAccess sharedServiceAccess = null;

    /*
     * Notification related fields.
     */
    private SYRAZONotificationServiceAccess notificationServiceAccess;
    // Users who receive device and driver notifications. The same provider goes into every
    // NotifyingDeviceManagementProxy and every DriverNotificationService.
    private SYRAZOUserSetProvider usersToNotify;

    /*
     * Persistence settings of the environment model.
     */
    private int minimumWriteIntervalEnvironmentModel;

    /*
     * Fields to load/persist the driver model.
     */
    private SYRAZOStorageServiceAccess storageServiceAccess;
    // This is the same DriverSet instance that the loaded driver model holds, so adding or
    // removing drivers here changes the persisted model. install treats null as "not started" and
    // rolls back.
    private DriverSet driverSet;
    // Minimum interval in milliseconds between driver model serializations. It must be set by
    // initializeWithValidatedConfiguration before loadDriverModel schedules the serialization.
    private int minimumWriteIntervalDriverModel;

    // HTTP service and stream related fields
    private IOLITEHTTPServiceAccess httpService;
    // Supplies the users who are granted access to each registered data stream handler and who get
    // session tokens for it.
    private UsersForDriverDataStreamsProvider usersForDataStreams;
    // Sends the registered and unregistered events for streams and is also passed to every stream
    // request handler. It is disposed and set to null in stopHook.
    private DataStreamNotifierControl streamEventNotifier;
    // Maps each registered stream to its HTTP mapping path, for example "stream_<id>". All access
    // is synchronized on this map itself.
    private final Map<DataStream, String> streamMappings = new HashMap<>();

    /**
     * Creates the driver management service.
     */
    public DriverManagementService() {
        // The service identifier and access interface go to the abstract runtime service, which
        // drives initialization, start and stop.
        super(SYRAZODriverManagementService.IDENTIFIER, SYRAZODriverManagementServiceAccess.class);
    }

    // Reads the environment's property profile model and, if there is none, attaches a new empty
    // one, so callers always get a model that belongs to the environment. A null environment makes
    // Validate.notNull throw NullPointerException.
    @Nonnull
    static PropertyProfileModel getOrCreatePropertyProfileModel(Environment environment) {
        // Commons Lang throws NullPointerException with this message, not
        // IllegalArgumentException.
        Validate.notNull(environment, "environment must not be null");

        PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();

        if (propertyProfileModel == null) {
            // This guards against the EMF factory returning null before the model is attached to
            // the environment.
            propertyProfileModel = Validate.notNull(
                    PropertiesFactory.eINSTANCE.createPropertyProfileModel(),
                    "'PropertiesFactory.eINSTANCE.createPropertyProfileModel()' unexpectedly returned null");
            environment.setPropertyProfileModel(propertyProfileModel);
        }

        return propertyProfileModel;
    }

    // Linear scan in list order that returns the first profile whose identifier equals the given
    // one. It returns null when nothing matches, so if identifiers are duplicated the earlier
    // entry wins.
    static PropertyProfile getPropertyProfile(PropertyProfileModel propertyProfileModel, String profileIdentifier) {
        Validate.notNull(propertyProfileModel, "propertyProfileModel must not be null");
        Validate.notNull(profileIdentifier, "profileIdentifier must not be null");

        for (final PropertyProfile propertyProfile : propertyProfileModel.getProfiles()) {
            if (propertyProfile.getIdentifier().equals(profileIdentifier)) {
                return propertyProfile;
            }
        }
        return null;
    }

    // The repository persists binaries through the storage service, and DriverConfigurator turns
    // them into DriverConfiguration values. An IOException from its constructor becomes
    // StartFailedException, which here is thrown inside the after-start runnable.
    private static BinaryRepository<DriverIdentifier, DriverConfiguration> createBinaryRepository(
            SYRAZOStorageServiceAccess storageServiceAccess) {
        assert storageServiceAccess != null : "storageServiceAccess must not be null";

        try {
            return new ServiceBinaryRepository<>(
                    new StorageServiceAccessor(storageServiceAccess),
                    new DriverConfigurator());
        } catch (final IOException e) {
            throw new StartFailedException(e.getMessage(), e);
        }
    }

    // Returns the shared static converter, so every environment model load uses the same instance.
    @Nonnull
    private static StorageResourceWithInitialFile.Converter<Environment> getEnvironmentConverter() {
        return DriverManagementService.ENVIRONMENT_CONVERTER;
    }

    // Reads the bundled basic profile model through this class's class loader. A missing resource
    // and a parse failure both surface as IOException, so loadEnvironmentModel can turn either
    // into a StartFailedException.
    @Nonnull
    private static PropertyProfileModel loadBasicProfileModelFromClasspath() throws IOException {
        final String pathBasicProfileModel = DriverManagementService.RESOURCE_PATH_BASIC_PROFILE_MODEL;
        final InputStream inputStream = DriverManagementService.class.getClassLoader()
                .getResourceAsStream(pathBasicProfileModel);

        // getResourceAsStream returns null rather than throwing when the resource is not on the
        // classpath.
        if (inputStream == null) {
            throw new IOException(String.format("Basic property profile model '%s' not available on classpath", pathBasicProfileModel));
        }

        try {
            final PropertyProfileModel model = PropertyProfileModelXMIUtility.loadPropertyProfileModel(inputStream);
            DriverManagementService.LOGGER.debug("Successfully loaded basic property profile model from resource '{}'", pathBasicProfileModel);
            return model;
        } catch (final IllegalArgumentException e) {
            // The parser reports malformed content as IllegalArgumentException, and it is
            // converted here into the checked IOException declared by this method.
            throw new IOException(String.format("Failed to load basic property profile model from classpath ressource '%s' due to error: %s", pathBasicProfileModel, e.getMessage()));
        } finally {
            // The stream is closed on success and on failure alike. A close error is only logged,
            // so it never hides the load result or the load error.
            try {
                inputStream.close();
            } catch (final IOException e) {
                DriverManagementService.LOGGER.warn("Ignoring error with closing stream to basic property profile model resource '{}'. Error was: {}",
                        pathBasicProfileModel, e.getMessage(), e);
            }
        }
    }

    // Merges the bundled basic profiles into the target and passes true as the third argument.
    // Driver-supplied profiles in install use false instead.
    private static void updateBasicPropertyProfileModel(@Nonnull final PropertyProfileModel target)
            throws IOException {
        final PropertyProfileModel basicPropertyProfileModel = DriverManagementService.loadBasicProfileModelFromClasspath();
        PropertyProfileModelUpdateUtility.update(target, basicPropertyProfileModel, true);
    }

    // Each driver gets its own container, named after its identifier value and placed under the
    // local storage root, holding a DriverConfiguration.xml resource. Both are created on first
    // use. For a driver whose value is "x", the configuration lives at
    // root/x/DriverConfiguration.xml.
    @Override
    @Nonnull
    public DataPointConfigurationStorage createDataPointConfigurationStorage(
            @Nonnull final DriverIdentifier driverIdentifier) throws DriverAPIFactoryException {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
        }

        final SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();

        final SYRAZOStorageServiceAccess.ResourceContainer driverResourceContainer;
        try {
            // This is reused if it already exists, so a reinstalled driver finds the configuration
            // it stored before.
            driverResourceContainer = localStorage.getOrCreateResourceContainer(driverIdentifier.value,
                    localStorage.getRoot());
        } catch (final SYRAZOStorageServiceException e) {
            throw new DriverAPIFactoryException("Failed to retrieve driver resource container from storage service",
                    e);
        }

        final SYRAZOStorageServiceAccess.IndividualResource dataPointConfigurationResource;
        try {
            dataPointConfigurationResource = localStorage.getOrCreateIndividualResource(
                    DriverManagementService.RESOURCE_NAME_DRIVER_CONFIGURATION, driverResourceContainer);
        } catch (final SYRAZOStorageServiceException e) {
            // Storage failures are reported as DriverAPIFactoryException, the checked type that
            // driver API creation declares.
            throw new DriverAPIFactoryException("Failed to retrieve driver data point configuration resource from storage service",
                    e);
        }

        // The runtime scheduler is handed to the storage object.
        return new DefaultDataPointConfigurationStorage(localStorage, dataPointConfigurationResource,
                this.getContext().getScheduler());
    }

    // Builds an adapter that forwards a driver's stream add and remove calls to registerDataStream
    // and removeDataStream. It is wrapped so that the caller receives a disposable reference.
    @Override
    @Nonnull
    public DisposeableReference<DataStreamManagement> createDataStreamManagement(
            @Nonnull final DriverIdentifier driverIdentifier) throws DriverAPIFactoryException {
        // Both callbacks go to the shared service methods, so streams from all drivers land in the
        // one streamMappings map and under the same HTTP root path.
        final DataStreamManagement dataStreamManagement = new DataStreamManagement() {
            @Override
            public String add(final DataStream stream) {
                // This returns the stream's URI string, or null when the HTTP service rejected the
                // handler.
                return DriverManagementService.this.registerDataStream(stream);
            }

            @Override
            public void remove(final DataStream stream) {
                DriverManagementService.this.removeDataStream(stream);
            }
        };

        return DataStreamManagementDisposeableWrapper.create(dataStreamManagement);
    }

    // Requires the service to be started and the environment model to be loaded. It then builds
    // device management on the environment model, scoped to one driver by an identifier prefix and
    // wrapped so that device changes notify usersToNotify.
    @Override
    @Nonnull
    public SYRAZODeviceManagement createDeviceManagement(
            @Nonnull final DriverIdentifier driverIdentifier) throws DriverAPIFactoryException {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
        } else if (!this.isStarted()) {
            throw new DriverAPIFactoryException("Service not started");
        }

        // The field is read once into a local so that the null check and the later use see the
        // same model.
        final Environment environment = this.environmentModel;

        if (environment == null) {
            DriverManagementService.LOGGER.error("Driver management is started but Environment model is null");
            throw new IllegalStateException("Driver management's environment model is null");
        }

        // The prefix is the driver identifier value plus a slash. For example, driver "zwave" gets
        // the prefix "zwave/", which keeps device identifiers of different drivers apart.
        final DriverDeviceIdentifierFactory deviceIdentifierFactory = new DeviceIdentifierWithPrefixFactory(
                driverIdentifier.value + "/");
        // Devices are kept in the shared environment model and in the bus's global model group.
        final SYRAZODeviceManagement deviceManagement = new EnvironmentModelDeviceManagement(
                driverIdentifier,
                deviceIdentifierFactory,
                this.getModelGroupOfDriverModel(),
                environment);
        return new NotifyingDeviceManagementProxy(
                deviceManagement,
                deviceIdentifierFactory,
                this.notificationServiceAccess,
                this.usersToNotify);
    }

    // Drivers share one discoverer registry, fetched lazily from the discovery service the first
    // time any driver asks for it.
    @Override
    @Nonnull
    public DiscovererRegistry createDiscovererRegistry(@Nonnull final DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
        } else if (!this.isStarted()) {
            throw new DriverAPIFactoryException("Service not started");
        }

        try {
            return this.getLazyDiscovererRegistryInstance();
        } catch (final ServiceAccessNotFoundException e) {
            // A missing discovery service becomes DriverAPIFactoryException, with the service name
            // and the original message in its text.
            throw new DriverAPIFactoryException(MessageFormat.format(
                    "Failed to retrieve the discoverer registry from {0} due to error: {1}",
                    SYRAZODiscoveryServiceAccess.class.getSimpleName(),
                    e.getMessage()), e);
        }
    }

    // The driver identifier and the pool limit of MAXIMUM_DRIVER_THREAD_POOL_SIZE, which is 2, are
    // handed to DriverExecutorService.
    @Override
    @Nonnull
    public ScheduledExecutorService createExecutorService(
            @Nonnull final DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
        } else if (!this.isStarted()) {
            throw new DriverAPIFactoryException("Service not started");
        }

        return DriverExecutorService.createExecutorService(driverIdentifier,
                DriverManagementService.MAXIMUM_DRIVER_THREAD_POOL_SIZE);
    }

    // Each call creates a new DriverNotificationService around the shared notification access and
    // the same users-to-notify provider used for device notifications.
    @Override
    @Nonnull
    public DriverNotificationAPI createNotificationAPI(@Nonnull final DriverIdentifier driverIdentifier)
            throws DriverAPIFactoryException {
        if (driverIdentifier == null) {
            throw new IllegalArgumentException("'driverIdentifier' argument must not be null");
        } else if (!this.isStarted()) {
            throw new DriverAPIFactoryException("Service not started");
        }

        return new DriverNotificationService(this.notificationServiceAccess, this.usersToNotify);
    }

    // Synchronized together with uninstall, so the two never interleave on driverManagers, the
    // driver set or the repository. Order: store the binary, merge the driver's property profiles
    // into the environment, create or reuse the driver's model entry through a DriverManager, then
    // register it. An exception thrown during the driver step removes the binary again. The early
    // returns after a failed manager initialization or a failed activation leave the binary in the
    // repository.
    @Override
    public synchronized void install(final DriverIdentifier identifier, final byte[] binary) {
        Validate.notNull(identifier, "identifier must not be null");
        Validate.notNull(binary, "binary must not be null");

        final DriverConfiguration driverConfiguration;
        try {
            // An I/O failure here aborts before any model change, so neither the environment nor
            // the driver set is touched.
            driverConfiguration = this.binaryRepository.install(identifier, binary);
        } catch (final IOException e) {
            DriverManagementService.LOGGER.warn("Failed to install driver {} due to I/O error: {}",
                    identifier, e.getMessage(), e);
            return;
        }

        // load and merge driver property profiles with SYRAZO property profiles
        try {
            // Null means the driver ships no property profile model. That is not an error.
            final PropertyProfileModel driverProfileModel = DriverConfigurationUtility.loadPropertyProfileModel(
                    driverConfiguration);

            if (driverProfileModel == null) {
                DriverManagementService.LOGGER.debug("Driver '{}' does not define any property profiles.", identifier);
            } else {
                DriverManagementService.LOGGER.debug("Updating SYRAZO property profile model with profiles defined by driver '{}'", identifier);
                // this.environmentModel is set in startHook, so this assumes install runs only
                // after start has loaded the environment.
                final PropertyProfileModel syrazoProfileModel = DriverManagementService.getOrCreatePropertyProfileModel(
                        this.environmentModel);

                // Driver profiles are merged into the shared SYRAZO model with false as the third
                // argument. The basic profiles loaded at start use true.
                PropertyProfileModelUpdateUtility.update(
                        syrazoProfileModel,
                        driverProfileModel,
                        false);

                DriverManagementService.LOGGER.debug("Updating SYRAZO property profile model with dictionaries defined by driver '{}'", identifier);
                // The driver's element dictionaries are merged separately after the profiles.
                ElementDictionaryUpdateUtility.updateDictionaries(driverProfileModel, syrazoProfileModel);
                DriverManagementService.LOGGER.debug("Finished updating SYRAZO property profile model with profiles and dictionaries defined by driver '{}'", identifier);
            }
        } catch (final IOException e) {
            // A profile load failure is only logged, and the driver is still installed without its
            // profiles.
            DriverManagementService.LOGGER.error("Failed to load property profile model of driver '{}'. Attempting the driver installation anyway.",
                    identifier, e);
        }

        try {
            // The field is read into a local so that the null check and every later use refer to
            // the same driver set.
            final DriverSet driverSetReference = this.driverSet;
            if (driverSetReference == null) {
                throw new IllegalStateException("Driver set not initialized. Driver management service is not started properly");
            }

            DriverManager driverManager;

            // Whether the driver model already has an entry for this identifier decides between
            // creating a new driver and reusing the persisted one, including its active flag.
            final Driver driver = DriverSetUtility.getDriver(driverSetReference, identifier);
            if (driver == null) {
                DriverManagementService.LOGGER.trace("Initializing manager for new driver '{}'", identifier);

                // A new driver is activated unconditionally. An activation exception here goes to
                // the outer catch, which removes the binary.
                driverManager = DriverManager.initializeForNewDriver(identifier, driverConfiguration,
                        this.dataPointRequestProcessor, this);

                driverManager.getDriver().activate();
            } else {
                try {
                    DriverManagementService.LOGGER.trace("Initializing manager for existing driver '{}'", identifier);

                    // Reuses the persisted Driver object and its state. A failure here is logged
                    // and returns, and no rollback of the binary follows.
                    driverManager = DriverManager.initializeForExistingDriver(driver, driverConfiguration,
                            this.dataPointRequestProcessor, this);
                } catch (final DriverManagerInitializationException e) {
                    DriverManagementService.LOGGER.error("Failed to initialize manager for driver '{}'",
                            driver, e);
                    return;
                }

                // Only drivers whose persisted model marks them active are activated again.
                // Inactive ones are registered but stay inactive.
                if (driver.isActive()) {
                    try {
                        DriverManagementService.LOGGER.debug("Activating driver '{}'",
                                driver.getIdentifier());
                        driver.activate();
                        DriverManagementService.LOGGER.debug("Activated driver '{}'",
                                driver.getIdentifier());
                    } catch (final DriverActivationException e) {
                        DriverManagementService.LOGGER.error("Failed to activate driver '{}'",
                                driver, e);

                        // On activation failure the manager built just above is disposed before
                        // returning, so it is never registered in driverManagers.
                        driverManager.dispose();
                        return;
                    }

                } else {
                    DriverManagementService.LOGGER.debug(
                            "Driver '{}' is marked as inactive in driver model, skipping activation",
                            driver.getIdentifier());
                }
            }

            // Register the drivers and schedule cleanup of all resources
            this.driverManagers.put(identifier.value, driverManager);
            // The driver is added to the driver set, which is part of the driver model whose
            // serialization loadDriverModel scheduled.
            driverSetReference.getDrivers().add(driverManager.getDriver());
            // The manager is also disposed when the service stops, in addition to any disposal by
            // uninstall.
            this.runOnStop(DisposeableRunnable.create(driverManager));

            DriverManagementService.LOGGER.debug("Manager initialized for driver '{}'", identifier);
        } catch (final Exception e) {
            DriverManagementService.LOGGER.warn("Failed to initialize driver {} due to error: {}",
                    identifier, e.getMessage(), e);
            try {
                // Rollback: the binary that was just stored is removed so that the repository does
                // not keep a driver without a manager. A failure of the rollback is only logged.
                this.binaryRepository.uninstall(identifier);
            } catch (final IOException ioe) {
                DriverManagementService.LOGGER.warn(
                        "Cleaning up binary repository after unsuccessful installation of driver {} caused error: {}",
                        identifier, ioe.getMessage(), ioe);
            }
        }
    }

    // Three independent steps, each tolerant of a missing part: dispose the manager, drop the
    // driver from the driver model, and remove the binary. An identifier unknown to all three only
    // produces warnings, and an I/O failure of the last step is logged, not thrown.
    @Override
    public synchronized void uninstall(final DriverIdentifier identifier) {
        Validate.notNull(identifier, "identifier must not be null");

        // remove both fetches the manager and unregisters it, so a second uninstall of the same
        // driver finds no manager.
        final DriverManager driverManager = this.driverManagers.remove(identifier.value);

        if (driverManager == null) {
            DriverManagementService.LOGGER.warn("Got uninstall request for driver '{}' without a manager",
                    identifier);
        } else {
            driverManager.dispose();
            DriverManagementService.LOGGER.debug("Disposed driver '{}' manager.", identifier);
        }

        // The model entry is looked up independently of the manager, so a driver whose manager
        // failed to initialize can still be removed from the model.
        final Driver driver = DriverSetUtility.getDriver(this.driverSet, identifier);

        if (driver == null) {
            DriverManagementService.LOGGER.warn("Got uninstall request for driver '{}' without a model representation", identifier);
        } else {
            this.driverSet.getDrivers().remove(driver);
            DriverManagementService.LOGGER.debug("Removed driver '{}' from driver model.", identifier);
        }

        try {
            this.binaryRepository.uninstall(identifier);
            DriverManagementService.LOGGER.debug("Removed driver '{}' from binary repository.", identifier);
        } catch (final IOException e) {
            DriverManagementService.LOGGER.warn(e.getMessage(), e);
        }
    }

    // Nothing extra is released here. Cleanup runs through stopHook and the runnables registered
    // with runOnStop.
    @Override
    protected void cleanUpHookHook() throws CleanUpFailedException {
        // nothing to do here
    }

    // Every component receives the same shared access object. The component identifier is not
    // used, and asking before start fails in assertStarted.
    @Override
    protected SYRAZODriverManagementServiceAccess createServiceAccessHook(final ComponentIdentifier componentIdentifier) {
        this.assertStarted();
        return this.sharedServiceAccess;
    }

    // Reads the four settings. Integer.parseInt throws NumberFormatException for a missing or
    // non-numeric interval, and validateConfiguration does not check anything beforehand. A
    // missing environment model path stays null.
    @Override
    protected void initializeWithValidatedConfiguration(final Map<String, String> configuration)
            throws InitializeFailedException {
        Validate.notNull(configuration, "configuration must not be null");

        this.environmentModelFilePath = configuration.get(
                DriverManagementService.CONFIGURATION_KEY_ENVIRONMENT_MODEL_FILE);
        this.storePath = configuration.get(DriverManagementService.CONFIGURATION_KEY_DRIVER_STORE_PATH);
        this.minimumWriteIntervalEnvironmentModel = Integer.parseInt(configuration.get(
                DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_ENVIRONMENT_MODEL));
        this.minimumWriteIntervalDriverModel = Integer.parseInt(configuration.get(
                DriverManagementService.CONFIGURATION_KEY_MINIMUM_WRITE_INTERVAL_DRIVER_MODEL));
    }

    // Start order matters. Services are looked up first, then the driver model is loaded and the
    // driver set is fixed, then the driver model is published to the bus, then the environment
    // model is loaded, configured and started, the binary store is deferred until after start,
    // device values are observed, and the shared access is published last. Any failure ends as
    // StartFailedException.
    @Override
    protected void startHook(final SYRAZORuntime context) throws StartFailedException {
        Validate.notNull(context, "context must not be null");

        // Each required service is looked up through getServiceAccessOrFailToStart, so a missing
        // one aborts the start with the service's class name in the message.
        this.storageServiceAccess = this.getServiceAccessOrFailToStart(SYRAZOStorageServiceAccess.class);
        final SYRAZOSituationProfilesServiceAccess situationProfilesServiceAccess = this.getServiceAccessOrFailToStart(
                SYRAZOSituationProfilesServiceAccess.class);

        // Initialize the notification service
        this.notificationServiceAccess = this.getServiceAccessOrFailToStart(SYRAZONotificationServiceAccess.class);

        // Initialize dedicated HTTP service for streams
        this.httpService = this.getServiceAccessOrFailToStart(IOLITEHTTPServiceAccess.class);
        try {
            // Sets the root path "driver-mgnt" for this service's HTTP handlers.
            // registerDataStream later adds the "stream_<id>" mappings to this HTTP service.
            this.httpService.setRootPath("driver-mgnt");
        } catch (final IOLITEHTTPServiceException e) {
            throw new StartFailedException("Failed to register root path in HTTP service", e);
        }

        // Get user management service and create user set provider
        final SYRAZOUserManagementServiceAccess userManagementServiceAccess = this.getServiceAccessOrFailToStart(
                SYRAZOUserManagementServiceAccess.class);
        // Both providers read from the same user management access: one selects users to notify
        // about devices, the other selects users allowed to access data streams.
        this.usersToNotify = new UsersToNotifyAboutDevicesProvider(userManagementServiceAccess);
        this.usersForDataStreams = new UsersForDriverDataStreamsProvider(userManagementServiceAccess);

        // Create the service classes
        this.dataPointRequestProcessor = new DefaultDataPointRequestProcessor();

        // Create and initialize Data Stream Notifier. This class notifies of
        // registered and removed data streams.
        this.streamEventNotifier = DataStreamNotifierControlImpl.create();

        // The local storage holds the driver model, the environment model and the per-driver
        // configuration containers.
        final SYRAZOStorageServiceAccess.Storage localStorage = this.storageServiceAccess.getLocalStorage();

        // Stored driver configuration is migrated before the driver model is loaded and before any
        // driver configuration is read.
        DriverConfigurationMigrationUtility.migrateDriverConfiguration(localStorage);

        // Load (or create) driver model and make sure that the data point set is not null
        SYRAZODriverModel driverModel = this.loadDriverModel();

        // The data point set is always replaced by one backed by the shared request processor,
        // whatever data point set the persisted model contained.
        driverModel.setDataPointSet(DataPointRequestProcessor.Factory.create(this.dataPointRequestProcessor));

        // A persisted model without a driver set gets a fresh one attached, so this.driverSet and
        // the model always refer to the same non-null set.
        final DriverSet driverSetFromModel = driverModel.getDriverSet();
        if (driverSetFromModel == null) {
            this.driverSet = DriverModelFactory.eINSTANCE.createDriverSet();
            driverModel.setDriverSet(this.driverSet);
        } else {
            this.driverSet = driverSetFromModel;
        }

        final ModifiableModelGroup<Object> modelGroup;
        try {
            // This helper reports problems as IllegalStateException, which is rethrown here as
            // StartFailedException.
            modelGroup = this.getModelGroupOfDriverModel();
        } catch (final IllegalStateException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to retrieve model group for driver model due to error: {0}",
                    e.getMessage()), e);
        }

        try {
            // The driver model is added with false, so its components are not started and only its
            // removal from the group is scheduled on stop.
            this.addModelToGroup(modelGroup, SYRAZODriverModel.IDENTIFIER, driverModel, false);
        } catch (final ModelException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to add the driver model to SYRAZO Bus due to an error: {0}",
                    e.getMessage()), e);
        }

        // Load the environment model from the local storage, optionally initialized from the configured file
        try {
            // Any runtime failure while loading becomes StartFailedException with the original
            // message.
            this.environmentModel = this.loadEnvironmentModel(localStorage);
        } catch (final RuntimeException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to load environment model due to an error: {0}",
                    e.getMessage()), e);
        }

        /*
         * Initialization of situation profile and current situation.
         */
        this.environmentModel.setSituationProfileModel(situationProfilesServiceAccess.getSituationProfileModel());

        // The situation profile identifier is taken from the default situation profile of the
        // situation profiles service.
        final SituationProfile situationProfile = situationProfilesServiceAccess.getDefaultSituationProfile();
        this.environmentModel.setSituationProfileIdentifier(situationProfile.getIdentifier());

        try {
            // The environment model is added with true, which starts its model components and
            // schedules stopping them on stop.
            this.addModelToGroup(modelGroup, Environment.IDENTIFIER,
                    this.environmentModel, true);
        } catch (final ModelException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to add the environment model to SYRAZO Bus due to an error: {0}",
                    e.getMessage()), e);
        }
        // Only when no current situation was persisted, a single transition to the profile's
        // default situation is scheduled, with a timeout of 0 seconds. This happens after the
        // model components have been started.
        if (this.environmentModel.getCurrentSituationIdentifier() == null) {
            final SituationTransition situationTransition = EnvironmentFactory.eINSTANCE.createSituationTransition();
            situationTransition.setSituationIdentifier(situationProfile.getDefaultSituation());
            situationTransition.setTimeoutSeconds(0L);

            this.environmentModel.scheduleCurrentSituationTransitions(Collections.singletonList(situationTransition));
        }

        // The binary repository and the watched driver store are created in a runnable given to
        // runAfterStart, not inline. A StartFailedException from either factory is therefore
        // thrown from that runnable.
        this.runAfterStart(new Runnable() {
            @Override
            public void run() {
                DriverManagementService.this.binaryRepository = DriverManagementService.createBinaryRepository(
                        DriverManagementService.this.storageServiceAccess);
                DriverManagementService.this.driverStore = DriverManagementService.this.createDriverStore(
                        DriverManagementService.DRIVER_STORE_NAME,
                        DriverManagementService.this.storePath,
                        DriverManagementService.this.binaryRepository);
                // connect links the store to the resolved path. The store was given this service
                // as its DriverFileHandler.
                DriverManagementService.this.driverStore.connect();

                DriverManagementService.LOGGER.info("Connected driver repository to path '{}'",
                        DriverManagementService.this.storePath);
            }
        });

        // Device values are stored through the time series storage adapter. The same adapter is
        // later given to the shared service access.
        final TimeSeriesStorageAdapter timeSeriesStorageAdapter = new TimeSeriesStorageAdapter(this.storageServiceAccess.getTimeSeriesStorage());
        final ValueStoringAdapter observer = new ValueStoringAdapter(timeSeriesStorageAdapter);
        // The observer follows the environment's devices list and is handed each Device. The
        // observation is disposed when the service stops.
        this.runOnStop(DisposeableRunnable.create(ListAdapterUtility.observe(
                this.environmentModel,
                EnvironmentPackage.Literals.ENVIRONMENT__DEVICES,
                Device.class,
                observer)));

        // Built last, so createServiceAccessHook cannot hand out an access object that lacks the
        // environment model or the stream notifier.
        this.sharedServiceAccess = new ShareableDriverManagementServiceAccess(
                timeSeriesStorageAdapter,
                this.environmentModel,
                this.streamEventNotifier.getNotifier());

        DriverManagementService.LOGGER.info("Started successfully");
    }

    // Synchronized with install and uninstall. Only the resources that were not registered with
    // runOnStop are released here, and managers, models and serialization are handled by those
    // runnables. driverStore is null when the after-start runnable never ran.
    @Override
    protected synchronized void stopHook() throws StopFailedException {
        // After disposing, the notifier is set to null, so a new one is created on the next start.
        this.streamEventNotifier.dispose();
        this.streamEventNotifier = null;

        this.sharedServiceAccess = null;

        if (this.driverStore != null) {
            this.driverStore.disconnect();
            this.driverStore = null;
        }

        this.binaryRepository = null;
        this.discovererRegistry = null;

        if (this.dataPointRequestProcessor != null) {
            // Observers registered with the shared processor are disposed before it is dropped,
            // and a new processor is created on the next start.
            this.dataPointRequestProcessor.disposeAllObservers();
            this.dataPointRequestProcessor = null;
        }
    }

    // Validation is empty, so malformed intervals surface only as NumberFormatException from
    // Integer.parseInt.
    @Override
    protected void validateConfiguration(final Map<String, String> configuration) {
    }

    // Publishes a stream as an HTTP handler that only the current data stream users may access.
    // The method creates session tokens for those users, registers the handler under
    // "stream_<id>", records the mapping and sends a registered event. For stream id "abc", the
    // mapping is "stream_abc" and the returned value is the URI the HTTP service reports for it.
    // On an HTTP error it returns null and records nothing.
    String registerDataStream(final DataStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("'stream' must not be null");
        }

        final IOLITEHTTPServiceAccess httpServiceReference = this.httpService;
        // The field is read into a local so that the null check and the later calls use the same
        // HTTP service reference.
        if (httpServiceReference == null) {
            throw new IllegalStateException("Driver management service not started correctly. " +
                    "HTTP service access is null.");
        }

        // Registration and removal both hold this lock, so the map and the HTTP handler
        // registrations change together.
        synchronized (this.streamMappings) {
            // Create user identifier list
            final Set<SYRAZOUser> users = this.usersForDataStreams.getUserSet();
            final Set<EntityIdentifier> userIdentifiers = new HashSet<>();
            for (final SYRAZOUser user : users) {
                final UserIdentifier userIdentifier = user.getIdentifier();
                userIdentifiers.add(userIdentifier);

                // Generate session token for each user
                try {
                    // Long.MAX_VALUE is passed as the token lifetime argument. A failed token
                    // generation is only logged, and that user stays in the access set.
                    httpServiceReference.generateSessionToken(userIdentifier, Long.MAX_VALUE);
                } catch (final SessionTokenGenerationException e) {
                    LOGGER.error("Failed to generate session token for '{}'", userIdentifier, e);
                }
            }

            // Register handler in HTTP service
            final String streamMapping = String.format("stream_%s", stream.getIdentifier());
            try {
                final URI dataStreamURI = httpServiceReference.registerHandler(
                        new DriverDataStreamRequestHandler(stream, this.streamEventNotifier),
                        streamMapping,
                        userIdentifiers);

                // Save driver data stream and corresponding mapping path
                LOGGER.debug("Registered data stream '{}' request handler under URI '{}'.",
                        stream.getName(),
                        dataStreamURI);
                // The mapping is recorded only after the handler registration succeeded, so
                // removeDataStream unregisters only mappings that exist.
                this.streamMappings.put(stream, streamMapping);

                // The event carries the stream identifier and the full URI string, not the mapping
                // path.
                this.streamEventNotifier.notify(new DriverDataStreamRegistered(stream.getIdentifier(),
                        dataStreamURI.toString()));

                return dataStreamURI.toString();
            } catch (final IOLITEHTTPServiceException e) {
                LOGGER.error("Failed to register driver data stream request handler " +
                        "due to error in HTTP service: {}", e.getMessage(), e);
                return null;
            }
        }
    }

    // Unregisters a stream's HTTP mapping and sends an unregistered event. A stream with no
    // recorded mapping only produces a warning, with no HTTP call and no event.
    void removeDataStream(final DataStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("'stream' argument must not be null");
        }

        final IOLITEHTTPServiceAccess httpServiceReference = this.httpService;
        if (httpServiceReference == null) {
            throw new IllegalStateException("Driver management service not started correctly. " +
                    "HTTP service access is null.");
        }

        synchronized (this.streamMappings) {
            // The mapping is removed from the map before the HTTP call, so even if unregistering
            // fails the stream counts as removed and a repeated call only warns.
            final String streamMapping = this.streamMappings.remove(stream);
            if (streamMapping == null) {
                LOGGER.warn("Got remove call for stream '{}', for which no request handler mapping exists",
                        stream.getName());
                return;
            }

            try {
                // A failure here is logged without the exception object, and the unregistered
                // event is still sent.
                httpServiceReference.unregisterMapping(streamMapping);
                LOGGER.trace("Remove request handler mapping for stream '{}'", stream.getName());
            } catch (final IOLITEHTTPServiceException e) {
                LOGGER.warn("Failed to remove request handler mapping '{}' for stream '{}' " +
                                "due to an error in HTTP service: {}",
                        streamMapping, stream.getName(), e.getMessage());
            }

            // Unlike the registered event, this one carries the mapping path rather than a URI.
            this.streamEventNotifier.notify(new DriverDataStreamUnregistered(stream.getIdentifier(), streamMapping));
        }
        LOGGER.debug("Removed driver data stream '{}'", stream.getName());
    }

    /**
     * Adds a model to a model group, and registers runnables that get called on stop for the model.
     * <p/>
     * The runnables stop the model if it was started and remove the model from the group.
     */
    private Model<Object> addModelToGroup(
            final ModifiableModelGroup<Object> modelGroup,
            final ModelIdentifier modelIdentifier,
            final Object modelValue,
            final boolean startModel)
            throws ModelException {
        // The asserts apply only when assertions are enabled. Callers are private, so inputs come
        // from startHook.
        assert modelGroup != null : "modelGroup must not be null";
        assert modelIdentifier != null : "modelIdentifier must not be null";
        assert modelValue != null : "modelValue must not be null";

        // add model to group
        final Model<Object> model = modelGroup.addModel(modelIdentifier, modelValue);

        // Only started models get a stop runnable. The removal from the group is registered either
        // way.
        if (startModel) {
            // start model
            ModelComponentUtility.startAllModelComponents(modelValue, modelGroup);

            // schedule stop of model
            this.runOnStop(new StopModelRunnable(model));
        }

        // schedule removal from the group
        this.runOnStop(new RemoveModelFromGroupRunnable(modelIdentifier, modelGroup));

        return model;
    }

    // Resolves the configured path to an absolute Path and constructs the store with this service
    // as its file handler. An IOException from construction becomes StartFailedException, which
    // aborts the after-start runnable.
    private PathDriverStore createDriverStore(final String name, String path,
                                              final BinaryRepository<DriverIdentifier, DriverConfiguration> repository) {
        assert name != null : "name must not be null";
        assert name.length() != 0 : "name must not be empty";
        assert path != null : "path must not be null";
        assert repository != null : "repository must not be null";

        Path absolutePath = null;

        // Paths without substitutable variables skip substitution and are used as given, made
        // absolute. A path whose variables cannot be resolved falls back to the
        // default store path; if even that fails, start fails.
        if (StringParser.isSubstitutable(path, Collections.<String, String>emptyMap())) {
            try {
                // Variables are resolved with an empty extra map, and the result is made absolute.
                absolutePath = Paths.get(StringParser.substituteVariables(path, Collections.<String, String>emptyMap())).toAbsolutePath();
            } catch (final ParseException e) {
                DriverManagementService.LOGGER.warn(
                        "Unable to parse string '{}': {}. Using default value '{}' for driver store.",
                        path,
                        e.getMessage(),
                        DriverManagementService.DEFAULT_STORE_PATH,
                        e);
                try {
                    // The fallback resolves DEFAULT_STORE_PATH the same way. If that also fails,
                    // the exception aborts the runnable that called this method.
                    absolutePath = Paths.get(StringParser.substituteVariables(DriverManagementService.DEFAULT_STORE_PATH,
                            Collections.<String, String>emptyMap())).toAbsolutePath();
                } catch (final ParseException pe) {
                    throw new StartFailedException(pe.getMessage(), pe);
                }
            }
        } else {
            // For a plain relative path such as "drivers", toAbsolutePath resolves it against the
            // process working directory.
            absolutePath = Paths.get(path).toAbsolutePath();
        }

        try {
            // The store is created here but only watches the path after connect in the after-start
            // runnable.
            return new PathDriverStore(name, absolutePath, this);
        } catch (final IOException e) {
            throw new StartFailedException(
                    String.format("Failed to initialize driver store due to unexpected error: %s", e.getMessage()),
                    e);
        }
    }

    /**
     * Returns the discoverer registry instance, retrieving it from the discovery service if it has been null before.
     */
    private synchronized DiscovererRegistry getLazyDiscovererRegistryInstance() throws ServiceAccessNotFoundException {
        // Synchronized, so concurrent drivers asking at the same time fetch the registry once and
        // share it.
        if (this.discovererRegistry == null) {
            this.discovererRegistry = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZODiscoveryServiceAccess.class)
                    .getDiscovererRegistry();
        }
        return this.discovererRegistry;
    }

    // Returns the bus's global model group, used both for publishing the models at start and for
    // every driver's device management. Every failure, including a null bus access, is reported as
    // IllegalStateException, which callers may convert.
    private ModifiableModelGroup<Object> getModelGroupOfDriverModel() {
        try {
            final SYRAZOBusServiceAccess bus = ((SYRAZORuntime) this.getContext()).getServiceAccess(SYRAZOBusServiceAccess.class);
            if (bus == null) {
                throw new IllegalStateException("SYRAZO Runtime provided null SYRAZO Bus Service access");
            }

            try {
                return bus.<Object>getGlobalGroup();
            } catch (final SYRAZOBusException e) {
                final String message = String.format(
                        "Failed to retrieve global model group from bus due to error: %s",
                        e.getMessage());
                throw new IllegalStateException(message, e);
            }
        } catch (final ServiceAccessNotFoundException e) {
            throw new IllegalStateException(MessageFormat.format("SYRAZO Bus Service access not found: {0}",
                    e.getMessage()), e);
        }
    }

    // A generic lookup that turns a missing service into StartFailedException naming the requested
    // class. It is meant for startHook, where that exception aborts the start.
    private <S extends IOLITEAPI> S getServiceAccessOrFailToStart(final Class<S> serviceClass)
            throws StartFailedException {
        try {
            return ((SYRAZORuntime) this.getContext()).getServiceAccess(serviceClass);
        } catch (final ServiceAccessNotFoundException e) {
            throw new StartFailedException(
                    String.format("Cannot start without '%s'", serviceClass.getName()),
                    e);
        }
    }

    /**
     * Loads the driver model for driver management from the local storage and schedules its serialization.
     */
    private SYRAZODriverModel loadDriverModel() throws IllegalStateException {
        // The storage access is fetched from the runtime here, and a missing service is reported
        // as IllegalStateException rather than StartFailedException.
        SYRAZOStorageServiceAccess storage;
        try {
            storage = ((SYRAZORuntime) this.getContext())
                    .getServiceAccess(SYRAZOStorageServiceAccess.class);
        } catch (final ServiceAccessNotFoundException e) {
            throw new IllegalStateException(String.format("Failed to access SYRAZO Storage Service, error: %s",
                    e.getMessage()), e);
        }

        final SYRAZOStorageServiceAccess.Storage localStorage = storage.getLocalStorage();
        final SYRAZOStorageServiceAccess.ResourceContainer root = localStorage.getRoot();

        // Used only when no stored resource exists yet: a model with an empty data point set and
        // an empty driver set, so later code never sees null sets in a fresh model.
        final SYRAZODriverModel initialDriverModel = DriverModelFactory.eINSTANCE.createSYRAZODriverModel();
        initialDriverModel.setDataPointSet(DriverModelFactory.eINSTANCE.createDataPointSet());
        initialDriverModel.setDriverSet(DriverModelFactory.eINSTANCE.createDriverSet());

        final SYRAZOStorageServiceUtility.EObjectResource<SYRAZODriverModel> eObjectResource;
        try {
            // The stored model is returned when it exists, read by DRIVER_MODEL_LOADER. Otherwise
            // the initial model becomes the resource's object.
            eObjectResource = SYRAZOStorageServiceUtility.getOrCreateEObjectResource(
                    localStorage,
                    root,
                    DriverManagementService.RESOURCE_NAME_DRIVER_MODEL,
                    initialDriverModel,
                    DriverManagementService.DRIVER_MODEL_LOADER);
        } catch (final SYRAZOStorageServiceException e) {
            throw new IllegalStateException(String.format("Failed to initialize driver model resource in SYRAZO Storage, error: %s",
                    e.getMessage()), e);
        }

        // Serialization runs on the runtime scheduler with minimumWriteIntervalDriverModel as its
        // interval and is disposed on stop. This is why the interval must already be configured
        // when this method runs.
        this.runOnStop(DisposeableRunnable.create(
                eObjectResource.scheduleSerialization(
                        this.minimumWriteIntervalDriverModel,
                        this.getContext().getScheduler())));

        // Returns the resource's object, which may be the initial model or the loaded one. The
        // serialization scheduled above applies to this instance.
        return eObjectResource.getEObject();
    }

    /**
     * Loads the environment model, makes sure it has a property profile model updated with the basic profiles,
     * and schedules saving it on modification and on stop.
     */
    private Environment loadEnvironmentModel(final SYRAZOStorageServiceAccess.Storage localStorage) {
        // The assert applies only with assertions enabled. startHook passes the storage's local
        // storage.
        assert localStorage != null : "localStorage must not be null";

        // Without a configured path, no initial file is given and the resource is loaded from
        // local storage alone.
        File initialEnvironmentModelFile = null;
        if (this.environmentModelFilePath != null) {
            initialEnvironmentModelFile = new File(this.environmentModelFilePath);
        }

        final StorageResourceWithInitialFile<Environment> environmentModelResource = new StorageResourceWithInitialFile<>(
                localStorage,
                initialEnvironmentModelFile,
                DriverManagementService.RESOURCE_NAME_ENVIRONMENT_MODEL,
                DriverManagementService.RESOURCE_NAME_ENVIRONMENT_MODEL_TIMESTAMP,
                DriverManagementService.getEnvironmentConverter());

        final Environment environment;
        try {
            // Load failures of the resource become StartFailedException here, and startHook wraps
            // them once more.
            environment = environmentModelResource.load();
        } catch (final RuntimeException e) {
            throw new StartFailedException(MessageFormat.format(
                    "Failed to load environment model due to an error: {0}",
                    e.getMessage()), e);
        }

        PropertyProfileModel propertyProfileModel = environment.getPropertyProfileModel();

        // Unlike getOrCreatePropertyProfileModel, this also logs a warning, because a loaded
        // environment is expected to carry a profile model.
        if (propertyProfileModel == null) {
            propertyProfileModel = PropertiesFactory.eINSTANCE.createPropertyProfileModel();
            environment.setPropertyProfileModel(propertyProfileModel);
            DriverManagementService.LOGGER.warn("Environment model had no property profile model, initialized an empty one");
        }

        try {
            // The bundled basic profiles are merged on every start, so updates shipped with the
            // service reach models that were already persisted. A failure aborts the start.
            DriverManagementService.updateBasicPropertyProfileModel(propertyProfileModel);
        } catch (final IOException e) {
            throw new StartFailedException("Failed to update basic property profile model", e);
        }

        // One save runnable serves two purposes: a final save on stop and the recurring save
        // below.
        final Runnable saveRunnable = environmentModelResource.createSaveRunnable(environment);
        this.runOnStop(saveRunnable);

        // Create recurring task to save our model
        final RecurringTaskWithMinimumInterval saveTask = new RecurringTaskWithMinimumInterval(
                saveRunnable,
                this.minimumWriteIntervalEnvironmentModel,
                this.getContext().getScheduler());

        // Save the model whenever it is modified
        this.runOnStop(DisposeableRunnable.create(ModificationAdapter.runOnModification(environment, saveTask)));
        // One run of the save task is requested now, so the loaded model with its merged basic
        // profiles gets written without waiting for a modification. Later modifications request
        // further runs, which the task spaces at least minimumWriteIntervalEnvironmentModel
        // milliseconds apart.
        saveTask.scheduleExecution();

        // The returned instance is the one the save task and the modification adapter watch, so
        // startHook must keep using this same object.
        return environment;
    }
}
