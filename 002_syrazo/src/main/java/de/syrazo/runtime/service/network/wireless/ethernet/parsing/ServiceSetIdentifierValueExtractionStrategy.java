/*
 * Takes the SSID as everything after the first ']' that is followed by horizontal whitespace,
 * trimmed.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class ServiceSetIdentifierValueExtractionStrategy implements ValueExtractionStrategy<String> {

    @Nonnull
    private static final Pattern GROUPED_PATTERN = Pattern.compile("]\\h+(.*)\\h*$");
    @Nonnull
    private static final ValueExtractionStrategy<String> REGEX_VALUE_EXTRACTION_STRATEGY = new RegexValueExtractionStrategy(GROUPED_PATTERN);

    @Nonnull
    @Override
    public final Optional<String> apply(@Nonnull final String expression) {
        Objects.requireNonNull(expression, "'expression' must not be null");
        // For '2412 -52 [WPA2-PSK][ESS]  Home ' the first ']' is followed by '[', the second by
        // spaces, so the result is 'Home'; a line without such a ']' gives empty.
        return REGEX_VALUE_EXTRACTION_STRATEGY.apply(expression).map(String::trim);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
