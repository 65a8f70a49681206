package de.syrazo.runtime.service.resident.ui.mqtt;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.Element;

import java.util.Collection;
import java.util.HashSet;

import static java.lang.String.format;
import static java.util.Objects.requireNonNull;
import static java.util.stream.Collectors.joining;

import javax.annotation.Nonnull;

/**
 * This class generates the output format of currently working and not working
 * devices at a specific timestamp.
 */
class OutputGenerator {

    private static final @Nonnull String ENTRY_FORMAT_OK = "devices_ok#%s#%s";

    private static final @Nonnull String ENTRY_FORMAT_ERROR = "devices_error#%s#%s";

    private static final @Nonnull String DEVICE_DELIMITER = ",";

    /**
     * Platform line separator, for example "\n" on Unix, so the payload's line endings depend on
     * the host.
     */
    private static final @Nonnull String LINE_SEPARATOR = requireNonNull(System.getProperty("line.separator"));

    private final @Nonnull Collection<Device> functioningDevices = new HashSet<>();

    private final @Nonnull Collection<Device> erroneousDevices = new HashSet<>();

    /**
     * Marks a {@link Device} object as correctly functioning. If the object
     * has been erroneous it is moved to the appropriate collection.
     *
     * @param device the device to mark as functional
     *
     * @return <code>true</code> if the device was marked as erroneous
     *         before
     */
    public final synchronized boolean markDeviceFunctional(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // The short-circuit means that if the device is already functional, add returns false and
        // remove is skipped. The result is true only when the device moves from erroneous to
        // functional; a brand-new device also returns false.
        return this.functioningDevices.add(device) && this.erroneousDevices.remove(device);
    }

    /**
     * Marks a {@link Device} object as not correctly functioning. If the object
     * has been functioning it is moved to the appropriate collection.
     *
     * @param device the device to mark as erroneous
     *
     * @return <code>true</code> if the device was marked as functional
     *         before
     */
    public final synchronized boolean markDeviceErroneous(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // Mirrors markDeviceFunctional: true only when the device moves from functional to
        // erroneous.
        return this.erroneousDevices.add(device) && this.functioningDevices.remove(device);
    }

    /**
     * Removes a {@link Device} object from all associated data collections.
     *
     * @param device the device to remove from the collections
     *
     * @return <code>true</code> if the device object has been removed from
     *         either data collection
     */
    public final synchronized boolean removeDevice(final @Nonnull Device device) {
        requireNonNull(device, "'device' must not be null");

        // A device lives in at most one set, so the short-circuit cannot leave a copy behind.
        return this.erroneousDevices.remove(device) || this.functioningDevices.remove(device);
    }

    /**
     * Produces two lines that share one timestamp. Example at time 1000 with a, b OK and c
     * failing: "devices_ok#1000#a,b" and "devices_error#1000#c". An empty set gives
     * "devices_ok#1000#". Order within a line follows HashSet and is not fixed.
     */
    public final synchronized @Nonnull String generate() {
        final long time = System.currentTimeMillis();

        final StringBuilder builder = new StringBuilder();
        builder.append(format(ENTRY_FORMAT_OK, time, createDeviceString(this.functioningDevices)));
        builder.append(LINE_SEPARATOR);
        builder.append(format(ENTRY_FORMAT_ERROR, time, createDeviceString(this.erroneousDevices)));
        builder.append(LINE_SEPARATOR);

        return builder.toString();
    }

    private static @Nonnull String createDeviceString(final @Nonnull Collection<Device> observers) {
        return observers.stream()
                        .map(Element::getIdentifier)
                        .collect(joining(DEVICE_DELIMITER));
    }

    @Override
    public final String toString() {
        return format("%s{functioningDevices=%s, erroneousDevices=%s}",
                this.getClass().getSimpleName(),
                this.functioningDevices.size(),
                this.erroneousDevices.size());
    }
}
