/*
 * Keeps a device-status summary in storage while started, using a two-state machine. Starting from
 * STOPPED builds a StartedState, which wraps the storage in an output writer and attaches a
 * writing observer to the device client. It then pushes every device the client yields through
 * that observer so existing devices are recorded. Stopping detaches the observer and returns to
 * STOPPED; a later start builds a fresh observer and writer. Starting while started throws
 * StartFailedException, and stopping while stopped throws StopFailedException.
 */
package de.syrazo.runtime.service.resident.ui.mqtt;

import de.syrazo.api.device.client.DeviceApiClient;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.runtime.service.resident.ui.mqtt.output.StorageOutputWriter;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class holds a {@link WritingDeviceObserver} in order to write the
 * current health status of device objects into the storage whenever it
 * changes.
 */
public class MqttDataCreator implements DevicesStatusDataCreator {

    private interface MqttDataProviderState {

        /**
         * Transitions from state STOPPED to STARTED.
         *
         * @param deviceApiClient from which the device objects to be
         *     observed are taken
         * @param storage which is needed to write the device objects
         *         health status data
         * @throws SYRAZOStorageServiceException thrown if an error occured
         *     while creating the storage facade
         */
        void start(final @Nonnull DeviceApiClient deviceApiClient,
                   final @Nonnull SYRAZOStorageServiceAccess.Storage storage)
                throws SYRAZOStorageServiceException;

        /**
         * Transitions from state STARTED to STOPPED.
         */
        void stop();
    }

    /**
     * Inner, non-static class so it can call setState on the enclosing instance.
     */
    private class StoppedState implements MqttDataProviderState {

        @Override
        public final void start(final @Nonnull DeviceApiClient deviceApiClient,
                                final @Nonnull SYRAZOStorageServiceAccess.Storage storage)
                throws SYRAZOStorageServiceException {
            // If the StartedState constructor throws, setState is never reached and the creator
            // stays STOPPED; the storage exception propagates to the caller of start.
            setState(new StartedState(deviceApiClient, storage));
        }

        @Override
        public final void stop() {
            throw new StopFailedException("Stop disallowed in state STOPPED");
        }

        @Override
        public final String toString() {
            return "STOPPED";
        }
    }

    private class StartedState implements MqttDataProviderState {

        private final @Nonnull WritingDeviceObserver writingObserver;
        private final @Nonnull DeviceApiClient environmentApi;

        StartedState(final @Nonnull DeviceApiClient deviceApiClient,
                     final @Nonnull SYRAZOStorageServiceAccess.Storage storage)
                throws SYRAZOStorageServiceException {
            this.environmentApi = deviceApiClient;
            // Creating the StorageOutputWriter is where the declared storage exception can arise,
            // before anything is attached to the client.
            this.writingObserver = new WritingDeviceObserver(new StorageOutputWriter(storage));

            // Attached before the initial pass, so the observer is already registered while the
            // existing devices are fed to it below.
            this.environmentApi.attach(this.writingObserver);
            //Manually fill the device health observer.
            this.environmentApi.forEach(this.writingObserver::onStatusChanged);
        }

        @Override
        public final void start(final @Nonnull DeviceApiClient deviceApiClient,
                                final @Nonnull SYRAZOStorageServiceAccess.Storage storage) {
            throw new StartFailedException("Start disallowed in state STARTED");
        }

        @Override
        public final void stop() {
            // Detaches the same observer instance attached on start; the new stopped state then
            // replaces this one, and the creator no longer references the old observer or writer.
            this.environmentApi.detach(this.writingObserver);
            setState(new StoppedState());
        }

        @Override
        public final String toString() {
            return "STARTED";
        }
    }

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(MqttDataCreator.class);

    /**
     * Volatile so the state swapped by setState is visible to threads that call start or stop
     * afterwards.
     */
    private @Nonnull volatile MqttDataProviderState state = new StoppedState();

    @Override
    public final void start(final @Nonnull DeviceApiClient deviceApiClient,
                            final @Nonnull SYRAZOStorageServiceAccess.Storage storage) throws SYRAZOStorageServiceException {
        this.state.start(deviceApiClient, storage);
    }

    @Override
    public final void stop() {
        this.state.stop();
    }

    private void setState(final @Nonnull MqttDataProviderState newState) {
        this.state = newState;

        LOGGER.debug("Changed MqttDataProviderState to state '{}'", newState);
    }

    @Override
    public final @Nonnull String toString() {
        return String.format("MqttDataProvider{state=%s}", this.state);
    }
}
