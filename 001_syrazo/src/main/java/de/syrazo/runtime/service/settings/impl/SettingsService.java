/*
 * Runs the settings service lifecycle through a small state machine. Each lifecycle hook from the
 * runtime base class is forwarded to the current state object, which either swaps itself for the
 * next state via setState or throws. The states go Uninitialized to Stopped through initialize,
 * Stopped to Started through start, back through stop, and Stopped to Uninitialized through
 * clean-up. Initialization resolves a time zone from configuration and installs it as the JVM-wide
 * default. Stopped and Started carry that zone forward and build access objects from it.
 */
package de.syrazo.runtime.service.settings.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.settings.SYRAZOSettingsService;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Declares the single optional entry, whose default is DEFAULT_TIME_ZONE_ID.
 */
@ConfigurationEntries({
    @ConfigurationEntry(
            key = SettingsService.CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID,
            documentation = "Holds the default time zone identifier",
            optional = true,
            defaultValue = SettingsService.DEFAULT_TIME_ZONE_ID,
            dataType = ConfigurationEntry.ConfigurationEntryDataType.String)})
public final class SettingsService extends AbstractSYRAZORuntimeService<SYRAZOSettingsServiceAccess> implements SYRAZOSettingsService {

    // Looked up in the configuration map during initialization.
    public final static String CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID = "timezone.id.default";

    // Declared as the entry's default value; initialization still handles the key being absent
    // from the map.
    public static final String DEFAULT_TIME_ZONE_ID = "Europe/Berlin";

    // One method per lifecycle hook. Each implementation either performs its transition by calling
    // context.setState or throws with its simple class name as the message.
    @SuppressWarnings("UnusedDeclaration")
    private interface SettingsServiceState {

        /**
         * The context is passed in so the state can replace itself on the owning service.
         */
        void initializeWithValidatedConfiguration(@Nonnull SettingsService context, @Nonnull Map<String, String> configuration) throws InitializeFailedException;

        void startHook(@Nonnull SettingsService context, @Nonnull SYRAZORuntime runtimeContext) throws StartFailedException;

        void stopHook(@Nonnull SettingsService context) throws StopFailedException;

        @Nonnull
        SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier);

