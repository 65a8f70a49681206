package de.syrazo.utilities.slf4j.encoder.conversion;

/**
 * This interface defines the behaviour of a string converter.
 *
 */
public interface StringConverter {

    /**
     * Returns the bytes that represent the {@code message}.
     *
     * @param message The message that should be converted to its byte
     *                representation.
     * @return The byte representation of the {@code message}.
     *
     * @throws NullPointerException If {@code message} is <code>null</code> and
     *                           the calling module is compiled with enabled
     *                           assertions.
     */
    byte[] toBytes(String message);

}
