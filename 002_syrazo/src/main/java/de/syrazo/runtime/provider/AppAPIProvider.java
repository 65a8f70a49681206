package de.syrazo.runtime.provider;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.api.SYRAZOPermissionDeniedException;
import de.syrazo.runtime.api.resolver.SYRAZOAppAPIResolver;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An App API Provider that uses a {@link SYRAZOAppAPIResolver} to retrieve API
 * instances for a certain app.
 *
 * @pre {@link #apiResolver} != null
 * @pre {@link #appInstanceIdentifier} != null
 */
public class AppAPIProvider implements IOLITEAPIProvider {

  /**
   * Logs only at trace level, so the cache hit and miss messages stay out of normal output.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(AppAPIProvider.class);

  /**
   * Holds one resolved API per class for this app. It is a plain HashMap, so it is only accessed
   * from the synchronized getAPI, which resolves and stores at most one instance per class.
   */
  private final Map<Class<? extends IOLITEAPI>, IOLITEAPI> apiCache = new HashMap<>();

  private final AppInstanceIdentifier appInstanceIdentifier;

  private final SYRAZOAppAPIResolver apiResolver;

  private final DisposableScheduler disposableScheduler;

  public AppAPIProvider(final AppInstanceIdentifier id,
      final SYRAZOAppAPIResolver resolver,
      final DisposableScheduler scheduler) {
    this.appInstanceIdentifier = Objects.requireNonNull(id, "id must not be null");
    this.apiResolver = Objects.requireNonNull(resolver, "resolver must not be null");
    this.disposableScheduler = Objects.requireNonNull(scheduler, "scheduler must not be null");
  }

  @Override
  public final synchronized <T extends IOLITEAPI> T getAPI(
      final Class<T> apiClass)
      throws IOLITEAPINotResolvableException, SYRAZOPermissionDeniedException {
    Objects.requireNonNull(apiClass, "apiClass must not be null");

    // check cache first
    final IOLITEAPI cachedApi = apiCache.get(apiClass);

    // A cached entry is returned without checking permission again, so a permission revoked after
    // the first call does not affect later calls.
    if (cachedApi != null) {

      LOGGER.trace("API {} was requested. The cached wrapper instance is returned.",
          apiClass.getSimpleName());

      return apiClass.cast(cachedApi);
    }

    // This check maps a missing permission to SYRAZOPermissionDeniedException. The resolver's own
    // check would throw SecurityException, and an unknown app instance would end up here as false.
    if (!apiResolver.isAccessPermitted(appInstanceIdentifier, apiClass)) {
      throw new SYRAZOPermissionDeniedException(String.format(
          "Access to API '%s' not allowed for app identified by '%s'.",
          apiClass.getSimpleName(),
          appInstanceIdentifier.value));
    }

    // resolve API instance and cache it
    final T api = apiResolver.getAPI(appInstanceIdentifier, apiClass);

    // A resolver failure throws before this line, so failed lookups are never cached and are
    // retried on the next call.
    apiCache.put(apiClass, api);

    LOGGER.trace("API {} was requested. A new cached wrapper instance is returned.",
        apiClass.getSimpleName());

    return api;
  }

  @Override
  public final Set<Class<? extends IOLITEAPI>> getAvailableAPIs() {
    final Set<Class<? extends IOLITEAPI>> availableAPIsForApp = apiResolver.getAvailableAPIsFor(
        appInstanceIdentifier);

    LOGGER.trace("Available APIs for app {} are: {}", appInstanceIdentifier, availableAPIsForApp);

    return availableAPIsForApp;
  }

  @Override
  public synchronized Scheduler getScheduler() {
    return disposableScheduler;
  }

  @Override
  public final boolean isAPIAvailable(final Class<? extends IOLITEAPI> apiClass) {
    Objects.requireNonNull(apiClass, "apiClass must not be null");

    LOGGER.trace("Checking whether the apiClass '{}' is available for app '{}'",
        apiClass.getSimpleName(), appInstanceIdentifier);

    // Reports permission only. It does not check whether the factory resolver can actually build
    // the API.
    return apiResolver.isAccessPermitted(appInstanceIdentifier, apiClass);
  }
}
