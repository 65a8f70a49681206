package de.syrazo.runtime.registry;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link RuntimeServiceAccessor} is a proxy, i.e. an operation provider, giving a component access to the services of
 * the runtime via the {@link SYRAZOComponentManager}.
 * This is in particular used by runtime services.
 */
public class RuntimeServiceAccessor implements SYRAZORuntime {

    /**
     * Logger used by the class.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeServiceAccessor.class);

    /**
     * The component manager used by the instance.
     * This reference is used to access the runtime.
     * Is initially set and not null.
     */
    @Nonnull
    private final SYRAZOComponentManager componentManager;

    /**
     * The component identifier of the component which is accessing the accessor.
     * This reference is used to access the runtime.
     * Is initially set and not null.
     */
    @Nonnull
    private final ComponentIdentifier componentIdentifier;

    /**
     * Creates an accessor instance for the component specified by {@code identifier} to the model represented by {@code manager}.
     *
     * @param manager
     *         the manager that is used for model delegation. Must not be {@code null}.
     * @param identifier
     *         the component identifier of the component which uses the service access arising for this {@link
     *         RuntimeServiceAccessor} instance. Allows unambiguous communication between the runtime to the respective
     *         code being executed by the component. Must not be {@code null}.
     */
    public RuntimeServiceAccessor(SYRAZOComponentManager manager, ComponentIdentifier identifier) {
        // The component identifier is fixed per accessor, so every service request made through it
        // is attributed to the same component.
        this.componentIdentifier = Objects.requireNonNull(identifier, "identifier must not be null");
        this.componentManager = Objects.requireNonNull(manager, "manager must not be null");
    }

    @Nonnull
    @Override
    public final Scheduler getScheduler() {
        // Returns the manager's shared runtime scheduler, not one specific to this component.
        return this.componentManager.getScheduler();
    }

    @Nonnull
    @Override
    public final <T extends IOLITEAPI> T getServiceAccess(Class<T> serviceClass) throws ServiceAccessNotFoundException {
        // Checked here so a null class fails before any call reaches the manager.
        Objects.requireNonNull(serviceClass, "serviceClass must not be null");
        // May throw ServiceAccessNotFoundException when no service provides the class, in which
        // case nothing is logged.
        T serviceAccess = this.componentManager.getServiceAccess(serviceClass, this.componentIdentifier);
        LOGGER.trace("Retrieved service access matching service class '{}'", serviceClass);
        return serviceAccess;
    }

    @Override
    public final String toString() {
        return String.format("%s{componentManager=%s, componentIdentifier=%s}", this.getClass().getSimpleName(), this.componentManager,
                this.componentIdentifier);
    }

}
