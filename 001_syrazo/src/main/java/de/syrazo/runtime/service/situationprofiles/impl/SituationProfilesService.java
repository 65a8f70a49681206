/*
 * Implements the situation-profile service as a state machine: each lifecycle hook of the base
 * class is forwarded to the current State object, which may replace itself through setState. A
 * Stopped state holds the default profile identifier; starting swaps in a Started state that loads
 * a profile model from a classpath XMI resource. Access objects can be created only while Started.
 * Stopping carries the identifier back into Stopped, so a later start reuses it.
 */
package de.syrazo.runtime.service.situationprofiles.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.xmi.XMIUtility;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.situationprofiles.SYRAZOSituationProfilesService;
import de.syrazo.runtime.service.situationprofiles.SYRAZOSituationProfilesServiceAccess;
import de.syrazo.utilities.configurationentry.ConfigurationEntries;
import de.syrazo.utilities.configurationentry.ConfigurationEntry;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The declared default is the same constant the constructor seeds the initial Stopped state with.
 */
@ConfigurationEntries({
        @ConfigurationEntry(key = SituationProfilesService.CONFIGURATION_KEY_DEFAULT_PROFILE_ID, optional = true,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String,
                defaultValue = SituationProfilesService.CONFIGURATION_VALUE_DEFAULT_PROFILE_ID,
                documentation = "Holds the identifier of the default situation profile to use from the situation profile model.")
})
public final class SituationProfilesService extends AbstractSYRAZORuntimeService<SYRAZOSituationProfilesServiceAccess> implements SYRAZOSituationProfilesService {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SituationProfilesService.class);

    @Nonnull
    static final String CONFIGURATION_KEY_DEFAULT_PROFILE_ID = "profile.identifier.default";

    // Fallback identifier, used both as the annotation's default and by the initial Stopped state.
    @Nonnull
    static final String CONFIGURATION_VALUE_DEFAULT_PROFILE_ID = "https://dev.syrazo.de/situation/profile#Home";

    // State
    private interface State {

        /**
         * Every method receives the owning service, so a state can swap itself out via setState.
         */
        public SYRAZOSituationProfilesServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier, @Nonnull final SituationProfilesService serviceContext);

        public void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration, @Nonnull final SituationProfilesService serviceContext) throws InitializeFailedException;

        public void startHook(@Nonnull final SYRAZORuntime context, @Nonnull final SituationProfilesService serviceContext) throws StartFailedException;

        public void stopHook(@Nonnull final SituationProfilesService serviceContext) throws StopFailedException;

    }

    // Any hook a concrete state does not override is rejected, with the state's simple class name
    // as message; for example, startHook while already Started fails with
    // StartFailedException("Started").
    private static abstract class AbstractState implements State {

        @Override
        public SYRAZOSituationProfilesServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier, @Nonnull final SituationProfilesService serviceContext) {
            // Unchecked exception here because this hook declares no checked one.
            throw new IllegalStateException(this.toString());
        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration, @Nonnull final SituationProfilesService serviceContext) throws InitializeFailedException {
            throw new InitializeFailedException(this.toString());
        }

        @Override
        public void startHook(@Nonnull final SYRAZORuntime context, @Nonnull final SituationProfilesService serviceContext) throws StartFailedException {
            throw new StartFailedException(this.toString());
        }

        @Override
        public void stopHook(@Nonnull final SituationProfilesService serviceContext) throws StopFailedException {
            throw new StopFailedException(this.toString());
        }

        @Override
        public final String toString() {
            return this.getClass().getSimpleName();
        }

    }

    // Idle state: accepts initialization and start, but inherits rejection of stop and of access
    // creation.
    private static final class Stopped extends AbstractState {

        /**
         * Never null: it comes either from the constant or from a configuration value checked for
         * null.
         */
        @Nonnull
        private final String identifier;

        private Stopped(@Nonnull final String identifier) {

            this.identifier = identifier;

        }

        @Override
        public void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration, @Nonnull final SituationProfilesService serviceContext) throws InitializeFailedException {

            // A missing entry is not defaulted here but fails initialization, and
            // validateConfiguration checks nothing beforehand.
            final String defaultProfileID = configuration.get(CONFIGURATION_KEY_DEFAULT_PROFILE_ID);
            if (defaultProfileID == null)
                throw new InitializeFailedException(String.format("Configuration entry '%s' is missing.", CONFIGURATION_KEY_DEFAULT_PROFILE_ID));

            // Same identifier as already held: the state object is kept and no transition is
            // logged.
            if (defaultProfileID.equals(this.identifier))
                return;

            // Stopped is immutable, so a changed identifier is applied by replacing the whole
            // state object.
            serviceContext.setState(new Stopped(defaultProfileID));
        }

        @Override
        public void startHook(@Nonnull final SYRAZORuntime context, @Nonnull final SituationProfilesService serviceContext) throws StartFailedException {

            // Started's constructor loads the model, so a load failure throws before setState runs
            // and the service stays in this Stopped state.
            serviceContext.setState(new Started(this.identifier));
        }

    }

    // Running state: supports access creation and stop; initialize and start are rejected.
    private static final class Started extends AbstractState {

        private static final String MODEL_CLASSPATH_RESOURCE = "de/syrazo/runtime/service/situationprofiles/impl/SituationProfileModel.xmi";

        @Nonnull
        private final SituationProfileModel model;

        @Nonnull
        private final String defaultProfileID;

        /**
         * Loads a fresh model on every construction, so each start re-reads the resource; the
         * identifier is not checked against the model until an access is created.
         */
        private Started(@Nonnull final String defaultProfileIdentifier) throws StartFailedException {

            this.defaultProfileID = defaultProfileIdentifier;
            this.model = loadModelFromClasspath();
        }

        /**
         * A missing resource, an I/O error during conversion or a null conversion result each
         * become a StartFailedException.
         */
        @Nonnull
        private static SituationProfileModel loadModelFromClasspath() throws StartFailedException {

            final InputStream inputStream = Started.class.getClassLoader().getResourceAsStream(MODEL_CLASSPATH_RESOURCE);
            if (inputStream == null)
                throw new StartFailedException(String.format("Failed to load situation profiles, classpath resource '%s' is missing.", MODEL_CLASSPATH_RESOURCE));

            // Declared outside the try so it is definitely assigned after it, as the catch always
            // rethrows.
            final SituationProfileModel situationProfileModel;
            try {
                situationProfileModel = XMIUtility.convert(inputStream, SituationProfileModel.class, PropertiesPackage.eINSTANCE);

            } catch (final IOException e) {
                throw new StartFailedException(String.format("Failed to load situation profiles, I/O error ocurred while reading classpath resource '%s' is missing.", MODEL_CLASSPATH_RESOURCE), e);

            } finally {
                // Runs after both success and failure; a close error is only logged, so it neither
                // masks a conversion exception nor fails a successful load.
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    LOGGER.warn("Ignoring I/O error while closing input stream to situation profile model classpath resource '{}'", MODEL_CLASSPATH_RESOURCE, e);
                }
            }

            if (situationProfileModel == null)
                throw new StartFailedException(String.format("No situation profile model found in classpath resource '%s'", MODEL_CLASSPATH_RESOURCE));

            return situationProfileModel;
        }

        @Override
        public SYRAZOSituationProfilesServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier, @Nonnull final SituationProfilesService serviceContext) {

            // A new access per request over the same model instance; if the identifier is absent
            // from the model, NoSuchElementException surfaces here rather than at start.
            return new SituationProfilesServiceAccess(this.model, this.defaultProfileID);
        }

        @Override
        public void stopHook(@Nonnull final SituationProfilesService serviceContext) throws StopFailedException {

            // The model is dropped with this state; only the identifier survives for the next
            // start.
            serviceContext.setState(new Stopped(this.defaultProfileID));
        }

    }

    @Nonnull
    private State state;

    public SituationProfilesService() {
        super(IDENTIFIER, SYRAZOSituationProfilesServiceAccess.class);

        // Seeded with the fallback, so start succeeds even if initialization never ran.
        this.state = new Stopped(CONFIGURATION_VALUE_DEFAULT_PROFILE_ID);
    }

    @Override
    protected SYRAZOSituationProfilesServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {

        return this.state.createServiceAccessHook(componentIdentifier, this);
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) throws InitializeFailedException {

        this.state.initializeWithValidatedConfiguration(configuration, this);
    }

    @Override
    protected void startHook(@Nonnull final SYRAZORuntime context) throws StartFailedException {

        this.state.startHook(context, this);
    }

    @Override
    protected void stopHook() throws StopFailedException {

        this.state.stopHook(this);
    }

    // Presence of the key is enforced during initialization instead.
    @Override
    protected void validateConfiguration(@Nonnull final Map<String, String> configuration) throws ConfigurationException {
        // Empty on purpose
    }

    private synchronized void setState(@Nonnull final State newState) {
        // States log by simple class name, e.g. "Switching state: Stopped -> Started".
        LOGGER.debug("Switching state: {} -> {}", this.state, newState);

        this.state = newState;
    }

}
