package de.syrazo.runtime.service.drivermanagement.impl.manager;

import de.syrazo.common.discovery.DiscovererRegistry;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODeviceManagement;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.SYRAZODriverManagement;
import de.syrazo.drivers.api.notification.DriverNotificationAPI;
import de.syrazo.drivers.api.storage.DataPointConfigurationStorage;
import de.syrazo.drivers.api.stream.DataStreamManagement;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DriverAPIRequestProcessor;
import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.runtime.service.drivermanagement.impl.DefaultSYRAZODriverManagementFactory;
import de.syrazo.runtime.service.drivermanagement.impl.DriverConfiguration;
import de.syrazo.runtime.service.drivermanagement.impl.DriverInitializationException;
import de.syrazo.runtime.service.drivermanagement.impl.storage.DriverClassLoader;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposeableReference;

import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runtime resource manager for installed drivers.
 */
public final class DriverManager extends AbstractDisposeable {

    /**
     * Implementation of a driver activation request processor.
     */
    private static final class DriverManagerActivationRequestProcessor implements DriverActivationRequestProcessor {

        /**
         * Driver API factory used to create driver API instances during activation.
         */
        @Nonnull
        private final DriverAPIFactory apiFactory;

        /**
         * The driver manager associated with this request processor.
         */
        @Nullable
        private volatile DriverManager manager;

        /**
         * Creates the driver activation request processor assigned to a driver manager.
         *
         * @param driverAPIFactory
         *            a driver API factory used to create driver API instances during activation. Must not be null.
         *
         * @throws NullPointerException
         *             if the method argument is null.
         */
        DriverManagerActivationRequestProcessor(@Nonnull final DriverAPIFactory driverAPIFactory) {
            apiFactory = Validate.notNull(driverAPIFactory, "'driverAPIFactory' must not be null");
        }

        @Override
        public void activate() throws DriverActivationException {
            // Delegates to the manager's synchronized startDriver, so activation and deactivation
            // of one driver never run at the same time.
            getNonNullDriverManager().startDriver(apiFactory);
        }

        @Override
        public void deactivate() throws DriverActivationException {
            getNonNullDriverManager().stopDriver();
        }

        @Nonnull
        private DriverManager getNonNullDriverManager() throws DriverActivationException {
            // Reads the volatile field once so the null check and the returned value refer to the
            // same manager, even if another thread changes the field in between.
            final DriverManager managerRefernce = manager;
            if (managerRefernce == null) {
                // Only hit if activation is requested before setDriverManager has linked the
                // processor to its manager.
                throw new DriverActivationException("DriverManager not set");
            }
            return managerRefernce;
        }

        /**
         * The manager is set after construction because the processor must exist before the
         * DriverManager that owns the request processor wrapping it.
         */
        private void setDriverManager(@Nullable final DriverManager driverManager) {
            this.manager = driverManager;
        }
    }

    /**
     * Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DriverManager.class);

    /**
     * The identifier of the associated driver.
     */
    private final DriverIdentifier driverIdentifier;

    /**
     * Holds the SYRAZODriver instance associated with a driver. May be null if there is no SYRAZO driver object.
     */
    private SYRAZODriver syrazoDriver;

    /**
     * Driver request processor associated with this driver.
     */
    private final DriverRequestProcessor requestProcessor;

    /**
     * Driver model element associated with this driver.
     */
    private final Driver driver;

    /**
     * Data point processor observing data points into an associated driver.
     */
    private final DefaultDataPointRequestProcessor dataPointProcessor;

    /**
     * Disposeable for driver management instance created by this driver manager.
     */
    private Disposeable driverManagementDisposeable;

    /**
     * Creates an instance of this driver manager.
     *
     * @param identifier
     *            Identifier of this driver. Must not be null.
     * @param driverModelElement
     *            The driver model which represents this driver. Must not be null.
     * @param processor
     *            The driver request processor responsible for this driver. Must not be null.
     * @param dataPointRequestProcessor
     *            The data point request processor responsible for this managers driver. Must not be null.
     */
    private DriverManager(final DriverIdentifier identifier, final Driver driverModelElement, final DriverRequestProcessor processor, final DefaultDataPointRequestProcessor dataPointRequestProcessor) {
        driverIdentifier = identifier;
        driver = driverModelElement;
        requestProcessor = processor;
        dataPointProcessor = dataPointRequestProcessor;
    }

