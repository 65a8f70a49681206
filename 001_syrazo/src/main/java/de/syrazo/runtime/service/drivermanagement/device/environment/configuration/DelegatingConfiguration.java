/*
 * Layers its own key-value entries over a delegate configuration. add and join write only to the
 * local map. getAllEntries reads the delegate anew on each call and lets local entries win. The
 * delegate is never written here, so entries added to it later still show through.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * @thread_safe for each instance.
 * */
final class DelegatingConfiguration implements Configuration {

    @Nonnull
    private final Map<String, String> configurationMap = new HashMap<>();

    @Nonnull
    private final Configuration delegate;

    DelegatingConfiguration(@Nonnull Configuration configurationDelegate) {
        this.delegate = Validate.notNull(configurationDelegate, "'configurationDelegate' must not be null");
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
        // The delegate's entries are copied first and the local map is put over them, so local
        // values override. For example, delegate unit=mps and local unit=kmh yields unit=kmh.
        Map<String, String> allEntries = new HashMap<>(this.delegate.getAllEntries());
        allEntries.putAll(this.configurationMap);
        return allEntries;
    }

    @Override
    public synchronized void join(@Nonnull Configuration other) {
        Validate.notNull(other, "'other' must not be null");
        // The other configuration's entries are copied at this moment; later changes to it are not
        // seen here.
        this.configurationMap.putAll(other.getAllEntries());
    }

    @Override
    public String toString() {
        return String.format("%s%s", getClass().getSimpleName(), getAllEntries());
    }
}
