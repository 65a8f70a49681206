package de.syrazo.drivers.descriptor;

import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.net.URI;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Each typed getter and opt method defaults to "not held", so an implementation overrides only the
 * pair matching its own value type and every other accessor keeps failing. Adding a new value type
 * means adding a getter and an opt method here with the same failing default.
 */
public interface ConfigurationEntryValue {

    /**
     * Applies the data point configuration {@code visitor} to the configuration
     * entry value of this ConfigurationEntryValue.
     * 
     * @param visitor
     *            the data point configuration visitor that is applied to the
     *            configuration entry value.
     */
    public void accept(@Nonnull final DataPointConfigurationVisitor visitor);

    /**
     * Get the value of this ConfigurationEntryValue as a Boolean.
     * 
     * @return the value of this ConfigurationEntryValue as a Boolean.
     * @throws IllegalConfigurationValueException
     *             iff this ConfigurationEntryValue does not hold a boolean
     *             value.
     */
    public default boolean getBoolean() throws IllegalConfigurationValueException {
        // The default always throws, so callers must know the entry's type or use optBoolean() to
        // probe without an exception.
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a boolean", this.toString()));
    }

    /**
     * Get the name of the {@link ConfigurationEntryType} of this value.
     * 
     * @return the name of the {@link ConfigurationEntryType}
     */
    @Nonnull
    public String getConfigurationEntryTypeName();

    /**
     * Get the value of this ConfigurationEntryValue as a Double.
     * 
     * @return the value of this ConfigurationEntryValue as a Double.
     * @throws IllegalConfigurationValueException
     *             iff this ConfigurationEntryValue does not hold a double value.
     */
    public default double getDouble() throws IllegalConfigurationValueException {
        // An entry holding an int is not widened to a double here; only an implementation that
        // overrides this method answers.
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a double", this.toString()));
    }

    /**
     * Get the value of this ConfigurationEntryValue as an Integer.
     * 
     * @return the value of this ConfigurationEntryValue as an Integer.
     * @throws IllegalConfigurationValueException
     *             iff this ConfigurationEntryValue does not hold an int value.
     */
    public default int getInt() throws IllegalConfigurationValueException {
        // No conversion happens between types: a boolean or String entry fails here even when its
        // text looks numeric.
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold an int", this.toString()));
    }

    /**
     * Get the value of this ConfigurationEntryValue as a String.
     * 
     * @return the value of this ConfigurationEntryValue as a String.
     * @throws IllegalConfigurationValueException
     *             iff this ConfigurationEntryValue does not hold a String
     *             value.
     */
    @Nonnull
    public default String getString() throws IllegalConfigurationValueException {
        // The message uses this.toString(), so an implementation's toString() decides how the
        // offending entry is identified in the error.
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold a String", this.toString()));
    }

    /**
     * Get the value of this ConfigurationEntryValue as a URI.
     * 
     * @return the value of this ConfigurationEntryValue as a URI.
     * @throws IllegalConfigurationValueException
     *             iff this ConfigurationEntryValue does not hold an URI value.
     */
    @Nonnull
    public default URI getURI() throws IllegalConfigurationValueException {
        // Like the other getters, this default throws rather than returning null, which keeps the
        // @Nonnull return contract.
        throw new IllegalConfigurationValueException(
                String.format("Configuration entry '%s' does not hold an URI", this.toString()));
    }

    /**
     * Optionally get the value of this ConfigurationEntryValue as a Boolean.
     * 
     * @return the value of this ConfigurationEntryValue as an Optional of
     *         Boolean. Empty iff this ConfigurationEntryValue does not hold a
     *         Boolean value.
     */
    @Nonnull
    public default Optional<Boolean> optBoolean() {
        // The opt methods never throw. An empty result stands for a different value type, not for
        // a missing or null value.
        return Optional.empty();
    }

    /**
     * Optionally get the value of this ConfigurationEntryValue as a Double.
     * 
     * @return the value of this ConfigurationEntryValue as an Optional of
     *         Double. Empty iff this ConfigurationEntryValue does not hold a
     *         Double value.
     */
    @Nonnull
    public default Optional<Double> optDouble() {
        // Empty unless an implementation holding a double overrides it, even if getDouble() would
        // fail for another reason.
        return Optional.empty();
    }

    /**
     * Optionally get the value of this ConfigurationEntryValue as an Integer.
     * 
     * @return the value of this ConfigurationEntryValue as an Optional of
     *         Integer. Empty iff this ConfigurationEntryValue does not hold an
     *         Integer value.
     */
    @Nonnull
    public default Optional<Integer> optInt() {
        // This stays consistent with getInt(): a type that overrides one of the pair should
        // override the other as well.
        return Optional.empty();
    }

    /**
     * Optionally get the value of this ConfigurationEntryValue as a String.
     * 
     * @return the value of this ConfigurationEntryValue as an Optional of
     *         String. Empty iff this ConfigurationEntryValue does not hold a
     *         String value.
     */
    @Nonnull
    public default Optional<String> optString() {
        // An empty Optional means "not a String entry"; an entry that holds an empty string would
        // return a present Optional.
        return Optional.empty();
    }

    /**
     * Optionally get the value of this ConfigurationEntryValue as an URI.
     * 
     * @return the value of this ConfigurationEntryValue as an Optional of URI.
     *         Empty iff this ConfigurationEntryValue does not hold an URI
     *         value.
     */
    @Nonnull
    public default Optional<URI> optURI() {
        // This is the last of the opt defaults; all of them return empty, so probing an entry's
        // type through them is always safe to call.
        return Optional.empty();
    }
}
