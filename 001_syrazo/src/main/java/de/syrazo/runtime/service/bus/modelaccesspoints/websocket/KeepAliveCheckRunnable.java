/*
 * Scheduled task that runs the keep-alive check on its manager; the endpoint schedules it a
 * response time after sending each request.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class KeepAliveCheckRunnable implements Runnable {
    @Nonnull
    private final KeepAliveFeatureManager managerCallback;

    KeepAliveCheckRunnable(@Nonnull final KeepAliveFeatureManager managerCallback) {
        this.managerCallback = Validate.notNull(managerCallback, "endpointIn");
    }

    @Override
    public final void run() {
        managerCallback.checkKeepAliveState();
    }

}
