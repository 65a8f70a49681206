/*
 * Runs the settings service as a small state machine whose current state object receives every
 * lifecycle hook. Initialization resolves the configured time zone, installs it as the JVM default
 * and moves to Stopped. Start reads the box ID from the global storage and moves to Started, stop
 * returns to Stopped with the same zone, and clean-up returns to Uninitialized. Only Started hands
 * out service accesses, each carrying the zone and box ID. Calls out of this order throw the
 * matching lifecycle exception, or IllegalStateException when an access is requested.
 */
package de.syrazo.runtime.service.settings.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.settings.SYRAZOSettingsService;
import de.syrazo.runtime.service.settings.SYRAZOSettingsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The entry is optional with a default, but initialization still handles a missing key by falling
 * back to the JVM's own default zone.
 */
@ConfigurationEntries({
        @ConfigurationEntry(key = SettingsService.CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID, documentation = "Holds the default time zone identifier", optional = true, defaultValue = SettingsService.DEFAULT_TIME_ZONE_ID, dataType = ConfigurationEntry.ConfigurationEntryDataType.String) })
public final class SettingsService extends AbstractSYRAZORuntimeService<SYRAZOSettingsServiceAccess> implements SYRAZOSettingsService {
    public static final String CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID = "timezone.id.default";

    public static final String DEFAULT_TIME_ZONE_ID = "Europe/Berlin";

    // Holds the zone carried over from Stopped and the box ID read at start. It is the only state
    // that can create service accesses.
    private static final class Started implements SettingsServiceState {
        @Nonnull
        private static final String BOX_ID_RESOURCE = "box_id";
        @Nonnull
        private final TimeZone zone;
        @Nonnull
        private final String boxID;

        /**
         * Reads the box ID eagerly, so a missing storage service or an unreadable resource fails
         * the start itself as StartFailedException.
         */
        private Started(@Nonnull final TimeZone timeZone, @Nonnull final SYRAZORuntime runtime) {
            zone = timeZone;
            try {
                boxID = getBoxID(runtime.getServiceAccess(SYRAZOStorageServiceAccess.class).getGlobalStorage());
            } catch (final ServiceAccessNotFoundException e) {
                throw new StartFailedException("Storage service access not available, cannot access box ID resource", e);
            } catch (final IOException e) {
                throw new StartFailedException("Failed to read box ID due to a storage resource problem", e);
            }
        }

        @Nonnull
        private static String getBoxID(@Nonnull final SYRAZOStorageServiceAccess.Storage storage) throws IOException {
            final SYRAZOStorageServiceAccess.IndividualResource boxIDResource;
            try {
                boxIDResource = storage.getOrCreateIndividualResource(BOX_ID_RESOURCE, storage.getRoot());
            } catch (final SYRAZOStorageServiceException e) {
                // Wraps the storage exception so the constructor has only one checked type,
                // IOException, to translate.
                throw new IOException(String.format("Failed to open box ID resource '%s'", BOX_ID_RESOURCE), e);
            }
            final String line;
            // Try-with-resources closes the reader and the underlying stream before the null check
            // runs.
            try (final var reader = new BufferedReader(new InputStreamReader(storage.openInputStream(boxIDResource), StandardCharsets.UTF_8))) {
                line = reader.readLine();
            }
            if (line == null) {
                throw new IOException(String.format("Box ID resource '%s' is empty", BOX_ID_RESOURCE));
            }
            return line;
        }

        /**
         * Clean-up is refused while started; the service must be stopped first.
         */
        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) {
            throw new CleanUpFailedException(toString());
        }

