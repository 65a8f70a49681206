package de.syrazo.utilities.string.encoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

/**
 * Encodes with the JDK form encoder, then turns its '+' for spaces into "%20".
 */
public class RFC3986URLEncoder implements URLEncoder {

    @Nonnull
    private static final Pattern PLUS_PATTERN = Pattern.compile("\\+");

    @Nonnull
    private static final String ENCODED_WHITE_SPACE = "%20";

    @Nonnull
    @Override
    public final  String encode(@Nonnull final String stringToEncode) {
        Objects.requireNonNull(stringToEncode, "'stringToEncode' must not be null");

        try {
            // The JDK encoder writes a space as '+'; any literal '+' in the input is already
            // "%2B", so every remaining '+' stands for a space and is replaced.
            return PLUS_PATTERN.matcher(java.net.URLEncoder.encode(stringToEncode, StandardCharsets.UTF_8.name()))
                    .replaceAll(ENCODED_WHITE_SPACE);
        } catch (UnsupportedEncodingException e) {
            /**
             *  'UnsupportedEncodingException' is the standard way of communicating that the requested charset is not
             *  available. According to the javadoc of 'StandardCharsets' every java platform is required to support it,
             *  therefore, the exception should never occur.
             */
            throw new IllegalStateException(String.format("Failed to url encode the string %s.", stringToEncode), e);
        }
    }

}
