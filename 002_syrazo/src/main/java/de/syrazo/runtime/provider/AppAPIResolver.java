package de.syrazo.runtime.provider;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIControllerFactoryResolver;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.UnknownEntityException;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the {@link SYRAZOAppAPIResolver} interface. Uses the
 * {@link SYRAZOPermissionServiceAccess} and the {@link SYRAZOAppAPIControllerFactoryResolver} to
 * check permissions and to resolve API instances for an app instance.
 *
 * @pre {@link #controllerFactoryResolver} != null
 * @pre {@link #runtimePermissionService} != null
 */
public class AppAPIResolver implements SYRAZOAppAPIResolver {

  /**
   * Logs at debug level for every resolution and permission check.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(AppAPIResolver.class);

  private final SYRAZOAppAPIControllerFactoryResolver controllerFactoryResolver;

  private final SYRAZOPermissionServiceAccess runtimePermissionService;

  /**
   * Standard constructor with specialized parameters.
   *
   * @param permissionService the permissionService to be used for permission checks
   * @param factoryResolver the factoryResolver to be used to retrieve API instances
   * @throws NullPointerException if either of the params is null
   */
  public AppAPIResolver(final SYRAZOPermissionServiceAccess permissionService,
      final SYRAZOAppAPIControllerFactoryResolver factoryResolver) {
    this.runtimePermissionService = Objects.requireNonNull(permissionService,
        "permissionService must not be null");
    this.controllerFactoryResolver = Objects.requireNonNull(factoryResolver,
        "factoryResolver must not be null");

  }

  /**
   * Synchronized on the resolver, so concurrent lookups are serialised. The entry shares one
   * resolver across all providers it creates.
   */
  @Override
  public final synchronized <T extends IOLITEAPI> T getAPI(
      final AppInstanceIdentifier appInstance,
      final Class<T> apiClass)
      throws IOLITEAPINotResolvableException {
    Objects.requireNonNull(appInstance, "appInstance must not be null");
    Objects.requireNonNull(apiClass, "apiClass must not be null");

    // Permission is checked again here even when a caller already checked it, because this
    // resolver can be used directly.
    try {
      if (!this.runtimePermissionService.hasPermission(appInstance, apiClass)) {
        // A missing permission surfaces as an unchecked SecurityException, not a declared
        // exception.
        throw new SecurityException(
            "App does not have the permission to access " + apiClass.getSimpleName());
      }
    } catch (UnknownEntityException e) {
      // An unknown app instance is reported as not resolvable, unlike isAccessPermitted, which
      // returns false for it.
      throw new IOLITEAPINotResolvableException(
          "AppInstance not known to the permission service: " + appInstance, e);
    }

    final T api = this.controllerFactoryResolver.getAPI(
        appInstance, apiClass);

    LOGGER.debug("Resolved AppAPI '{}' for app '{}'", apiClass.getSimpleName(), appInstance);

    return api;
  }

  @Override
  public final Set<Class<? extends IOLITEAPI>> getAvailableAPIsFor(
      final AppInstanceIdentifier appInstance) {
    Objects.requireNonNull(appInstance, "appInstance must not be null");

    // Returns a new set on each call, so callers may change it without affecting the resolver.
    final Set<Class<? extends IOLITEAPI>> availableAPIs = new HashSet<>();

    // get apis available in factory resolver and check if they are accessible
    for (final Class<? extends IOLITEAPI> api : this.controllerFactoryResolver
        .getAvailableAPIs()) {

      // Each candidate runs a separate permission query. Unknown instances yield an empty set, not
      // an exception.
      if (this.isAccessPermitted(appInstance, api)) {
        availableAPIs.add(api);
      }
    }

    LOGGER.debug("Available AppAPIs for AppInstance '{}' are: {}", appInstance, availableAPIs);

    return availableAPIs;
  }

  @Override
  public final boolean isAccessPermitted(
      final AppInstanceIdentifier appInstance,
      final Class<? extends IOLITEAPI> api) {
    Objects.requireNonNull(appInstance, "appInstance must not be null");
    Objects.requireNonNull(api, "api must not be null");

    try {
      final boolean hasPermission = this.runtimePermissionService.hasPermission(appInstance, api);

      LOGGER.debug("Access for AppInstance '{}' to api of class '{}' is {}", appInstance,
          api.getSimpleName(), hasPermission ? "granted" : "denied");

      return hasPermission;
    } catch (UnknownEntityException e) {
      LOGGER.warn(e.getMessage(), e);

      return false;
    }
  }
}
