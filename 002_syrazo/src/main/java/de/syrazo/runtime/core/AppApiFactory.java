/*
 * Builds an ApiMultiton for an app from an IOLITEAPIProvider: every API the provider lists is
 * fetched and stored under its class, and the runtime's data analytics service access is added
 * under the DataProviderConfigurationBuilder key. APIs the provider fails to return are logged and
 * left out, while a missing analytics service access aborts the whole call and no multiton is
 * returned.
 */
package de.syrazo.runtime.core;

import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.api.SYRAZOPermissionDeniedException;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.common.component.ApiMultiton;
import de.syrazo.common.component.MapBasedApiMultiton;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AppApiFactory implements ApiMultitonAdapterFactory<IOLITEAPIProvider> {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(AppApiFactory.class);

  @Nonnull
  private final SYRAZORuntime runtime;

  AppApiFactory(@Nonnull final SYRAZORuntime syrazoRuntime) {
    runtime = Objects.requireNonNull(syrazoRuntime, "'syrazoRuntime' must not be null");
  }

  @Override
  @Nonnull
  public final ApiMultiton create(@Nonnull final IOLITEAPIProvider context) {
    Objects.requireNonNull(context, "'context' must not be null");
    Map<Class<?>, Object> allApis = new HashMap<>();

    // Example: if the provider lists APIs A and B and fetching B throws a permission error, the
    // map holds only A before the analytics entry is added.
    context.getAvailableAPIs().forEach(apiClass -> {
      try {
        allApis.put(apiClass, context.getAPI(apiClass));
      } catch (IOLITEAPINotResolvableException | SYRAZOPermissionDeniedException e) {
        LOGGER.warn("Provider '{}' failed to return API '{}' although reported it was available: {}", context, apiClass.getName(), e.getMessage());
      }
    });

    try {
      // Put after the loop, so this entry replaces any DataProviderConfigurationBuilder entry the
      // provider itself supplied.
      allApis.put(DataProviderConfigurationBuilder.class, runtime.getServiceAccess(DataAnalyticsServiceAccess.class));
    } catch (ServiceAccessNotFoundException e) {
      throw new IllegalStateException("Data analytics service access not available", e);
    }

    return new MapBasedApiMultiton(allApis);
  }

  @Override
  public final String toString() {
    return String.format("%s[runtime='%s']", getClass().getSimpleName(), runtime);
  }

}