    /**
     * Initializes a runtime resource manager for a new driver.
     *
     * @param driverIdentifier
     *            Driver identifier. Must not be null.
     * @param driverConfiguration
     *            The configuration of the driver. Must not be null.
     * @param dataPointRequestProcessor
     *            The data point request processor responsible for this managers drive. Must not be null.
     * @param driverAPIFactory
     *            a driver API factory used to create driver API instances during activation. Must not be null.
     *
     * @throws DriverManagerInitializationException
     *             if any of the method arguments is null or the driver manager could not be initialized.
     *
     * @return An initialized driver manager.
     */
    public static DriverManager initializeForNewDriver(final DriverIdentifier driverIdentifier, final DriverConfiguration driverConfiguration, final DefaultDataPointRequestProcessor dataPointRequestProcessor, final DriverAPIFactory driverAPIFactory)
            throws DriverManagerInitializationException {

        if (driverIdentifier == null) {
            throw new DriverManagerInitializationException("'driverIdentifier' argument must not be null");
        }

        if (driverConfiguration == null) {
            throw new DriverManagerInitializationException("'driverConfiguration' argument must not be null");
        }

        if (dataPointRequestProcessor == null) {
            throw new DriverManagerInitializationException("'dataPointRequestProcessor' argument must not be null");
        }

        if (driverAPIFactory == null) {
            throw new DriverManagerInitializationException("'driverAPIFactory' argument must not be null");
        }

        final Driver driver = DriverModelFactory.eINSTANCE.createDriver();

        driver.setIdentifier(driverIdentifier.value);
        // The descriptor is validated before the model element is used; a missing descriptor or
        // driver class name aborts initialization here, not at start time.
        driver.setDescriptor(validate(driverConfiguration.getDriverDescriptor()));

        final URL jarURL = driverConfiguration.getJarURL();
        if (jarURL == null) {
            throw new DriverManagerInitializationException("'jarURL' is null in driver configuration");
        }
        driver.setJarURL(jarURL.toString());

        // Records the installation time in epoch milliseconds; it is only set for new drivers, so
        // an existing driver keeps its original value.
        driver.setInstalledAt(System.currentTimeMillis());

        final DriverManagerActivationRequestProcessor activationProcessor = new DriverManagerActivationRequestProcessor(driverAPIFactory);
        // The request processor wraps the activation processor, so activate and deactivate
        // requests on the driver model reach startDriver and stopDriver of this manager.
        final DriverRequestProcessor requestProcessor = new DriverAPIRequestProcessor(activationProcessor);

        driver.setRequestProcessor(requestProcessor);

        final DriverManager driverManager = new DriverManager(driverIdentifier, driver, requestProcessor, dataPointRequestProcessor);
        // Closes the cycle between processor and manager; until this line, activation requests
        // fail with "DriverManager not set".
        activationProcessor.setDriverManager(driverManager);

        LOGGER.debug("Driver manager initialized for new driver '{}'", driverIdentifier.value);

        return driverManager;
    }