        @Override
        @Nonnull
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
            // Every access gets the same zone and box ID read at start.
            return new SettingsServiceAccess(zone, boxID);
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration) {
            throw new InitializeFailedException(toString());
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) {
            throw new StartFailedException(toString());
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) {
            // Keeps the zone but drops the box ID, so the next start reads it from storage again.
            context.setState(new Stopped(zone));
        }

        @Override
        public String toString() {
            // Serves as the message of the exceptions thrown for disallowed transitions.
            return String.format("%s[zone='%s',boxID='%s']", this.getClass().getSimpleName(), zone.getID(), boxID);
        }
    }

    // Reached after initialization or after a stop. It keeps the zone so a restart needs no
    // configuration again.
    private static final class Stopped implements SettingsServiceState {
        @Nonnull
        private final TimeZone zone;

        private Stopped(@Nonnull final TimeZone timeZone) {
            zone = Validate.notNull(timeZone, "'timeZone' must not be null");
        }

        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) {
            // Uninitialized has no instance fields, so a new instance behaves the same as the
            // shared one.
            context.setState(new Uninitialized());
        }

        @Override
        @Nonnull
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
            throw new IllegalStateException(toString());
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration) {
            // Re-initialization requires clean-up back to Uninitialized first.
            throw new InitializeFailedException(toString());
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) {
            // If building Started throws, setState is never reached and the service stays in
            // Stopped.
            context.setState(new Started(zone, runtimeContext));
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) {
            throw new StopFailedException(toString());
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    // Initial state. Only initialization is accepted here; every other hook throws.
    private static final class Uninitialized implements SettingsServiceState {
        private static final Logger LOGGER = LoggerFactory.getLogger(Uninitialized.class);
        @Nonnull
        private static final SettingsServiceState INSTANCE = new Uninitialized();

        @Nonnull
        private static SettingsServiceState getInstance() {
            return INSTANCE;
        }

        /**
         * Does an exact, case-sensitive linear match against the JVM's zone IDs. The check is
         * needed because TimeZone.getTimeZone silently returns GMT for an unknown ID instead of
         * failing.
         */
        private static boolean isAvailable(@Nonnull final String timeZoneID) {
            for (final String availableTimeZoneID : TimeZone.getAvailableIDs()) {
                if (timeZoneID.equals(availableTimeZoneID)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void cleanUpHookHook(@Nonnull final SettingsService context) {
            throw new CleanUpFailedException(toString());
        }

        @Override
        @Nonnull
        public SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
            throw new IllegalStateException(toString());
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final SettingsService context, @Nonnull final Map<String, String> configuration) {
            // For example, "Europe/Berlin" is available and is used as is; an unknown ID or a
            // missing key falls back to the JVM default, with an error logged.
            final var defaultTimeZoneID = configuration.get(CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID);
            final TimeZone timeZone;
            if (defaultTimeZoneID == null) {
                timeZone = TimeZone.getDefault();
                LOGGER.error("'{}' configuration entry missing, using default time zone '{}' provided by JVM", CONFIGURATION_KEY_DEFAULT_TIME_ZONE_ID, timeZone.getID());
            } else if (isAvailable(defaultTimeZoneID)) {
                timeZone = TimeZone.getTimeZone(defaultTimeZoneID);
            } else {
                timeZone = TimeZone.getDefault();
                LOGGER.error("Unknown time zone identifier '{}', using default time zone '{}' provided by JVM", defaultTimeZoneID, timeZone.getID());
            }
            // Changes the default for the whole JVM, affecting all code that calls
            // TimeZone.getDefault. In both fallback branches it re-sets the zone that was already
            // the default.
            TimeZone.setDefault(timeZone);
            LOGGER.info("Set default JVM time zone to '{} ({})'", timeZone.getID(), timeZone.getDisplayName());
            context.setState(new Stopped(timeZone));
        }

        @Override
        public void startHook(@Nonnull final SettingsService context, @Nonnull final SYRAZORuntime runtimeContext) {
            throw new StartFailedException(toString());
        }

        @Override
        public void stopHook(@Nonnull final SettingsService context) {
            throw new StopFailedException(toString());
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private static final Logger LOG = LoggerFactory.getLogger(SettingsService.class);
    @Nonnull
    private volatile SettingsServiceState state = Uninitialized.getInstance();

    public SettingsService() {
        super(SYRAZOSettingsService.IDENTIFIER, SYRAZOSettingsServiceAccess.class);
    }

    // Each hook below passes this service as context to the current state, which either throws or
    // calls setState.
    @Override
    protected void cleanUpHookHook() {
        this.state.cleanUpHookHook(this);
    }

    @Override
    protected SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        // Rejects a null identifier before delegating, even in states that would throw
        // IllegalStateException anyway.
        Validate.notNull(componentIdentifier, "'componentIdentifier' must not be null");
        return this.state.createServiceAccessHook(componentIdentifier);
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
        Validate.notNull(configuration, "'configuration' must not be null");
        this.state.initializeWithValidatedConfiguration(this, configuration);
    }

    @Override
    protected void startHook(@Nonnull final SYRAZORuntime context) {
        Validate.notNull(context, "'context' must not be null");
        this.state.startHook(this, context);
    }

    @Override
    protected void stopHook() {
        this.state.stopHook(this);
    }

    // Performs no checks, so an unknown zone ID never rejects the configuration; it is handled by
    // the fallback during initialization.
    @Override
    protected void validateConfiguration(@Nonnull final Map<String, String> configuration) throws ConfigurationException {}

    // Called only by the state objects to perform their transitions.
    private void setState(@Nonnull final SettingsServiceState newState) {
        this.state = newState;
        LOG.trace("Changed state to '{}'", newState);
    }

    // Mirrors the service's lifecycle hooks, adding the service as context so a state can replace
    // itself.
    private interface SettingsServiceState {
        @Nonnull
        SYRAZOSettingsServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier);

        void cleanUpHookHook(@Nonnull SettingsService context);

        void initializeWithValidatedConfiguration(@Nonnull SettingsService context, @Nonnull Map<String, String> configuration);

        void startHook(@Nonnull SettingsService context, @Nonnull SYRAZORuntime runtimeContext);

        void stopHook(@Nonnull SettingsService context);
    }
}
