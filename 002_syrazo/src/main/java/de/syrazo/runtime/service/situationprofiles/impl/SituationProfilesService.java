/*
 * Serves situation profiles through a state pattern: every lifecycle hook is handed to the current
 * State object, which may replace itself through setState. The service begins Stopped with the
 * built-in default profile identifier. Initializing stores the configured identifier in a new
 * Stopped state. Starting switches to Started, which loads the profile model from a classpath XMI
 * resource, and stopping returns to Stopped with the same identifier. Access objects can be
 * created only while Started, and any hook the current state does not permit throws an exception
 * naming that state.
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
 * Declares the only configuration key, optional with the built-in identifier as its default;
 * Stopped still throws if the map handed to it lacks the key.
 */
@ConfigurationEntries(
        @ConfigurationEntry(
                key = SituationProfilesService.CONFIGURATION_KEY_DEFAULT_PROFILE_ID,
                documentation = "Holds the identifier of the default situation profile to use from the situation profile model.",
                optional = true,
                defaultValue = SituationProfilesService.CONFIGURATION_VALUE_DEFAULT_PROFILE_ID,
                dataType = ConfigurationEntry.ConfigurationEntryDataType.String))
final public class SituationProfilesService
		extends AbstractSYRAZORuntimeService<SYRAZOSituationProfilesServiceAccess>
		implements SYRAZOSituationProfilesService {
    
    @Nonnull
    static final String CONFIGURATION_KEY_DEFAULT_PROFILE_ID = "profile.identifier.default";
    
    @Nonnull
    static final String CONFIGURATION_VALUE_DEFAULT_PROFILE_ID = "https://dev.syrazo.de/situation/profile#Home";
	
	/**
	 * The LOGGER is the static {@link Logger} instance for {@link SituationProfilesService}.
	 */
	@Nonnull
	private final static Logger LOGGER = LoggerFactory.getLogger(SituationProfilesService.class);
	
	/**
	 * Each method receives the owning service so that a state can swap itself out through
	 * setState.
	 */
	private interface State {
		SYRAZOSituationProfilesServiceAccess createServiceAccessHook(@Nonnull ComponentIdentifier componentIdentifier, @Nonnull SituationProfilesService serviceContext);
		void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration, @Nonnull SituationProfilesService serviceContext);
		void startHook(@Nonnull SYRAZORuntime context, @Nonnull SituationProfilesService serviceContext);
		void stopHook(@Nonnull SituationProfilesService serviceContext);
	}

	/**
	 * Every hook fails by default, so a state overrides only the transitions it allows. For
	 * example, calling createServiceAccessHook while Stopped throws
	 * IllegalStateException("Stopped"), and calling startHook while Started throws
	 * StartFailedException("Started").
	 */
	private abstract static class AbstractState implements State {

		@Override
		public SYRAZOSituationProfilesServiceAccess createServiceAccessHook(
				@Nonnull ComponentIdentifier componentIdentifier, 
				@Nonnull SituationProfilesService serviceContext) {
			throw new IllegalStateException(this.toString());
		}

		@Override
		public void initializeWithValidatedConfiguration(
				@Nonnull Map<String, String> configuration,
				@Nonnull SituationProfilesService serviceContext) {
			throw new InitializeFailedException(this.toString());
		}

		@Override
		public void startHook(@Nonnull SYRAZORuntime context, @Nonnull SituationProfilesService serviceContext) {
			throw new StartFailedException(this.toString());
		}

		@Override
		public void stopHook(@Nonnull SituationProfilesService serviceContext) {
			throw new StopFailedException(this.toString());
		}
		
    	/**
    	 * The simple class name is used both as the exception message in the failing defaults and
    	 * in the transition debug log.
    	 */
    	@Override
    	public final String toString() {
    		return this.getClass().getSimpleName();
    	}
	}

	/**
	 * Holds the identifier that the next start carries into Started; it permits initialization and
	 * start but not stop or access creation.
	 */
	private static final class Stopped extends AbstractState
	{
		@Nonnull
		private final String defaultProfileIdentifier;
		
		private Stopped(@Nonnull final String defaultProfileID)
		{
			this.defaultProfileIdentifier = defaultProfileID;
		}
		
		@Override
		public void initializeWithValidatedConfiguration(
				@Nonnull Map<String, String> configuration,
				@Nonnull SituationProfilesService serviceContext) {
			final String defaultProfileID = configuration.get(CONFIGURATION_KEY_DEFAULT_PROFILE_ID);
			// A missing entry aborts initialization and leaves the current Stopped state and its
			// identifier unchanged.
			if(defaultProfileID == null)
			{
	            throw new InitializeFailedException(
	                    String.format("Configuration entry '%s' is missing.", CONFIGURATION_KEY_DEFAULT_PROFILE_ID));
			}
			else if(defaultProfileID.equals(this.defaultProfileIdentifier))
			{
				// An unchanged identifier keeps the current instance, so no transition is logged.
				return;
			}
			// Replaces the immutable state instead of mutating it, because the identifier field is
			// final.
			serviceContext.setState(new Stopped(defaultProfileID));
		}

		@Override
		public void startHook(@Nonnull SYRAZORuntime context, @Nonnull SituationProfilesService serviceContext) {
			// The Started constructor loads the model, so a load failure throws before setState
			// runs and the service stays Stopped.
			serviceContext.setState(new Started(this.defaultProfileIdentifier));
		}
	}

	/**
	 * The model is loaded once per start, and every access object created during that run shares
	 * the same model instance.
	 */
	private static final class Started extends AbstractState
	{
	    private static final String MODEL_CLASSPATH_RESOURCE = "de/syrazo/runtime/service/situationprofiles/impl/SituationProfileModel.xmi";
	    
        @Nonnull
        private final SituationProfileModel model;
        
        @Nonnull
        private final String defaultProfileID;
        
		private Started(@Nonnull final String defaultProfileIdentifier)
		{
	        this.defaultProfileID = defaultProfileIdentifier;
	        this.model = loadModelFromClasspath();
		}
		
        @Nonnull
        private static SituationProfileModel loadModelFromClasspath() {
            // The resource is looked up through the class loader of this nested class; a null
            // stream means it is absent.
            final InputStream inputStream = Started.class.getClassLoader().getResourceAsStream(MODEL_CLASSPATH_RESOURCE);
            if(inputStream == null)
            {
                throw new StartFailedException(
                        String.format(
                                "Failed to load situation profiles, classpath resource '%s' is missing.",
                                MODEL_CLASSPATH_RESOURCE));
            }
            
            // Starts as null so the value can be checked after the finally block has closed the
            // stream.
            SituationProfileModel situationProfileModel = null;
            try {
                situationProfileModel = XMIUtility.convert(inputStream, SituationProfileModel.class, PropertiesPackage.eINSTANCE);
            } catch(IOException exception) {
                throw new StartFailedException(
                        String.format(
                                "Failed to load situation profiles, I/O error ocurred while reading classpath resource '%s' is missing.",
                                MODEL_CLASSPATH_RESOURCE),
                        exception);
            }
            finally {
                // Closing runs whether conversion succeeded or threw; a close error is only
                // logged, so it never replaces the loaded model or the conversion failure.
                try {
                    inputStream.close();
                } catch(final IOException exception) {
                    LOGGER.warn("Ignoring I/O error while closing input stream to situation profile model classpath resource '{}'", MODEL_CLASSPATH_RESOURCE, exception);
                }
            }
            // Conversion that yields no model object is treated as a start failure, as is a
            // missing resource.
            if(situationProfileModel == null)
            {
                throw new StartFailedException(
                        String.format(
                                "No situation profile model found in classpath resource '%s'",
                                MODEL_CLASSPATH_RESOURCE));
            }
            return situationProfileModel;
        }
		
        @Override
        public SYRAZOSituationProfilesServiceAccess createServiceAccessHook(
                @Nonnull ComponentIdentifier componentIdentifier,
                @Nonnull SituationProfilesService serviceContext) {
            // Each call builds a new access object from the shared model and the stored
            // identifier; the component identifier is not used.
            return new SituationProfilesServiceAccess(model, this.defaultProfileID);
        }
		
		@Override
		public void stopHook(@Nonnull SituationProfilesService serviceContext) {
			// Keeps the identifier, so a later start without reinitialization uses the same
			// default profile.
			serviceContext.setState(new Stopped(this.defaultProfileID));
		}
	}
	
	/**
	 * Replaced only through setState, never assigned directly after construction.
	 */
	@Nonnull
	private State state;

	/**
	 * Creates a new {@link SituationProfilesService}.
	 */
	public SituationProfilesService()
	{
	    super(SYRAZOSituationProfilesService.IDENTIFIER, SYRAZOSituationProfilesServiceAccess.class);
		// Until initialization runs, the state carries the built-in default identifier.
		this.state = new Stopped(SituationProfilesService.CONFIGURATION_VALUE_DEFAULT_PROFILE_ID);
	}

	@Override
	protected SYRAZOSituationProfilesServiceAccess createServiceAccessHook(
			@Nonnull ComponentIdentifier componentIdentifier) {
		return this.state.createServiceAccessHook(componentIdentifier, this);
	}

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration) {
        this.state.initializeWithValidatedConfiguration(configuration, this);
    }

    @Override
    protected void startHook(@Nonnull SYRAZORuntime context) {
        this.state.startHook(context, this);
    }

    @Override
    protected void stopHook() {
        this.state.stopHook(this);
    }
    
    @Override
    protected void validateConfiguration(@Nonnull Map<String, String> configuration) throws ConfigurationException {
        // No restrictions for the configuration of the situation profiles service
    }

    /**
     * Synchronized so that concurrent transitions are applied one at a time, and each one is
     * logged with both state names.
     */
    private synchronized void setState(@Nonnull State newState)
    {
    	LOGGER.debug("Switching state: {} -> {}", this.state, newState);
		this.state = newState;
    }
    
}
