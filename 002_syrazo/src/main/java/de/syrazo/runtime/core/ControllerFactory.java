/*
 * Keeps a registry of API controller factories, keyed by the fully qualified name of the API class
 * each one serves, and uses it to build per-app-instance controller maps. Factories enter through
 * registerAppAPIControllerFactory. createAppAPIController later looks up each requested name in
 * the same map and asks the matching factory for a controller bound to the app instance.
 * getAvailableAPIs reports the API classes of the factories currently registered.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.api.controller.IOLITEAPIController;
import de.syrazo.runtime.api.controller.IOLITEAPIControllerFactory;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ControllerFactory {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ControllerFactory.class);

    /**
     * Keyed by Class.getName() of the factory's API class, so registering a second factory for the
     * same API replaces the first.
     */
    @Nonnull
    private final Map<String, IOLITEAPIControllerFactory<?>> apiControllerFactoryMap = new HashMap<>();

    @Nonnull
    final Map<Class<?>, IOLITEAPIController<?>> createAppAPIController(
            @Nonnull final AppInstanceIdentifier instance,
            @Nonnull final Collection<String> apiInterfaces
    ) throws IOLITEAPINotResolvableException {

        Objects.requireNonNull(instance, "instance must not be null");
        Objects.requireNonNull(apiInterfaces, "apiInterfaces must not be null");

        // Sized to the request. Duplicate names in apiInterfaces resolve to the same factory and
        // key, so the later controller overwrites the earlier one.
        final var controllerMap = new HashMap<Class<?>, IOLITEAPIController<?>>(apiInterfaces.size());

        for (final var controllerClass : apiInterfaces) {

            // An unregistered name throws here and ends the loop, so the caller gets no map at all
            // rather than a partial one.
            final IOLITEAPIControllerFactory<? extends IOLITEAPI> factory = getAppAPIControllerFactory(controllerClass);
            controllerMap.put(factory.getAPIClass(), factory.create(instance));
        }

        return controllerMap;
    }

    @Nonnull
    final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {

        return this.apiControllerFactoryMap.values().stream().map(IOLITEAPIControllerFactory::getAPIClass).collect(Collectors.toSet());
    }

    final void registerAppAPIControllerFactory(@Nonnull final IOLITEAPIControllerFactory<? extends IOLITEAPI> factory) {

        Objects.requireNonNull(factory, "factory must not be null");

        final var apiClass = factory.getAPIClass();
        Objects.requireNonNull(apiClass, "apiClass must not be null");

        // Lookups use this same key form, so callers must pass binary class names such as those
        // from Class.getName(), not simple names.
        this.apiControllerFactoryMap.put(apiClass.getName(), factory);
        LOGGER.trace("Registered controller factory for API '{}'", apiClass.getSimpleName());
    }

    @Nonnull
    private <T extends IOLITEAPI> IOLITEAPIControllerFactory<T> getAppAPIControllerFactory(
            @Nonnull final String apiClass
    ) throws IOLITEAPINotResolvableException {

        Objects.requireNonNull(apiClass, "'apiClass' must not be null");

        final IOLITEAPIControllerFactory<?> component = this.apiControllerFactoryMap.get(apiClass);

        if (component == null) {

            throw new IOLITEAPINotResolvableException("Unable to resolve API " + apiClass);
        }

        LOGGER.trace("Resolved controller factory for API '{}'", apiClass);

        //noinspection unchecked
        return (IOLITEAPIControllerFactory<T>) component;
    }
}
