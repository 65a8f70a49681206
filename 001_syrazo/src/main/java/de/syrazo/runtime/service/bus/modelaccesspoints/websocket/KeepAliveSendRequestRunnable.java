/*
 * Scheduled task that asks its manager to send a keep-alive request; the endpoint schedules it
 * after connecting and after each passed check.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class KeepAliveSendRequestRunnable implements Runnable {
    @Nonnull
    private final KeepAliveFeatureManager endpoint;

    KeepAliveSendRequestRunnable(@Nonnull final KeepAliveFeatureManager endpointIn) {
        endpoint = Validate.notNull(endpointIn, "endpointIn");
    }

    @Override
    public final void run() {
        endpoint.sendKeepAliveRequest();
    }

}
