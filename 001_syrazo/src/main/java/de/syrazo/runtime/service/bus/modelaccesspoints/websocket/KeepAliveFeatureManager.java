/*
 * Callbacks that the keep-alive runnables invoke on an endpoint.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

public interface KeepAliveFeatureManager {
    void checkKeepAliveState();

    void sendKeepAliveRequest();
}