    /**
     * Initializes a resource manager for an already existing driver.
     *
     * @param driver
     *            Driver model element for the driver. Must not be null.
     * @param driverConfiguration
     *            The configuration of the driver. Must not be null.
     * @param dataPointRequestProcessor
     *            The data point request processor responsible for this managers drive. Must not be null.
     * @param driverAPIFactory
     *            a driver API factory used to create driver API instances during activation. Must not be null.
     *
     * @throws DriverManagerInitializationException
     *             if any of the method arguments is null or the driver manager could not be initialized.
     *
     * @return driver manager.
     */
    public static DriverManager initializeForExistingDriver(final Driver driver, final DriverConfiguration driverConfiguration, final DefaultDataPointRequestProcessor dataPointRequestProcessor, final DriverAPIFactory driverAPIFactory)
            throws DriverManagerInitializationException {

        if (driver == null) {
            throw new DriverManagerInitializationException("'driver' argument must not be null");
        }

        if (driverConfiguration == null) {
            throw new DriverManagerInitializationException("'driverConfiguration' argument must not be null");
        }

        if (dataPointRequestProcessor == null) {
            throw new DriverManagerInitializationException("'dataPointRequestProcessor' argument must not be null");
        }

        if (driverAPIFactory == null) {
            throw new DriverManagerInitializationException("'driverAPIFactory' argument must not be null");
        }

        final String driverIdentifier = driver.getIdentifier();
        if (driverIdentifier == null) {
            // An existing model element must already carry an identifier, since the manager's
            // DriverIdentifier is created from it.
            throw new DriverManagerInitializationException(String.format("%s is null in driver model element '%s'", DriverModelPackage.Literals.DRIVER__IDENTIFIER.getName(), driver));
        }

        LOGGER.trace("Initializing manager for existing driver '{}'", driverIdentifier);

        final URL jarURL = driverConfiguration.getJarURL();
        if (jarURL == null) {
            throw new DriverManagerInitializationException("'jarURL' is null in driver configuration");
        }
        // The JAR URL and descriptor are always overwritten from the current configuration, so a
        // stored model element picks up a changed location or descriptor.
        driver.setJarURL(jarURL.toString());
        driver.setDescriptor(validate(driverConfiguration.getDriverDescriptor()));

        // After setJarURL with a non-null value this check holds unless the model element rejects
        // or alters the value.
        if (driver.getJarURL() == null) {
            throw new DriverManagerInitializationException(String.format("%s is null in driver model element '%s'", DriverModelPackage.Literals.DRIVER__JAR_URL.getName(), driver));
        }

        final DriverManagerActivationRequestProcessor activationProcessor = new DriverManagerActivationRequestProcessor(driverAPIFactory);
        final DriverRequestProcessor requestProcessor = new DriverAPIRequestProcessor(activationProcessor);

        driver.setRequestProcessor(requestProcessor);

        final DriverManager driverManager = new DriverManager(DriverIdentifier.create(driver.getIdentifier()), driver, requestProcessor, dataPointRequestProcessor);
        activationProcessor.setDriverManager(driverManager);

        LOGGER.debug("Driver manager initialized for existing driver '{}'", driverIdentifier);

        return driverManager;
    }

    /**
     * Validates a driver descriptor.
     *
     * @param descriptor
     *            a driver descriptor.
     *
     * @return The driver descriptor (argument of the method).
     *
     * @throws DriverManagerInitializationException
     *             if the method argument is invalid.
     */
    private static SYRAZODriverDescriptor validate(final SYRAZODriverDescriptor descriptor) throws DriverManagerInitializationException {
        if (descriptor == null) {
            throw new DriverManagerInitializationException("Driver descriptor must not be null");
        }

        // Only the driver class name is required here; instantiate repeats the check because the
        // descriptor can be replaced on the model element later.
        if (descriptor.getSyrazoDriverClass() == null) {
            throw new DriverManagerInitializationException(String.format("Driver descriptor does not define %s",
                    DescriptorPackage.Literals.SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS.getName()));
        }

        return descriptor;
    }

    /**
     * Returns the model element representing the driver associated with this driver manager. The returned model element is the one passed to this driver manager at initialization.
     *
     * @return The model element representing the driver associated with this driver manager.
     */
    public Driver getDriver() {
        return driver;
    }

    @Override
    protected void disposeHook() {
        // Disposing the manager stops a running driver and releases its resources; if no driver
        // was started, stopDriver only logs a warning.
        this.stopDriver();
    }

