/*
 * Turns device events into a full status snapshot and writes it after every event. Each add,
 * remove or status change updates the shared OutputGenerator, then writes what generate returns.
 * That output is two lines, for example "devices_ok#5000#a,b" and "devices_error#5000#c", holding
 * the current millisecond time and the identifiers in each set.
 */
package de.syrazo.runtime.service.resident.ui.mqtt;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.DeviceObserver;
import de.syrazo.runtime.service.resident.ui.mqtt.output.OutputWriter;

import java.io.IOException;

import static java.util.Objects.requireNonNull;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class WritingDeviceObserver implements DeviceObserver {

    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(WritingDeviceObserver.class);

    private final @Nonnull OutputWriter outputWriter;

    private final @Nonnull OutputGenerator outputGenerator = new OutputGenerator();

    WritingDeviceObserver(final @Nonnull OutputWriter writer) {
        requireNonNull(writer, "'writer' must not be null");

        this.outputWriter = requireNonNull(writer, "writer must not be null");
    }

    @Override
    public final void onDeviceAdded(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // Delegating to onStatusChanged places the new device in the OK or error set according to
        // its current status.
        onStatusChanged(device);
        writePayload();
    }

    @Override
    public final void onDeviceRemoved(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // The device is dropped from whichever set holds it, so the next snapshot no longer lists
        // it.
        this.outputGenerator.removeDevice(device);
        writePayload();
    }

    @Override
    public final void onStatusChanged(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // isOk alone decides which of the generator's two sets the device is placed in.
        if (device.isOk()) {
            this.outputGenerator.markDeviceFunctional(device);
        } else {
            this.outputGenerator.markDeviceErroneous(device);
        }

        writePayload();
    }

    /**
     * Synchronized so that generating a snapshot and writing it happen as one step, and two
     * threads cannot interleave their writes. A failed write is only logged, so the triggering
     * event still completes and the next event writes a fresh full snapshot.
     */
    private synchronized void writePayload() {
        final String payload = this.outputGenerator.generate();

        try {
            this.outputWriter.write(payload);
        } catch (final IOException ioExc) {
            LOGGER.error("Failed to write '{}': {}", payload, ioExc.getMessage());
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{outputWriter=%s, outputGenerator=%s}",
                             this.getClass().getSimpleName(),
                             this.outputWriter,
                             this.outputGenerator);
    }
}
