package de.syrazo.drivers.framework.util.configuration.country;

import de.syrazo.drivers.api.configuration.IllegalDriverConfigurationPropertyValueException;
import de.syrazo.drivers.api.configuration.StringConfigurationPropertyCallback;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link StringConfigurationPropertyCallback} that decorates another one to translate configured property values
 * displaying a country to the corresponding country code.
 *
 * <p>For a given property and callback delegate it functions as follows:
 * <ul>
 *     <li>If the name of the changed property is not equal to the passed one, it is forwarded to the delegate.</li>
 *     <li>
 *         Else the new value is translated to a {@link Country} and forwarded to the delegate using
 *         {@link Country#getCode()}.
 *     </li>
 * </ul>
 *
 * <p>Note that you may still get {@link IllegalArgumentException}s from the stringifier when decoding a value.
 */
class CountryCodeDecodingCallbackDecorator implements StringConfigurationPropertyCallback {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(CountryCodeDecodingCallbackDecorator.class);

    @Nonnull private final StringConfigurationPropertyCallback delegate;
    @Nonnull private final String propertyToDecode;
    @Nonnull private final CountryStringifier stringifier;

    /**
     * Creates the Country-decoding proxy implementation.
     *
     * <p>For a given {@code callbackDelegate} and {@code propertyIdentifier}, this implementation
     * <ul>
     *     <li>
     *         forwards any value for a property with name not being {@code propertyIdentifier} to the delegate, else
     *     </li>
     *     <li>
     *         decodes the country code from the new value using the given {@code countryStringifier}
     *         and forwards it to the {@code callbackDelegate}.
     *     </li>
     * </ul>
     *
     * @param callbackDelegate   callback-delegate to be decorated
     * @param propertyIdentifier identifier of the property to be proxied
     * @param countryStringifier transformation instance
     * @throws NullPointerException if any of {@code callbackDelegate}, {@code propertyIdentifier} or
     *                              {@code countryStringifier} is {@code null}
     */
    CountryCodeDecodingCallbackDecorator(
            @Nonnull StringConfigurationPropertyCallback callbackDelegate,
            @Nonnull String propertyIdentifier,
            @Nonnull CountryStringifier countryStringifier
    ) {
        delegate = Objects.requireNonNull(callbackDelegate, "'callbackDelegate' must not be null");
        propertyToDecode = Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
        stringifier = Objects.requireNonNull(countryStringifier, "'valueTransformation' must not be null");
    }


    @Override
    public final void setStringValue(@Nonnull String propertyIdentifier, @Nonnull String newValue)
            throws IllegalDriverConfigurationPropertyValueException {
        // Values for other properties pass through unchanged, so one decorator can wrap a callback
        // shared by several properties.
        if (!propertyIdentifier.equals(propertyToDecode)) {
            delegate.setStringValue(propertyIdentifier, newValue);
            return;
        }
        // An undecodable value throws IllegalArgumentException from here, and the delegate is not
        // called.
        final Country country = stringifier.fromString(newValue);
        LOGGER.trace("Decoded '{}' configuration value from '{}' to '{}'", propertyToDecode, newValue, country);
        // The delegate gets the country code, for example "US" for "United States (US)", rather
        // than the displayed value.
        delegate.setStringValue(propertyIdentifier, country.getCode());
    }

    @Override
    public final String toString() {
        return String.format(
                "%s[propertyToDecode='%s',transformation='%s',delegate='%s']",
                getClass().getSimpleName(),
                propertyToDecode,
                stringifier,
                delegate
        );
    }
}
