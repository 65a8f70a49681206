package de.syrazo.runtime.service;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.core.xml.configuration.ComponentXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfigurations;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.service.discovery.SYRAZODiscoveryServiceAccess;
import de.syrazo.runtime.service.http.grizzly.GrizzlyHTTPService;
import de.syrazo.runtime.service.storage.file.FileStorageService;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.configurationentry.ConfigurationException;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Starts runtime services one after the other as the runtime core does (configuration, initialization, start with a
 * runtime through which a service reaches the accesses of the services started before it, each access created for
 * the asking component) and stops them in reverse order.
 */
final class ServiceRunner implements AutoCloseable {

    /**
     * Keyed by access class, so a later service with the same access class takes over lookups;
     * stopping goes by `started` instead.
     */
    private final Map<Class<?>, SYRAZORuntimeService<?>> services = new LinkedHashMap<>();
    /** In the order of their start; several services (setup, resident UI, storage preparation) share one access class. */
    private final List<SYRAZORuntimeService<?>> started = new ArrayList<>();
    private final Map<Class<?>, IOLITEAPI> otherAccesses = new HashMap<>();
    /**
     * Two threads run whatever the services schedule, such as the storage's backup.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
    private final Scheduler scheduler = new ScheduledExecutorServiceScheduler(this.executor);

    /** Hands out the given access for a service that is not under test. */
    <A extends IOLITEAPI> void provide(final Class<A> accessClass, final A access) {
        // The accesses of started services are looked up first, so an access of the same class
        // given here is only used when no such service runs.
        this.otherAccesses.put(accessClass, access);
    }

    <S extends SYRAZORuntimeService<?>> S start(final S service, final Map<String, String> configuration) throws ConfigurationException {
        // Configure, initialize, start, as the runtime core does. The service is recorded only
        // after its start, so it cannot reach its own access while starting. A service whose start
        // throws is not stopped by stopAll.
        service.setConfiguration(configuration);
        service.initialize();
        service.start(this.runtimeOf(service.getServiceIdentifier()));
        this.services.put(service.getServiceAccessClass(), service);
        this.started.add(service);
        return service;
    }

    /**
     * Starts the storage in the given directory and the HTTP service on a free port of the loopback interface, with
     * session tokens in the header "sid"; the discovery service reports no network interfaces, so the HTTP service
     * listens on the loopback interface only.
     *
     * @return the port
     */
    int startStorageAndHTTP(final Path dataDirectory) throws Exception {
        final int port;
        // Port 0 makes the system pick a free port. The socket closes before the HTTP service
        // binds, so the port is free only very likely, not surely.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Every call on this proxy returns a new disposeable object whose dispose does nothing.
        this.provide(SYRAZODiscoveryServiceAccess.class, (SYRAZODiscoveryServiceAccess) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SYRAZODiscoveryServiceAccess.class}, (proxy, method, arguments) -> new AbstractDisposeable() {
                    @Override
                    protected void disposeHook() {
                    }
                }));
        this.start(new FileStorageService(), Map.of(FileStorageService.CONFIGURATION_KEY_ROOT_PATH, dataDirectory.toString()));
        // "ste.header" set to true puts session tokens in the header "sid".
        this.start(new GrizzlyHTTPService(), Map.of("http.port", Integer.toString(port), "ssl.enabled", "false", "ste.header", "true"));
        return port;
    }

    /**
     * Starts, in the order of their run levels, the services of the program's SYRAZORuntime.xml that are of the given
     * classes, each with its configuration there; the given entries replace those of the same key.
     */
    void startFromProgramConfiguration(final Map<Class<?>, Map<String, String>> replacedEntries, final Class<?>... serviceClasses)
            throws Exception {
        final List<ComponentXMLConfiguration> configurations;
        try (InputStream xml = getClass().getClassLoader().getResourceAsStream("SYRAZORuntime.xml")) {
            configurations = new ArrayList<>(RuntimeXMLConfigurations.getRuntimeServices(RuntimeXMLConfigurations.loadConfiguration(xml)));
        }
        // The sort is stable, so services of equal run level keep their order in the file.
        configurations.sort(Comparator.comparing(ComponentXMLConfiguration::getRunLevel));
        for (final ComponentXMLConfiguration configuration : configurations) {
            for (final Class<?> serviceClass : serviceClasses) {
                // The outer loop runs over the configurations, so the start order follows the run
                // levels, not the order of the given classes.
                if (serviceClass.getName().equals(configuration.getClassName())) {
                    final Map<String, String> entries = new HashMap<>();
                    if (configuration.getConfiguration() != null) {
                        entries.putAll(configuration.getConfiguration());
                    }
                    // Entries given for this class overwrite those of the same key from the file.
                    entries.putAll(replacedEntries.getOrDefault(serviceClass, Map.of()));
                    // Each class needs a public no-argument constructor.
                    this.start((SYRAZORuntimeService<?>) serviceClass.getConstructor().newInstance(), entries);
                }
            }
        }
    }

    SYRAZORuntime runtimeOf(final ComponentIdentifier component) {
        return new SYRAZORuntime() {
            @Override
            public Scheduler getScheduler() {
                return ServiceRunner.this.scheduler;
            }

            @Override
            public <S extends IOLITEAPI> S getServiceAccess(final Class<S> accessClass) throws ServiceAccessNotFoundException {
                final SYRAZORuntimeService<?> service = ServiceRunner.this.services.get(accessClass);
                if (service != null) {
                    // Each call creates a new access for the asking component.
                    return accessClass.cast(service.createServiceAccess(component));
                }
                final IOLITEAPI access = ServiceRunner.this.otherAccesses.get(accessClass);
                if (access == null) {
                    throw new ServiceAccessNotFoundException(accessClass.getName());
                }
                return accessClass.cast(access);
            }
        };
    }

    <A extends IOLITEAPI> A access(final Class<A> accessClass, final ComponentIdentifier component) throws ServiceAccessNotFoundException {
        return this.runtimeOf(component).getServiceAccess(accessClass);
    }

    /** Stops and cleans up every service started so far, the last started first. */
    void stopAll() {
        // Copied and cleared first, so a second call, such as close after stopAll, stops no
        // service twice; clearing `services` makes lookups find none of the stopped ones.
        final List<SYRAZORuntimeService<?>> started = new ArrayList<>(this.started);
        this.started.clear();
        Collections.reverse(started);
        this.services.clear();
        for (final SYRAZORuntimeService<?> service : started) {
            service.stop();
            service.cleanUp();
        }
    }

    /** Stops the services and waits for the tasks they scheduled, such as the storage's database backup. */
    @Override
    public void close() throws InterruptedException {
        this.stopAll();
        // shutdownNow interrupts running tasks and drops queued ones; close returns after at most
        // ten seconds whether or not all have ended.
        this.executor.shutdownNow();
        this.executor.awaitTermination(10, TimeUnit.SECONDS);
    }
}
