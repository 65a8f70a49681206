/*
 * Holds the three values that filter devices by an attribute: a device profile identifier, an
 * attribute identifier, and a predicate that the attribute's string value must satisfy. All three
 * are checked for null once at construction and never change afterwards, and each getter returns
 * the stored reference.
 */
package de.syrazo.runtime.service.data.analytics.access;

import java.util.Objects;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

public class ImmutableAttributeConfiguration implements TypedDataProviderConfiguration.AttributeConfiguration {

    /**
     * Identifier of {@link DeviceProfile}.
     */
    @Nonnull
    private final String deviceProfileIdentifier;

    /**
     * Identifier of {@link Device} attribute.
     */
    @Nonnull
    private final String attributeIdentifier;

    /**
     * Predicate that attribute value is tested against.
     */
    @Nonnull
    private final Predicate<String> attributeValuePredicate;

    public ImmutableAttributeConfiguration(@Nonnull final String pDeviceProfileIdentifier,
                                           @Nonnull final String pAttributeIdentifier,
                                           @Nonnull final Predicate<String> pAttributeValuePredicate) {
        super();

        // A null argument fails right away with a NullPointerException naming the parameter, so
        // the getters never return null.
        this.deviceProfileIdentifier = Objects.requireNonNull(pDeviceProfileIdentifier, "'pDeviceProfileIdentifier' must not be null");
        this.attributeIdentifier = Objects.requireNonNull(pAttributeIdentifier, "'pAttributeIdentifier' must not be null");
        this.attributeValuePredicate = Objects.requireNonNull(pAttributeValuePredicate, "'pAttributeValuePredicate' must not be null");
    }

    @Nonnull
    @Override
    public final String getDeviceProfileIdentifier() {
        return deviceProfileIdentifier;
    }

    @Nonnull
    @Override
    public final String getAttributeIdentifier() {
        return attributeIdentifier;
    }

    @Nonnull
    @Override
    public final Predicate<String> getValuePredicate() {
        // Returns the stored predicate itself; callers test attribute values against it.
        return attributeValuePredicate;
    }

    @Override
    public final String toString() {
        // The predicate is printed through its own toString, so a lambda shows only its generated
        // class name rather than its condition.
        return String.format(
                "%s{deviceProfileIdentifier=%s, attributeIdentifier=%s, attributeValuePredicate=%s}",
                this.getClass().getSimpleName(),
                deviceProfileIdentifier,
                attributeIdentifier,
                attributeValuePredicate);
    }
}
