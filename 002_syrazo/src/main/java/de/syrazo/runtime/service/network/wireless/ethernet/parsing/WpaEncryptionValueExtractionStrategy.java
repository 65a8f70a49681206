/*
 * Reports whether a scan line carries a bracketed flag containing WPA, such as [WPA2-PSK], checked
 * only on the text before the SSID. The result is empty when no SSID can be found.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class WpaEncryptionValueExtractionStrategy implements ValueExtractionStrategy<Boolean> {

    @Nonnull
    private static final Pattern GROUPED_PATTERN = Pattern.compile("(\\[[\\w[-]]*WPA[\\w[-]]*])");
    @Nonnull
    private static final ValueExtractionStrategy<String> SERVICE_SET_IDENTIFIER_EXTRACTION_STRATEGY = new ServiceSetIdentifierValueExtractionStrategy();
    @Nonnull
    private static final ValueExtractionStrategy<String> REGEX_VALUE_EXTRACTION_STRATEGY = new RegexValueExtractionStrategy(GROUPED_PATTERN);

    @Nonnull
    @Override
    public final Optional<Boolean> apply(@Nonnull final String expression) {
        Objects.requireNonNull(expression, "'expression' must not be null");

        final Optional<String> ssidOptional = WpaEncryptionValueExtractionStrategy.SERVICE_SET_IDENTIFIER_EXTRACTION_STRATEGY.apply(expression);
        if (!ssidOptional.isPresent()) {
            return Optional.empty();
        } else {
            // the SSID itself must not be matched against the flags pattern
            final String expressionWithoutSsid = expression.substring(0, expression.length() - ssidOptional.get().length());
            // Example: '2412 -52 [WPA2-PSK][ESS] Home' drops the trailing 'Home', and the rest
            // contains [WPA2-PSK], so true. The pattern is case-sensitive, so a lower-case 'wpa'
            // flag yields false.
            return Optional.of(REGEX_VALUE_EXTRACTION_STRATEGY.apply(expressionWithoutSsid).isPresent());
        }
    }
}
