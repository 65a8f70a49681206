package de.syrazo.models.environment.device.configuration;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.apache.commons.lang3.Validate;

/**
 * Every access to the map is synchronized on this instance, including the copy made for toString.
 */
@ThreadSafe
final class MapBasedConfiguration implements Configuration {

    @Nonnull
    private final Map<String, String> configurationMap = new HashMap<>();

    MapBasedConfiguration() {
    }

    @Override
    public synchronized void add(@Nonnull String key, @Nonnull String value) {
        Validate.notNull(key, "'key' must not be null");
        Validate.notNull(value, "'value' must not be null");
        this.configurationMap.put(key, value);
    }

    @Override
    @Nonnull
    public synchronized Map<String, String> getAllEntries() {
        // A copy is returned so that callers cannot change the stored entries and iteration never
        // overlaps a concurrent add.
        return new HashMap<>(this.configurationMap);
    }

    @Override
    public void join(@Nonnull final Configuration other) {
        Validate.notNull(other, "'other' must not be null");
        // Entries from other overwrite existing keys; a configuration joined with itself is left
        // unchanged. The other configuration is read before this lock is taken, so two joins in
        // opposite directions cannot deadlock.
        final Map<String, String> otherEntries = other.getAllEntries();
        synchronized (this) {
            this.configurationMap.putAll(otherEntries);
        }
    }

    @Override
    public String toString() {
        return String.format("%s%s", this.getClass().getSimpleName(), this.getAllEntries());
    }

}
