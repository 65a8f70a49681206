/*
 * Resolves service accesses for the API controller under test and for runtime services started
 * through it. A started service answers for its access class by creating an access for the caller;
 * otherwise a fixed access registered here answers. One single-thread executor backs the scheduler
 * that the global group, the bus access and each started service share. Services are stopped by
 * close in reverse of the order the test started them, and the executor is shut down after that.
 */
package de.syrazo.app.api;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.bus.DefaultSYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.EntitySetBasedModelGroup;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.runtime.service.bus.impl.JXPathBusEngine;
import de.syrazo.runtime.util.EntitySet;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The runtime as an API controller of one app instance sees it in tests: a scheduler and the service accesses of the
 * runtime services, created for that app instance; the bus access is the bus service's own access class over one
 * global model group, other services are started here as the runtime core starts them.
 */
public final class ControllerRuntime implements SYRAZORuntime, AutoCloseable {

    /**
     * Single thread, so scheduled tasks run one after another; close shuts it down only after all
     * services have stopped.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final Scheduler scheduler = new ScheduledExecutorServiceScheduler(this.executor);

    /**
     * The one group that the bus access callback returns for any caller, so models a test adds
     * through getGlobalGroup are what the bus access hands out as its global group.
     */
    private final ModifiableModelGroup<Object> globalGroup =
        new EntitySetBasedModelGroup<>(new EntitySet<ModelIdentifier, Model<Object>>() {
        }, new JXPathBusEngine(), this.scheduler);

    /**
     * Fixed accesses keyed by access class, consulted only when no started service is recorded for
     * that class; every caller gets the same instance.
     */
    private final Map<Class<?>, IOLITEAPI> accesses = new HashMap<>();

    /**
     * Insertion order is start order, which close reverses.
     */
    private final Map<Class<?>, SYRAZORuntimeService<?>> services = new LinkedHashMap<>();

    private final ComponentIdentifier component;

    public ControllerRuntime(final ComponentIdentifier component) {
        this.component = component;
        this.accesses.put(SYRAZOBusServiceAccess.class, new DefaultSYRAZOBusServiceAccess(component,
            new DefaultSYRAZOBusServiceAccess.DefaultSYRAZOBusServiceAccessCallback() {
                @Override
                public ModifiableModelGroup<Object> getGlobalGroup(final ComponentIdentifier caller) {
                    return ControllerRuntime.this.globalGroup;
                }

                @Override
                public SYRAZOBusServiceAccess.ModelAccessPoint publish(final Model<?> model, final ComponentIdentifier caller,
                    final EntityIdentifier entity, final String urlScheme, final String mimeType) {
                    // Publishing is not offered here; any publish call through the bus access
                    // fails.
                    throw new UnsupportedOperationException("publishing");
                }
            }, new JXPathBusEngine(), this.scheduler));
    }

    /** The global model group of the bus, where the runtime services put the global models. */
    public ModifiableModelGroup<Object> getGlobalGroup() {
        return this.globalGroup;
    }

    /**
     * Configures, initializes and starts a runtime service, which reaches the services started before it under its own
     * identifier.
     */
    public void start(final SYRAZORuntimeService<?> service, final Map<String, String> configuration) throws Exception {
        service.setConfiguration(configuration);
        service.initialize();
        // Read before start and captured, so accesses the service asks for are created for the
        // service's own identifier, not for the app's component.
        final ComponentIdentifier serviceComponent = service.getServiceIdentifier();
        service.start(new SYRAZORuntime() {
            @Override
            public Scheduler getScheduler() {
                return ControllerRuntime.this.scheduler;
            }

            @Override
            public <S extends IOLITEAPI> S getServiceAccess(final Class<S> serviceAccessClass) throws ServiceAccessNotFoundException {
                return ControllerRuntime.this.getServiceAccess(serviceAccessClass, serviceComponent);
            }
        });
        // Recorded only once start returns, so a service cannot find itself during its own start;
        // a service whose start throws is not recorded, and close does not stop it.
        this.services.put(service.getServiceAccessClass(), service);
    }

    public <S extends IOLITEAPI> void addServiceAccess(final Class<S> accessClass, final S access) {
        this.accesses.put(accessClass, access);
    }

    @Override
    public Scheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public <S extends IOLITEAPI> S getServiceAccess(final Class<S> serviceAccessClass) throws ServiceAccessNotFoundException {
        return getServiceAccess(serviceAccessClass, this.component);
    }

    private <S extends IOLITEAPI> S getServiceAccess(final Class<S> serviceAccessClass, final ComponentIdentifier caller)
        throws ServiceAccessNotFoundException {
        // A started service takes precedence over a fixed access of the same class, and is asked
        // for an access for this caller on each lookup.
        final SYRAZORuntimeService<?> service = this.services.get(serviceAccessClass);
        if (service != null) {
            return serviceAccessClass.cast(service.createServiceAccess(caller));
        }
        final IOLITEAPI access = this.accesses.get(serviceAccessClass);
        if (access == null) {
            throw new ServiceAccessNotFoundException(serviceAccessClass.getName());
        }
        return serviceAccessClass.cast(access);
    }

    @Override
    public void close() {
        // Reverse of start order: services started A then B are stopped B then A, so a service
        // stops before the ones it may have reached.
        final List<SYRAZORuntimeService<?>> started = new ArrayList<>(this.services.values());
        Collections.reverse(started);
        for (final SYRAZORuntimeService<?> service : started) {
            try {
                service.stop();
            } catch (final Exception e) {
                // The first failing stop is rethrown wrapped; later services are not stopped, and
                // the executor is left running.
                throw new IllegalStateException(e);
            }
        }
        this.executor.shutdownNow();
    }
}
