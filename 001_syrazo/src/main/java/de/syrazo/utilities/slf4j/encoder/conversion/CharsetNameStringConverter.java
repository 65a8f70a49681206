package de.syrazo.utilities.slf4j.encoder.conversion;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.commons.lang3.Validate;

/**
 * Converts from {@link java.lang.String} to byte[] using the provided
 * {@link java.nio.charset.Charset}.
 *
 */
class CharsetNameStringConverter implements StringConverter {

    /**
     * Stores only the charset name, so every conversion goes through String.getBytes(String) and
     * its checked exception.
     */
    private final String charsetName;

    /**
     * Constructor.
     *
     * @param charset The charset to use for byte[] conversion.
     * @throws NullPointerException If {@code charset} is {@code null}.
     */
    public CharsetNameStringConverter(final Charset charset) {
        Validate.notNull(charset, "charset must not be null");
        this.charsetName = charset.name();
    }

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
    @Override
    public final byte[] toBytes(final String message) {
        // Only checked with assertions enabled; otherwise a null message fails in getBytes with a
        // NullPointerException.
        assert message != null : "message must not be null";

        try {
            return message.getBytes(this.charsetName);
        } catch (final UnsupportedEncodingException e) {
            // The name came from an existing Charset object, so this path is treated as
            // unreachable and rethrown unchecked.
            throw new IllegalStateException("An existing charset cannot possibly be unsupported: "
                                            + e.getMessage(),
                                            e);
        }
    }

    @Override
    public final String toString() {
        return String.format("CharsetConverter using '%s' for string conversion.", this.charsetName);
    }

}
