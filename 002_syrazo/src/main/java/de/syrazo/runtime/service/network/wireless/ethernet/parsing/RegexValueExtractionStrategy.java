/*
 * Extracts the first capturing group of the first match of a compiled pattern, for the other
 * strategies in this package to build on.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

class RegexValueExtractionStrategy implements ValueExtractionStrategy<String> {

    @Nonnull
    private final Pattern pattern;

    RegexValueExtractionStrategy(@Nonnull final Pattern compiledPattern) {
        this.pattern = Objects.requireNonNull(compiledPattern, "'compiledPattern' must not be null");
    }

    @Nonnull
    @Override
    public final Optional<String> apply(@Nonnull final String expression) {
        Objects.requireNonNull(expression, "'expression' must not be null");

        final Matcher matcher = this.pattern.matcher(expression);
        // find searches anywhere in the input rather than matching the whole string; the pattern
        // needs at least one group, otherwise group(1) throws.
        if (matcher.find()) {
            return Optional.of(matcher.group(1));
        }

        return Optional.empty();
    }

    @Override
    public final String toString() {
        return String.format("%s{pattern=%s}", getClass().getSimpleName(), this.pattern);
    }
}
