/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.controlpoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.fourthline.cling.model.message.header.STAllHeader;
import org.fourthline.cling.model.message.header.UpnpHeader;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.transport.impl.SSDPTransport;

/** The control point of a UPnP service. */
public class ControlPointImpl implements ControlPoint {

    private final SSDPTransport transport;
    private final Registry registry;
    private final ExecutorService executor;

    public ControlPointImpl(SSDPTransport transport, Registry registry, ExecutorService executor) {
        this.transport = transport;
        this.registry = registry;
        this.executor = executor;
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public void search() {
        search(new STAllHeader());
    }

    @Override
    public void search(UpnpHeader<?> searchTarget) {
        transport.search(searchTarget.getString());
    }

    @Override
    public Future<?> execute(ActionCallback callback) {
        return executor.submit(callback);
    }

    @Override
    public void execute(SubscriptionCallback callback) {
        executor.execute(callback);
    }
}
