package de.syrazo.runtime.service.remoteaccess;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrazo.runtime.service.remoteaccess.impl.ws.RemoteWsMessageHandler;
import de.syrazo.utilities.concurrency.scheduler.ScheduledExecutorServiceScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import standins.RemoteAccessRelayStandIn;

/**
 * The remote access service's bus channel connects to the relay (the stand-in on loopback) on its schedule and leaves
 * it when the service stops its connection attempts.
 */
class RemoteAccessRelayConnectionTest {

    /**
     * Polls every 100 ms up to 150 times, about 15 s. It then checks once more, so a condition met
     * during the last sleep still counts.
     */
    private static boolean await(final BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    @Test
    void theBusChannelConnectsToTheRelayAndLeavesItOnStop() throws Exception {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try (RemoteAccessRelayStandIn relay = new RemoteAccessRelayStandIn(0)) {
            // The relay reports this bus URL, the bus channel plus "/box-0001", as
            // "/bus/box-0001". The http URL points at loopback port 1, where this test runs
            // nothing.
            final RemoteWsMessageHandler bus = new RemoteWsMessageHandler(sessionId -> { },
                    new ScheduledExecutorServiceScheduler(executor), relay.getChannelURL("bus") + "/box-0001", null,
                    "http://127.0.0.1:1", "/bus/websocket/application/json?");

            bus.startPeriodicConnectionAttempt(1);
            // the first attempt is made five seconds after the start
            assertTrue(await(() -> relay.getConnectedBoxes().contains("/bus/box-0001")), relay.getConnectedBoxes().toString());

            bus.stopPeriodicConnectionAttempt();
            assertTrue(await(() -> relay.getConnectedBoxes().isEmpty()), relay.getConnectedBoxes().toString());
        } finally {
            // The executor is shut down in finally, so its thread does not outlive a failed relay
            // start.
            executor.shutdownNow();
        }
    }
}
