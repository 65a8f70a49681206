package de.syrazo.runtime.service.discovery.impl.upnp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Thread-safe, time-limited set of UDN marks. Every method is synchronized on this instance
 * because the backing HashMap is not thread-safe.
 */
class DeviceMarker {

    @Nonnull
    private static final String ERROR_MESSAGE_UNIQUE_DEVICE_NAME_NULL = "uniqueDeviceName must not be null";
    @Nonnull
    private final Map<String, Long> brokenDevices = new HashMap<String, Long>();
    private final long cacheTime;

    /**
     * Duration must be positive; it is stored in milliseconds, e.g. SECONDS with 60 gives 60000.
     */
    DeviceMarker(@Nonnull final TimeUnit timeUnit, final long duration) {
        Validate.notNull(timeUnit, "timeUnit must not be null");
        Validate.isTrue(duration > 0);
        this.cacheTime = timeUnit.toMillis(duration);
    }

    final synchronized boolean isMarked(@Nonnull final String uniqueDeviceName) {
        Validate.notNull(uniqueDeviceName, ERROR_MESSAGE_UNIQUE_DEVICE_NAME_NULL);
        return brokenDevices.containsKey(uniqueDeviceName);
    }

    /**
     * Marks the device identified by <i>uniqueDeviceName</i> only if the device is not already marked.
     * <br><br>
     * <strong>IMPORTANT:</strong> An {@link #isMarked(String)} check and consecutive marking by {@link #mark(String)} is unnecessary.
     * 
     * @param uniqueDeviceName the unique name of the device to mark
     * @return <code>true</code> if the device was not marked before and is marked now, otherwise <code>false</code>
     * @throws NullPointerException thrown if <i>uniqueDeviceName</i> is <code>null</code>
     */
    final synchronized boolean mark(@Nonnull final String uniqueDeviceName) {
        Validate.notNull(uniqueDeviceName, ERROR_MESSAGE_UNIQUE_DEVICE_NAME_NULL);
        // put also refreshes the timestamp of an existing mark, so re-marking extends its lifetime
        // while still returning false.
        return brokenDevices.put(uniqueDeviceName, System.currentTimeMillis()) == null;
    }

    final synchronized boolean clearMark(@Nonnull final String uniqueDeviceName) {
        Validate.notNull(uniqueDeviceName, ERROR_MESSAGE_UNIQUE_DEVICE_NAME_NULL);
        return brokenDevices.remove(uniqueDeviceName) != null;
    }

    /**
     * A mark is removed only when strictly older than cacheTime; with 60000 ms, a mark set at t=0
     * survives a check at t=60000 and is removed at t=60001.
     */
    final synchronized void clearOutdatedMarks() {
        final long referenceTimestamp = System.currentTimeMillis();
        // Removal goes through the iterator, because removing via the map during iteration would
        // throw ConcurrentModificationException.
        final Iterator<Map.Entry<String, Long>> entryIterator = brokenDevices.entrySet().iterator();
        while (entryIterator.hasNext()) {
            final Map.Entry<String, Long> deviceEntry = entryIterator.next();
            assert deviceEntry != null;
            
            final Long value = deviceEntry.getValue();
            assert value != null;
            final long timestamp = value.longValue();
            
            if (referenceTimestamp - timestamp > cacheTime) {
                entryIterator.remove();
            }            
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{brokenDevices=%s, cacheTime=%s}",
                             getClass().getSimpleName(),
                             brokenDevices.size(),
                             cacheTime);
    }
}