    /**
     * Attempts to clean up a driver. Does nothing if the driver is not in a lifecycle state that allows it to be cleaned up.
     */
    private void cleanUp() {

        // Assumes syrazoDriver is non-null; only stopDriver calls this, after its null check.
        final LifecycleState lifecycleState = this.syrazoDriver.getLifecycleState();

        // Clean-up is only attempted from INACTIVE or ERROR, so stop must run first for a started
        // driver.
        if ((lifecycleState == LifecycleState.INACTIVE) || (lifecycleState == LifecycleState.ERROR)) {
            try {

                this.syrazoDriver.cleanUp();

                LOGGER.debug("Cleaned up driver {}", driverIdentifier);

            } catch (final CleanUpFailedException e) {
                LOGGER.error("Driver {} failed to clean up due to an error: {}", driverIdentifier, e.getMessage(), e);
            } catch (final Throwable e) {
                LOGGER.error("Driver {} failed to clean up due to an unexpected error: {}", driverIdentifier, e.getMessage(), e);
            }
        } else {
            LOGGER.warn("Got request to clean up driver {}, but the driver is in state {}.", driverIdentifier, lifecycleState, LifecycleState.INACTIVE);
        }
    }

    /**
     * Attempts to clean up resources of a driver management handed over to an {@link SYRAZODriver} instance which could not be started.
     *
     * @param driverManagementReference
     *            Reference to the driver management whose resources should be clean-up. May not be null.
     */
    private void disposeDueToDriverStartFailure(final DisposeableReference<SYRAZODriverManagement> driverManagementReference) {
        try {
            // Errors from disposing are logged and swallowed so the caller can still throw the
            // original start failure.
            driverManagementReference.dispose();
        } catch (final RuntimeException re) {
            LOGGER.warn("Unexpected error while disposing driver management of driver '{}'. The driver management was disposed because the driver failed to start. Dispose error will be ignored.", driverIdentifier, re);
        }

    }

