/*
 * Reads, as the signal strength, the first negative integer that stands between two horizontal
 * whitespace characters.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class SignalStrengthValueExtractionStrategy implements ValueExtractionStrategy<Integer> {

    @Nonnull
    private static final Pattern GROUPED_PATTERN = Pattern.compile("\\h(-\\d+)\\h", Pattern.CASE_INSENSITIVE);
    @Nonnull
    private static final ValueExtractionStrategy<String> REGEX_VALUE_EXTRACTION_STRATEGY = new RegexValueExtractionStrategy(GROUPED_PATTERN);

    @Nonnull
    @Override
    public final Optional<Integer> apply(@Nonnull final String expression) {
        Objects.requireNonNull(expression, "'expression' must not be null");
        try {
            // In '2412 -52 [WPA2-PSK]' this yields -52; a positive number or one at the line's end
            // is not matched. Too many digits for an int make valueOf throw, which becomes empty.
            return REGEX_VALUE_EXTRACTION_STRATEGY.apply(expression).map(Integer::valueOf);
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
