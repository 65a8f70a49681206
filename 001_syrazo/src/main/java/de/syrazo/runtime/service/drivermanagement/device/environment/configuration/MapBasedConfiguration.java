/*
 * Keeps configuration entries in one HashMap guarded by the instance's own lock. Reads return
 * copies, so callers never hold the live map.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * @thread_safe
 * */
@ThreadSafe
final class MapBasedConfiguration implements Configuration {

    @Nonnull
    private final Map<String, String> configurationMap = new HashMap<>();

    @Override
    public synchronized void add(@Nonnull String key, @Nonnull String value) {
        Validate.notNull(key, "'key' must not be null");
        Validate.notNull(value, "'value' must not be null");
        this.configurationMap.put(key, value);
    }

    @Override
    @Nonnull
    public synchronized Map<String, String> getAllEntries() {
        // The copy lets callers change the result without touching this configuration.
        return new HashMap<>(this.configurationMap);
    }

    @Override
    public void join(@Nonnull Configuration other) {
        Validate.notNull(other, "'other' must not be null");
        // The other configuration is read before this lock is taken, so this lock is not held
        // while the other one is read. Entries with equal keys overwrite existing ones.
        final Map<String, String> otherEntries = other.getAllEntries();
        synchronized (this) {
            this.configurationMap.putAll(otherEntries);
        }
    }

    @Override
    public String toString() {
        return String.format("%s%s", getClass().getSimpleName(), getAllEntries());
    }
}
