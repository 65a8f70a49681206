/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;
import org.fourthline.cling.transport.impl.SSDPTransport;

/** A running UPnP control point: the SSDP transport, the registry of found devices and its control point. */
public class UpnpServiceImpl {

    private final UpnpServiceConfiguration configuration;
    private final RegistryImpl registry = new RegistryImpl();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        final Thread thread = new Thread(runnable, "upnp-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final ScheduledExecutorService maintenance = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "upnp-registry");
        thread.setDaemon(true);
        return thread;
    });
    private final SSDPTransport transport;
    private final ControlPoint controlPoint;

    public UpnpServiceImpl() {
        this(new DefaultUpnpServiceConfiguration());
    }

    public UpnpServiceImpl(UpnpServiceConfiguration configuration) {
        this.configuration = configuration;
        this.transport = new SSDPTransport(configuration.createNetworkAddressFactory(), registry, executor);
        this.controlPoint = new ControlPointImpl(transport, registry, executor);
        transport.start();
        maintenance.scheduleWithFixedDelay(registry::removeExpired, 1, 1, TimeUnit.SECONDS);
    }

    public UpnpServiceConfiguration getConfiguration() {
        return configuration;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** Stops searching and listening and forgets all devices. */
    public void shutdown() {
        transport.stop();
        maintenance.shutdownNow();
        executor.shutdownNow();
        registry.shutdown();
    }
}
