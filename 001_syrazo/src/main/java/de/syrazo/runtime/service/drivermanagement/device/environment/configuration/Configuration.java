package de.syrazo.runtime.service.drivermanagement.device.environment.configuration;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * @thread_safe (unless documented otherwise)
 * */
interface Configuration {

    /**
     * @threadsafe
     * */
    void add(@Nonnull String key, @Nonnull String value);

    /**
     * Returns a fresh map.
     * 
     * @threadsafe
     * */
    @Nonnull
    Map<String, String> getAllEntries();

    /**
     * @threadsafe
     * */
    void join(@Nonnull Configuration other);
}