    /**
     * Instantiates this driver. A new instance of the driver is loaded and a new instance of the driver main class is created with its default constructor.
     *
     * @return SYRAZODriver instance with the driver.
     *
     * @throws DriverInitializationException
     *             if the driver could not be initialized.
     */
    private SYRAZODriver instantiate() throws DriverInitializationException {

        final SYRAZODriverDescriptor syrazoDriverDescriptor = driver.getDescriptor();
        final String driverClassName = syrazoDriverDescriptor.getSyrazoDriverClass();
        if (driverClassName == null) {
            throw new DriverInitializationException(MessageFormat.format("SYRAZO Driver class not set in descriptor ''{0}''", syrazoDriverDescriptor));
        }

        final String jarURL = driver.getJarURL();
        if (jarURL == null) {
            throw new DriverInitializationException(String.format("%s is null in driver model element '%s'", DriverModelPackage.Literals.DRIVER__JAR_URL.getName(), driver));
        }

        ClassLoader driverClassLoader;
        try {
            // Each start uses a new class loader, so the driver's classes are loaded afresh and
            // static state from an earlier start is not reused.
            driverClassLoader = new DriverClassLoader(new URL(jarURL), driverIdentifier, ClassLoader.getSystemClassLoader());
        } catch (final MalformedURLException e) {
            throw new DriverInitializationException("Driver JAR URL is malformed", e);
        }

        final Class<?> loadedClass;
        try {
            // Passing true runs static initializers now, so their failures surface as
            // ExceptionInInitializerError and are caught below.
            loadedClass = Class.forName(driverClassName, true, driverClassLoader);
        } catch (final ClassNotFoundException e) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' not found", driverClassName, driverIdentifier), e);
        } catch (final ExceptionInInitializerError e) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' failed to load due to an exception in its static initializer: {2}", driverClassName, driverIdentifier, e.getException().getMessage()), e.getException());
        } catch (final LinkageError e) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' failed to load doe a linkage error: {2}", driverClassName, driverIdentifier, e.getMessage()), e);
        } catch (final Throwable e) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' failed to load due to an unexpected error: {2}", driverClassName, driverIdentifier, e.getMessage()), e);
        }

        // Checked against the SYRAZODriver class seen by this code; the driver's own class loader
        // must share that type through its parent or the check fails.
        if (!(SYRAZODriver.class.isAssignableFrom(loadedClass))) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' is not an {2} class", loadedClass.getName(), driverIdentifier, SYRAZODriver.class.getName()));
        }

        // Abstract classes pass the assignability check but cannot be constructed, so they are
        // rejected with a clear message.
        if (Modifier.isAbstract(loadedClass.getModifiers())) {
            throw new DriverInitializationException(MessageFormat.format("Class ''{0}'' of driver ''{1}'' is abstract", loadedClass.getName(), driverIdentifier));
        }

        @SuppressWarnings("unchecked")
        final Class<? extends SYRAZODriver> driverClass = (Class<? extends SYRAZODriver>) loadedClass;

        try {
            // Requires a public no-argument constructor; checked exceptions thrown by that
            // constructor fall into the Throwable branch.
            return driverClass.newInstance();
        } catch (final InstantiationException e) {
            throw new DriverInitializationException(MessageFormat.format("Failed to instantiate SYRAZODriver class ''{0}'' of driver ''{1}'', error: {2}", driverClass.getName(), driverIdentifier, e.getMessage()), e);
        } catch (final IllegalAccessException e) {
            throw new DriverInitializationException(MessageFormat.format("Failed to instantiate SYRAZODriver class ''{0}'' of driver ''{1}'' because its constructor is not accessible. Error: {2}", driverClass.getName(), driverIdentifier, e.getMessage()), e);
        } catch (final ExceptionInInitializerError e) {
            throw new DriverInitializationException(MessageFormat.format("Failed to instantiate SYRAZODriver class ''{0}'' of driver ''{1}'' because of an initialization error with the class: {2}", driverClass.getName(), driverIdentifier, e.getMessage()), e);
        } catch (final SecurityException e) {
            throw new DriverInitializationException(MessageFormat.format("Failed to instantiate SYRAZODriver class ''{0}'' of driver ''{1}'' because of a security error: {2}", driverClass.getName(), driverIdentifier, e.getMessage()), e);
        } catch (final Throwable e) {
            throw new DriverInitializationException(MessageFormat.format("Failed to instantiate SYRAZODriver class ''{0}'' of driver ''{1}'' due to an unexpected error: {2}", driverClass.getName(), driverIdentifier, e.getMessage()), e);
        }
    }

    /**
     * Starts this driver. Loads a new instance of the driver and starts it.
     *
     * @param driverAPIFactory
     *            a driver API factory used to create driver API instances during activation. Must not be null.
     *
     * @throws DriverActivationException
     *             if the driver could not be activated.
     */
    private synchronized void startDriver(final DriverAPIFactory driverAPIFactory) throws DriverActivationException {
        LOGGER.debug("Starting driver '{}'", driverIdentifier);

        try {
            // Replaces any earlier instance; a failed start later on still leaves this new
            // instance in the field, so stopDriver will act on it.
            this.syrazoDriver = instantiate();
        } catch (final DriverInitializationException e) {
            throw new DriverActivationException(String.format("Failed to instantiate main class of driver '%s'", driverIdentifier), e);
        }

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Successfully instantiated main class {} of driver '{}'", this.syrazoDriver.getClass().getName(), driverIdentifier);
        }

        final DataPointConfigurationStorage dataPointConfigurationStorage;
        try {
            // Each API object is created for this driver's identifier; a factory failure aborts
            // the start before the driver management is built.
            dataPointConfigurationStorage = driverAPIFactory.createDataPointConfigurationStorage(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create data point configuration storage for driver '%s'", driverIdentifier), e);
        }

        final SYRAZODeviceManagement syrazoDeviceManagement;
        try {
            syrazoDeviceManagement = driverAPIFactory.createDeviceManagement(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create device management for driver '%s'", driverIdentifier), e);
        }

        final DiscovererRegistry discovererRegistry;
        try {
            discovererRegistry = driverAPIFactory.createDiscovererRegistry(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create discoverer registry for driver '%s'", driverIdentifier), e);
        }

        final DriverNotificationAPI driverNotificationAPI;
        try {
            driverNotificationAPI = driverAPIFactory.createNotificationAPI(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create notification API for driver '%s'", driverIdentifier), e);
        }

        final ScheduledExecutorService executorService;
        try {
            executorService = driverAPIFactory.createExecutorService(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create executor service for driver '%s'", driverIdentifier), e);
        }

        final DisposeableReference<DataStreamManagement> dataStreamManagement;
        try {
            dataStreamManagement = driverAPIFactory.createDataStreamManagement(driverIdentifier);
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Failed to create data stream management for driver '%s'", driverIdentifier), e);
        }

        // From here on the driver management holds resources, so every failure path below must
        // dispose it before throwing.
        final DisposeableReference<SYRAZODriverManagement> driverManagementReference = DefaultSYRAZODriverManagementFactory.createSYRAZODriverManagement(driverIdentifier, executorService,
                syrazoDeviceManagement, discovererRegistry, dataPointConfigurationStorage, driverNotificationAPI, requestProcessor.getDriverConfigurationAPI(), requestProcessor.getSearchModeManagement(),
                dataStreamManagement);

        try {
            this.syrazoDriver.initialize();
        } catch (final InitializeFailedException e) {
            disposeDueToDriverStartFailure(driverManagementReference);
            throw new DriverActivationException(MessageFormat.format("Driver failed to initialize due to an error: {0}", e.getMessage()), e);
        } catch (final Throwable e) {
            disposeDueToDriverStartFailure(driverManagementReference);
            throw new DriverActivationException(MessageFormat.format("Driver failed to initialize due to an unexpected error: {0}", e.getMessage()), e);
        }

        // Data point observation starts after initialize succeeds and before start, so the driver
        // is observed as soon as it runs.
        dataPointProcessor.observe(driverIdentifier, syrazoDriver);

        try {
            // If start fails, the data point observation set up above stays in place until
            // stopDriver removes it.
            this.syrazoDriver.start(driverManagementReference.getValue());
        } catch (final StartFailedException e) {
            disposeDueToDriverStartFailure(driverManagementReference);
            throw new DriverActivationException(MessageFormat.format("Driver failed to start due to an error: {0}", e.getMessage()), e);
        } catch (final Throwable e) {
            disposeDueToDriverStartFailure(driverManagementReference);
            throw new DriverActivationException(MessageFormat.format("Driver failed to start due to an unexpected error: {0}", e.getMessage()), e);
        }

        // Only kept after a successful start; stopDriver disposes it, and after a failed start it
        // was already disposed.
        this.driverManagementDisposeable = driverManagementReference;
        LOGGER.debug("Started driver '{}'", driverIdentifier);
    }

    /**
     * Attempts to stop the driver. Does nothing if the driver is not running.
     */
    private void stop() {

        final LifecycleState lifecycleState = this.syrazoDriver.getLifecycleState();

        // Stop is only called for STARTED drivers; other states are logged and left to the
        // clean-up step.
        if (lifecycleState == LifecycleState.STARTED) {
            try {

                this.syrazoDriver.stop();

                LOGGER.debug("Stopped driver {}", driverIdentifier);

            } catch (final StopFailedException e) {
                LOGGER.error("Driver {} failed to stop due to an error: {}", driverIdentifier, e.getMessage(), e);
            } catch (final Throwable e) {
                LOGGER.error("Driver {} failed to stop due to an unexpected error: {}", driverIdentifier, e.getMessage(), e);
            }
        } else {
            LOGGER.warn("Got request to stop a non-started driver {}. Driver is in state {}", driverIdentifier, lifecycleState);
        }
    }

    /**
     * Stops this driver and disposes all resources associated with it.
     */
    private synchronized void stopDriver() {

        // Null only if no start was ever attempted; a failed start leaves a non-null instance and
        // continues below.
        if (this.syrazoDriver == null) {
            LOGGER.warn("Got stop driver request although driver '{}' is not started.", driverIdentifier);
            return;
        }

        // The order is fixed: stop moves the driver out of STARTED, clean-up needs INACTIVE or
        // ERROR, and the driver management is disposed only after the driver stopped using it.
        this.stop();
        this.cleanUp();
        // Null when the driver never started successfully; in that case the management was already
        // disposed during the failed start.
        if (this.driverManagementDisposeable != null) {
            this.driverManagementDisposeable.dispose();
        }

        // Ends data point observation for this driver even if stop or clean-up failed, as those
        // steps only log errors.
        dataPointProcessor.removeDriver(driverIdentifier);
        LOGGER.debug("Stopped driver '{}' and disposed all runtime resources associated with it", driverIdentifier);
    }
}
