package de.syrazo.runtime.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.lifecycle.AbstractComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.ServiceIdentifier;
import de.syrazo.utilities.configurationentry.ConfigurationException;
import de.syrazo.utilities.configurationentry.ConfigurationNotApplicableException;
import de.syrazo.utilities.configurationentry.ConfigurationSyntaxValidator;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is the default implementation of {@link SYRAZORuntimeService}. It provides a default implementation for
 * {@link SYRAZORuntimeService#createServiceAccess(ComponentIdentifier)} forwarding the call to a method
 * {@link #createServiceAccessHook(ComponentIdentifier)}. To support the {@link Configurable} interface, the class
 * provides methods {@link #setConfiguration(Map)} and {@link #validateConfiguration(Map)}.
 * 
 * @param <T> The type of the service access class.
 */
public abstract class AbstractSYRAZORuntimeService<T extends IOLITEAPI> extends AbstractComponentWithLifecycle<SYRAZORuntime> implements SYRAZORuntimeService<T> {

    @Nonnull
    private final ServiceIdentifier serviceIdentifier;

    @Nonnull
    private final Class<T> serviceAccessClass;

    /**
     * This field is a reference to a configuration data structure that was madeavailable to the component. The field’s
     * value is set in method {@link #setConfiguration(Map)} and validated in method {@link #initializeHook()}.
     */
    @Nullable
    private Map<String, String> configurationReference;

    /**
     * Constructs a new service with a specific identifier.
     * 
     * @param identifier The service’s identifier.
     * @param classOfServiceAccess The service access class that is implemented by implementing classes.
     * @throws NullPointerException Thrown if identifier is <code>null</code>.
     */
    protected AbstractSYRAZORuntimeService(@Nonnull final ServiceIdentifier identifier, @Nonnull final Class<T> classOfServiceAccess) {

        serviceIdentifier = Objects.requireNonNull(identifier, "'identifier' must not be null");
        serviceAccessClass = Objects.requireNonNull(classOfServiceAccess, "'classOfServiceAccess' must not be null");
    }

    /**
     * Final, so every access created is also disposed when the service stops. Subclasses customise
     * creation only through the hook.
     */
    @Override
    @Nonnull
    public final T createServiceAccess(@Nonnull final ComponentIdentifier componentIdentifier) {

        Objects.requireNonNull(componentIdentifier, "'componentIdentifier' must not be null");
        // Accesses can only be handed out once the service has started. Otherwise the dispose call
        // registered below would have no stop to run on.
        assertStarted();

        final T serviceAccess = createServiceAccessHook(componentIdentifier);

        // Each new access registers its own dispose, so a service with N accesses runs N disposals
        // when it stops.
        runOnStop(serviceAccess::dispose);

        return serviceAccess;
    }

    @Override
    @Nonnull
    public final Class<T> getServiceAccessClass() {

        return serviceAccessClass;
    }

    /**
     * Getter for the service’s identifier which uniquely identifies a service within an SYRAZO OSGi instance.
     * 
     * @return The identifier. Never returns <code>null</code>.
     */
    @Override
    @Nonnull
    public final ServiceIdentifier getServiceIdentifier() {

        return serviceIdentifier;
    }

    /**
     * Concrete services must implement this method to create a new instance of their service access class. This method
     * will be called by {@link #createServiceAccess(ComponentIdentifier)}.
     * 
     * @param componentIdentifier The identifier of the component that will use the service access. If it is necessary
     *            to store this reference this will be never a strong reference to the component, but an identifier.
     * @return The instantiated service access class. The return value must not be<code>null</code>.
     */
    protected abstract T createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier);

    /**
     * The default implementation of the Configurable interface. It checks whether the configuration has been set in
     * state <code>UNINITIALIZED</code> and is syntactically correct using {@link ConfigurationSyntaxValidator}. The
     * syntactically validated data structure containing the configuration data is stored in
     * {@link #configurationReference}. The concrete configuration’s correctness will be checked during initialization
     * <em>only</em>. This method finally calls {@link #validateConfiguration(Map)} to allow storing the configuration
     * data as required by the concrete component.
     * 
     * @param configuration Configuration map.
     * @throws ConfigurationNotApplicableException Method has not been called in state UNINITIALIZED.
     * @throws ConfigurationException Configuration is syntactically invalid.
     */
    @Override
    public final void setConfiguration(@Nullable final Map<String, String> configuration) throws ConfigurationException {

        // Configuration is accepted only before the first initialization. After cleanUpHook the
        // stored reference is null again, so a new configuration has to be supplied before the
        // next initialize.
        if (this.getLifecycleState() != LifecycleState.UNINITIALIZED) {

            throw new ConfigurationNotApplicableException("Configuration can only be applied in life cycle state " + LifecycleState.UNINITIALIZED);
        }

        final Map<String, String> configurationCopy;

        if (configuration == null) {

            // A null configuration is treated as an empty map, so initializeHook still finds a
            // non-null reference and does not fail with "Configuration not set".
            configurationCopy = Collections.emptyMap();

        } else {

            configurationCopy = ConfigurationSyntaxValidator.validateSyntax(this.getClass(), configuration);
        }

        // The reference is stored only if validation passes. A rejected configuration leaves any
        // earlier one in place.
        validateConfiguration(configurationCopy);

        this.configurationReference = configurationCopy;
    };

    /**
     * Concrete implementation must validate the configuration and throw {@link ConfigurationException} to indicate an
     * invalid configuration.
     * <p>
     * This method is called by {@link #setConfiguration(Map)}. If there is the need to store the data, {
     * {@link #initializeWithValidatedConfiguration(Map)} will be called on initialization time.
     * 
     * @param configuration Configuration data. It must not be <code>null</code>.
     * @throws ConfigurationException Thrown, if configuration is not valid.
     */
    protected abstract void validateConfiguration(@Nonnull Map<String, String> configuration) throws ConfigurationException;

    @Override
    protected final void cleanUpHook() {

        // Cleared first, so a later initialize fails unless setConfiguration is called again.
        this.configurationReference = null;

        this.cleanUpHookHook();
    }

    /**
     * Implementation may override this method to implement additional code, which needs to be run within method
     * {@link #cleanUpHook()}.In the default implementation, this method does nothing.
     */
    protected void cleanUpHookHook() {

        // by default do nothing
    }

    @Override
    protected final void initializeHook() {

        // Read into a local once, so the null check, the validation and the initialization all use
        // the same map.
        final Map<String, String> configuration = configurationReference;

        if (configuration == null) {

            // Reached when initialize runs without setConfiguration having been called, even with
            // null, since the last cleanup.
            throw new InitializeFailedException("Configuration not set");
        }

        // Validate the configuration once again
        try {

            // Checked again because a subclass may validate against state that has changed since
            // setConfiguration.
            this.validateConfiguration(configuration);

        } catch (final ConfigurationException e) {

            // A checked configuration error is wrapped as an initialize failure and keeps the
            // original cause.
            throw new InitializeFailedException("Configuration error: " + e.getMessage(), e);
        }

        // Runs only when validation has just succeeded on this same map.
        this.initializeWithValidatedConfiguration(configuration); 
    }

    /**
     * Concrete service needs to implement this method in order to initialize itself. The configuration will be validated
     * before calling the implementation of this method.
     * 
     * @param configuration Validated configuration data. The method must not be <code>null</code>.
     */
    protected abstract void initializeWithValidatedConfiguration(@Nonnull Map<String, String> configuration); 
}