        void cleanUpHookHook(@Nonnull SettingsService context) throws CleanUpFailedException;
    }

    // Initial state; only initialization is allowed here.
    private static final class Uninitialized implements SettingsService.SettingsServiceState {

        private static final Logger LOGGER = LoggerFactory.getLogger(Uninitialized.class);

        /**
         * Shared as the starting state; it holds no fields, so the fresh instance created on
         * clean-up behaves the same.
         */
        @Nonnull
        private static final SettingsServiceState INSTANCE = new Uninitialized();

        @Nonnull
        private static SettingsServiceState getInstance() {

            return INSTANCE;
        }

        /**
         * Needed because TimeZone.getTimeZone returns GMT for an unknown ID instead of failing.
         * Matching is exact and case-sensitive, so "europe/berlin" is not found.
         */
        private static boolean isAvailable(@Nonnull String timeZoneID) {

            final String[] timeZoneIds = TimeZone.getAvailableIDs();
            for (final String availableTimeZoneID : timeZoneIds) {

                if (timeZoneID.equals(availableTimeZoneID)) {

                    return true;
                }
            }

            return false;
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration)
                throws InitializeFailedException
        {
            // Three cases: a missing key or an unknown ID falls back to the JVM's current default,
            // and each fallback is logged as an error; a known ID is used as given.
            final String defaultTimeZoneID = configuration.get(CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID);

            final TimeZone timeZone;

            if (defaultTimeZoneID == null) {

                timeZone = TimeZone.getDefault();
                LOGGER.error("'{}' configuration entry missing, using default time zone '{}' provided by JVM", CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID, timeZone.getID());
            }
            else if (isAvailable(defaultTimeZoneID)) {

                timeZone = TimeZone.getTimeZone(defaultTimeZoneID);
            }
            else {

                timeZone = TimeZone.getDefault();
                LOGGER.error("Unknown time zone identifier '{}', using default time zone '{}' provided by JVM", defaultTimeZoneID, timeZone.getID());
            }

            LOGGER.info("Initializing with time zone '{}'", timeZone.getID());
            // Changes the default zone for the whole JVM, not just for this service, and happens
            // before the state moves to Stopped.
            TimeZone.setDefault(timeZone);
            LOGGER.info("Set default time zone to '{}'", timeZone.getID());

            // Stopped keeps the resolved zone, so later start and access calls do not read the
            // configuration again.
            context.setState(new Stopped(timeZone));
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) throws StartFailedException
        {
            // Starting before initialization fails with the message "Uninitialized".
            throw new StartFailedException(toString());
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) throws StopFailedException
        {
            throw new StopFailedException(toString());
        }

        @Override
        public String toString()
        {
            return getClass().getSimpleName();
        }

        @Nonnull
        @Override
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier)
        {
            // No access object exists before a zone is resolved; this hook declares no checked
            // exception, so an IllegalStateException is used.
            throw new IllegalStateException(toString());
        }

        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) throws CleanUpFailedException
        {
            throw new CleanUpFailedException(toString());
        }
    }

    // Entered after initialize or stop; allows start, clean-up and access creation.
    private static final class Stopped implements SettingsServiceState {

        @Nonnull
        private final TimeZone zone;

        private Stopped(@Nonnull final TimeZone timeZone)
        {
            this.zone = Validate.notNull(timeZone, "'timeZone' must not be null");
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration)
                throws InitializeFailedException
        {
            throw new InitializeFailedException(toString());
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) throws StartFailedException
        {
            // The zone moves into Started; runtimeContext is passed along, but Started does not
            // keep it.
            context.setState(new Started(this.zone, runtimeContext));
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) throws StopFailedException
        {
            throw new StopFailedException(toString());
        }

        @Override
        public String toString()
        {
            return getClass().getSimpleName();
        }

        @Nonnull
        @Override
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier)
        {
            return new SettingsServiceAccess(this.zone);
        }

        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) throws CleanUpFailedException
        {
            // Returns to Uninitialized so initialization can run again; the JVM default zone set
            // earlier is left as it is.
            context.setState(new Uninitialized());
        }
    }

    // Allows only stop and access creation; a second start or clean-up throws.
    private static final class Started implements SettingsServiceState {

        @Nonnull
        private final TimeZone zone;

        private Started(
                @Nonnull final TimeZone timeZone,
                @SuppressWarnings("UnusedParameters") @Nonnull final SYRAZORuntime runtimeContext)
        {
            this.zone = Validate.notNull(timeZone, "'timeZone' must not be null");
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration)
                throws InitializeFailedException
        {
            throw new InitializeFailedException(toString());
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) throws StartFailedException
        {
            throw new StartFailedException(toString());
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) throws StopFailedException
        {
            // The same zone is kept, so a later restart gives components the same zone.
            context.setState(new Stopped(this.zone));
        }

        @Override
        public String toString()
        {
            return getClass().getSimpleName();
        }

        @Nonnull
        @Override
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier)
        {
            return new SettingsServiceAccess(this.zone);
        }

        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) throws CleanUpFailedException
        {
            // Clean-up is only accepted from Stopped, so stop must come first.
            throw new CleanUpFailedException(toString());
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(SettingsService.class);

    // volatile so that a state set by one lifecycle call is seen by threads that later request
    // access objects.
    @Nonnull
    private volatile SettingsServiceState state = Uninitialized.getInstance();

    // Called only by the state objects to perform their transitions.
    private void setState(@Nonnull final SettingsServiceState newState)
    {
        this.state = newState;

        LOG.debug("Changed state to '{}'", newState);
    }

    public SettingsService()
    {
        super(SYRAZOSettingsService.IDENTIFIER, SYRAZOSettingsServiceAccess.class);
    }

    @Override
    protected SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier)
    {
        return this.state.createServiceAccessHook(componentIdentifier);
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) throws InitializeFailedException
    {
        this.state.initializeWithValidatedConfiguration(this, configuration);
    }

    // Left empty: a missing or unknown ID never fails validation and falls back during
    // initialization instead.
    @Override
    protected void validateConfiguration(@Nonnull final Map<String,String> configuration) throws ConfigurationException {
        /* All entries are validated by #initializeWithValidatedConfiguration */
    }

    @Override
    protected void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException
    {
        this.state.startHook(this, context);
    }

    @Override
    protected void stopHook() throws StopFailedException
    {
        this.state.stopHook(this);
    }

    @Override
    protected void cleanUpHookHook() throws CleanUpFailedException
    {
        this.state.cleanUpHookHook(this);
    }
}
