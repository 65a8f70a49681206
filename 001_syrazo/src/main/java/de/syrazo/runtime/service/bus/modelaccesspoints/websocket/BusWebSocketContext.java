/*
 * Supplies the scheduler that endpoints use for keep-alive timing; null disables it.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;

public interface BusWebSocketContext {
    @Nullable
    ScheduledExecutorService getScheduler();
}
