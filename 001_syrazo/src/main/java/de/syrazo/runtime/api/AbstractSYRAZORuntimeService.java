package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.configurationentry.ConfigurationNotApplicableException;
import de.syrazo.utilities.configurationentry.ConfigurationSyntaxValidator;
import de.syrazo.utilities.disposeable.DisposeableRunnable;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Base class for all {@link SYRAZORuntimeService}s.
 *
 * @param <ServiceAPI> the service API type
 */
public abstract class AbstractSYRAZORuntimeService<ServiceAPI extends IOLITEAPI> extends
        AbstractComponentWithLifecycle<SYRAZORuntime> implements SYRAZORuntimeService<ServiceAPI> {

    /**
     * Stays null until setConfiguration succeeds, and cleanUpHook sets it back to null, so each
     * initialize needs a configuration set beforehand.
     */
    private final ServiceIdentifier serviceIdentifier;
    private final Class<ServiceAPI> serviceAccessClass;
    private Map<String, String> configurationReference;

    /**
     * Constructor.
     *
     * @param identifier        identifies this service
     * @param classOfServiceAPI the type of service access
     */
    protected AbstractSYRAZORuntimeService(final ServiceIdentifier identifier, final Class<ServiceAPI> classOfServiceAPI) {
        // Both arguments are checked here because the final getters return these fields without
        // any check of their own.
        if (identifier == null) {
            throw new IllegalArgumentException("identifier argument must not be null");
        }
        if (classOfServiceAPI == null) {
            throw new IllegalArgumentException("classOfServiceAccess argument must not be null");
        }
        serviceIdentifier = identifier;
        serviceAccessClass = classOfServiceAPI;
    }

    @Override
    protected final void cleanUpHook() throws CleanUpFailedException {
        // This is cleared before the subclass hook runs. After clean-up, initialize fails with
        // "Configuration not set" until setConfiguration is called again.
        configurationReference = null;
        cleanUpHookHook();
    }

    /**
     * Place to perform clean-up actions before this service is stopped and disposed.
     *
     * @throws CleanUpFailedException if the clean-up is failed
     */
    protected void cleanUpHookHook() throws CleanUpFailedException {
    }

    @Override
    public final ServiceAPI createServiceAccess(final ComponentIdentifier componentIdentifier) {
        if (componentIdentifier == null) {
            throw new IllegalArgumentException("componentIdentifier argument must not be null");
        }
        // Accesses are only handed out while the service is started.
        assertStarted();
        final ServiceAPI serviceAccess = createServiceAccessHook(componentIdentifier);
        // Every access created is passed to runOnStop, so its disposal is tied to this service
        // stopping rather than to the caller.
        runOnStop(DisposeableRunnable.create(serviceAccess));
        return serviceAccess;
    }

    /**
     * Creates a new instance of the service access.
     *
     * @param componentIdentifier to identify the caller
     * @return the service access for the {@code componentIdentifier}
     */
    protected abstract ServiceAPI createServiceAccessHook(
            @Nonnull ComponentIdentifier componentIdentifier);

    @Override
    public final Class<ServiceAPI> getServiceAccessClass() {
        return serviceAccessClass;
    }

    @Override
    public final ServiceIdentifier getServiceIdentifier() {
        return serviceIdentifier;
    }

    @Override
    protected final void initializeHook() throws InitializeFailedException {
        // get configuration
        final Map<String, String> configuration = configurationReference;
        // This is reached when initialize runs without a successful setConfiguration, or after
        // clean-up.
        if (configuration == null) {
            throw new InitializeFailedException("Configuration not set");
        }
        // The configuration was already validated in setConfiguration and is checked again here.
        // Any ConfigurationException is wrapped, so initialize only reports
        // InitializeFailedException.
        try {
            // validate configuration
            validateConfiguration(configuration);
        } catch (final ConfigurationException e) {
            throw new InitializeFailedException("Configuration error", e);
        }
        initializeWithValidatedConfiguration(configuration);
    }

    /**
     * Actually initializes this service when a given configuration has been validated.
     *
     * @param configuration the validated configuration
     * @throws InitializeFailedException if another problem occurs during initialization
     */
    protected abstract void initializeWithValidatedConfiguration(
            @Nonnull Map<String, String> configuration) throws InitializeFailedException;

    @Override
    public final void setConfiguration(final Map<String, String> configuration)
            throws ConfigurationException {
        // A configuration can only be replaced while the service is UNINITIALIZED. Once it has
        // initialized, this call always throws.
        if (getLifecycleState() != LifecycleState.UNINITIALIZED) {
            throw new ConfigurationNotApplicableException("Configuration can only be applied"
                    + " in life cycle state " + LifecycleState.UNINITIALIZED);
        }
        final Map<String, String> configurationCopy;
        // Null becomes an empty map and skips the syntax check. It still goes through
        // validateConfiguration, so the subclass decides whether an empty configuration is
        // acceptable.
        if (configuration == null) {
            configurationCopy = Collections.emptyMap();
        } else {
            configurationCopy = ConfigurationSyntaxValidator.validateSyntax(
                    getClass(), configuration);
        }
        validateConfiguration(configurationCopy);
        // The field is assigned only after validation passes. A rejected configuration leaves the
        // previous one in place.
        configurationReference = configurationCopy;
    }

    /**
     * Validates the configuration to be set. If the the configuration has a wrong semantic, an
     * exception is thrown. The configuration passed to the method has already been checked for its
     * syntax.
     *
     * @param configuration the configuration to check
     * @throws ConfigurationException when the configuration is invalid
     */
    protected abstract void validateConfiguration(
            @Nonnull Map<String, String> configuration) throws ConfigurationException;

}
