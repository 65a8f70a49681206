/*
 * Gives typed access to one parsed configuration entry value through two kinds of accessor per
 * type: strict getters and Optional-returning ones. Unless an implementation overrides them, every
 * strict getter throws IllegalConfigurationValueException and every opt accessor returns an empty
 * Optional. A caller that needs the value uses getX and fails on a wrong type; a caller that only
 * probes uses optX and gets empty.
 */
package de.syrazo.drivers.descriptor;

import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.net.URI;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface ConfigurationEntryValue {
    /**
     * The message embeds toString(), so its wording depends on the implementation; for example,
     * getBoolean on an entry that does not override it throws "Configuration entry '…' does not
     * hold a boolean".
     */
    public default boolean getBoolean() throws IllegalConfigurationValueException {
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a boolean", this.toString()));
    }

    @Nonnull
    public String getConfigurationEntryTypeName();

    public default double getDouble() throws IllegalConfigurationValueException {
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a double", this.toString()));
    }

    public default int getInt() throws IllegalConfigurationValueException {
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold an int", this.toString()));
    }

    @Nonnull
    public default String getString() throws IllegalConfigurationValueException {
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a String", this.toString()));
    }

    @Nonnull
    public default URI getURI() throws IllegalConfigurationValueException {
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold an URI", this.toString()));
    }

    /**
     * Never null: a type mismatch yields Optional.empty() rather than an exception.
     */
    @Nonnull
    public default Optional<Boolean> optBoolean() {
        return Optional.empty();
    }

    @Nonnull
    public default Optional<Double> optDouble() {
        return Optional.empty();
    }

    @Nonnull
    public default Optional<Integer> optInt() {
        return Optional.empty();
    }

    @Nonnull
    public default Optional<String> optString() {
        return Optional.empty();
    }

    @Nonnull
    public default Optional<URI> optURI() {
        return Optional.empty();
    }
}
