/*
 * Builds, for an app's API provider, a table from API class to a Supplier that fetches that API
 * only when invoked, and hands the table to LazyApiMultiton. APIs the provider lists are served
 * through the provider itself. Two further entries are filled from runtime services instead: the
 * data analytics service access, and a device client backed by the environment model read from the
 * bus. Each supplier logs a warning and yields null when its lookup throws or finds nothing,
 * rather than throwing.
 */
package de.syrazo.runtime.core;

import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.api.IOLITEAPINotResolvableException;
import de.syrazo.api.IOLITEAPIProvider;
import de.syrazo.api.SYRAZOPermissionDeniedException;
import de.syrazo.api.analytics.DataProviderConfigurationBuilder;
import de.syrazo.api.device.client.DeviceApiClient;
import de.syrazo.api.device.client.environment.EnvironmentAdapter;
import de.syrazo.common.component.ApiMultiton;
import de.syrazo.common.component.LazyApiMultiton;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.util.ModelValueLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LazyAppApiFactory implements ApiMultitonAdapterFactory<IOLITEAPIProvider> {

    /**
     * Looks up the runtime's DataAnalyticsServiceAccess on each call; create stores this supplier
     * under the DataProviderConfigurationBuilder key.
     */
    private static final class DataProviderConfigurationBuilderSupplier implements Supplier<Object> {

        @Nonnull
        private final SYRAZORuntime runtime;

        private DataProviderConfigurationBuilderSupplier(@Nonnull final SYRAZORuntime syrazoRuntime) {

            this.runtime = syrazoRuntime;
        }

        @Override
        public Object get() {

            try {

                return this.runtime.getServiceAccess(DataAnalyticsServiceAccess.class);
            }
            catch (final ServiceAccessNotFoundException e) {

                LOGGER.warn("Data analytics service access not available, error: {}", e.getMessage());
                return null;
            }
        }
    }

    private static final class DeviceApiClientSupplier implements Supplier<Object> {

        /**
         * Created once per supplier, so repeated get calls reuse the same loader but call load on
         * the bus again each time.
         */
        @Nonnull
        private final ModelValueLoader<Environment> environmentLoader =
                ModelValueLoader.createGlobal(Environment.IDENTIFIER, Environment.class);
        @Nonnull
        private final SYRAZORuntime runtime;

        private DeviceApiClientSupplier(@Nonnull final SYRAZORuntime syrazoRuntime) {

            this.runtime = syrazoRuntime;
        }

        @Override
        public Object get() {

            final SYRAZOBusServiceAccess bus;

            try {

                bus = this.runtime.getServiceAccess(SYRAZOBusServiceAccess.class);
            }
            catch (final ServiceAccessNotFoundException e) {

                LOGGER.warn("Bus service not available in runtime, error: {}", e.getMessage());
                return null;
            }

            // A missing bus service and an empty load result both give null, so users of the
            // multiton must cope with a null device client.
            final Optional<Environment> environment = this.environmentLoader.load(bus);

            if (!environment.isPresent()) {

                LOGGER.warn("Failed to load environment model from bus");
                return null;
            }

            return new EnvironmentAdapter(environment.get());
        }
    }

    /**
     * Defers the provider's getAPI call for one API type. Resolution and permission failures are
     * logged with the provider and type name and turned into null.
     */
    private static final class ProviderApiSupplier implements Supplier<Object> {

        @Nonnull
        private final IOLITEAPIProvider provider;
        @Nonnull
        private final Class<? extends IOLITEAPI> apiType;

        private ProviderApiSupplier(@Nonnull final IOLITEAPIProvider apiProvider, @Nonnull final Class<? extends IOLITEAPI> apiClass) {

            this.provider = apiProvider;
            this.apiType = apiClass;
        }

        @Override
        public Object get() {

            try {

                return this.provider.getAPI(this.apiType);
            }
            catch (final IOLITEAPINotResolvableException | SYRAZOPermissionDeniedException e) {

                LOGGER.warn("Provider '{}' failed to return API '{}', error: {}", this.provider, this.apiType.getName(), e.getMessage());

                return null;
            }
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LazyAppApiFactory.class);

    @Nonnull
    private final SYRAZORuntime runtime;

    LazyAppApiFactory(@Nonnull final SYRAZORuntime syrazoRuntime) {

        // Both runtime-backed suppliers receive this runtime, so it is checked once here rather
        // than in their constructors.
        this.runtime = requireNonNull(syrazoRuntime, "'syrazoRuntime' must not be null");
    }

    @Override
    @Nonnull
    public final ApiMultiton create(@Nonnull final IOLITEAPIProvider context) {

        requireNonNull(context, "'context' must not be null");

        final Map<Class<?>, Supplier<Object>> apiSuppliers = new HashMap<>();

        // One supplier per API class the provider reports, each calling back into that same
        // provider.
        context.getAvailableAPIs().forEach(
                apiClass -> apiSuppliers.put(apiClass, new ProviderApiSupplier(context, apiClass))
        );

        // These two puts come after the provider's entries, so if the provider also lists either
        // class, the runtime-backed supplier replaces the provider's one.
        apiSuppliers.put(DataProviderConfigurationBuilder.class, new DataProviderConfigurationBuilderSupplier(this.runtime));
        apiSuppliers.put(DeviceApiClient.class, new DeviceApiClientSupplier(this.runtime));

        return new LazyApiMultiton(apiSuppliers);
    }

    @Override
    public final String toString() {

        // Prints the runtime through its own toString, e.g. LazyAppApiFactory[runtime='...'].
        return format("%s[runtime='%s']", this.getClass().getSimpleName(), this.runtime);
    }
}
