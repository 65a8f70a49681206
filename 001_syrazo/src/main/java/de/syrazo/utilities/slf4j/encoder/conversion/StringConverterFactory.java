package de.syrazo.utilities.slf4j.encoder.conversion;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.commons.lang3.Validate;

/**
 * This factory creates {@link StringConverter}.
 *
 */
public final class StringConverterFactory {

    /**
     * Package-visible so code in this package can refer to the same default name.
     */
    static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Private constructor of utility class.
     */
    private StringConverterFactory() {
        throw new UnsupportedOperationException("CharsetConverterFactory is a utility class.");
    }

    /**
     * Create a new {@link StringConverter} with the default charset UTF-8.
     *
     * @return A new {@link StringConverter}.
     */
    public static StringConverter create() {
        try {
            // UTF-8 is a standard charset every Java platform must support, so the fallbacks below
            // only guard the lookup.
            return new CharsetNameStringConverter(Charset.forName(DEFAULT_CHARSET));
        } catch (final IllegalCharsetNameException ignored) {
            // On either failure the platform default charset is used instead of throwing.
            return new CharsetNameStringConverter(Charset.defaultCharset());
        } catch (final UnsupportedCharsetException ignored) {
            return new CharsetNameStringConverter(Charset.defaultCharset());
        }
    }

    /**
     * Create a new {@link StringConverter} with the provided charset.
     *
     * @param charset The charset to use in the converter.
     * @return A new {@link StringConverter}
     */
    public static StringConverter create(final Charset charset) {
        // Validate.notNull returns its argument, so the check and the pass-through happen in one
        // expression.
        return new CharsetNameStringConverter(Validate.notNull(charset, "charset must not be null"));
    }

}
