/*
 * Decides whether a scan line describes an encrypted network by trying the WPA check first and
 * falling back to the WEP check only when WPA finds no flag.
 */
package de.syrazo.runtime.service.network.wireless.ethernet.parsing;

import java.util.Optional;

import javax.annotation.Nonnull;

public class EncryptionValueExtractionStrategy implements ValueExtractionStrategy<Boolean> {

    @Nonnull
    private static final ValueExtractionStrategy<Boolean> WPA_ENCRYPTION_STRATEGY = new WpaEncryptionValueExtractionStrategy();
    @Nonnull
    private static final ValueExtractionStrategy<Boolean> WEP_ENCRYPTION_STRATEGY = new WepEncryptionValueExtractionStrategy();

    @Override
    @Nonnull
    public final Optional<Boolean> apply(@Nonnull final String expression) {
        final Optional<Boolean> wpaOptional = EncryptionValueExtractionStrategy.WPA_ENCRYPTION_STRATEGY.apply(expression);
        // Empty means no SSID was found and true means a WPA flag; both are final. Only a definite
        // false goes on to WEP.
        if (!wpaOptional.isPresent() || wpaOptional.get()) {
            return wpaOptional;
        } else {
            return EncryptionValueExtractionStrategy.WEP_ENCRYPTION_STRATEGY.apply(expression);
        }
    }
}
