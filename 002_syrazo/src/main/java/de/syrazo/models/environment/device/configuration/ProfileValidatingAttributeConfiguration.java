/*
 * Collects typed attribute values for one property profile and checks each against that profile
 * before storing it. Each addAttribute overload looks up, or lazily creates, an adapter for the
 * attribute identifier that matches the overload's value kind. The adapter resolves the
 * attribute's PropertyType from the profile, rejects a type of the wrong kind, creates one
 * Attribute, and validates every value before setting it. Adapters live in one map keyed by
 * identifier, and all access to it synchronizes on that map. getAttributes copies the adapters'
 * attributes out.
 */
package de.syrazo.models.environment.device.configuration;

import de.syrazo.drivers.framework.exception.DeviceConfigurationException;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoubleAttribute;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextAttribute;
import de.syrazo.models.properties.TextPropertyType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

class ProfileValidatingAttributeConfiguration implements AttributeConfiguration {

    /**
     * Every attribute identifier is resolved against this profile, which is fixed at construction
     * and shared by all adapters this object creates.
     */
    @Nonnull
    private final PropertyProfile profile;

    /**
     * Declares one setValue overload per value kind. Each concrete adapter overrides only its own
     * kind, so the other three fall back to these defaults, which always throw.
     */
    private interface AttributeAdapter {

        @Nonnull
        Attribute<?, ?> getAttribute();

        /**
         * Reached when an identifier is first added with one kind and later with another. For
         * example, if "power" was first added with true, a later addAttribute("power", 3) finds
         * the boolean adapter and ends here with a "not of type int" error.
         */
        default void setValue(final boolean newValue)
            throws DeviceConfigurationException {
            throw new DeviceConfigurationException(String
                .format("Illegal attribute value '%s', attribute '%s' is not of type boolean", newValue,
                        this.getAttribute().getName()));
        }

        default void setValue(final double newValue)
            throws DeviceConfigurationException {
            throw new DeviceConfigurationException(String
                .format("Illegal attribute value '%s', attribute '%s' is not of type double", newValue,
                        this.getAttribute().getName()));
        }

        default void setValue(final int newValue)
            throws DeviceConfigurationException {
            throw new DeviceConfigurationException(String
                .format("Illegal attribute value '%s', attribute '%s' is not of type int", newValue,
                        this.getAttribute().getName()));
        }

        default void setValue(@Nonnull final String newValue)
            throws DeviceConfigurationException {
            throw new DeviceConfigurationException(String
                .format("Illegal attribute value '%s', attribute '%s' is not of type String", newValue,
                        this.getAttribute().getName()));
        }

    }

    /**
     * Binds one boolean-typed profile attribute to the Attribute instance it fills.
     */
    private static final class BooleanAttributeAdapter implements AttributeAdapter {

        @Nonnull
        private final BooleanAttribute attribute;

        @Nonnull
        private final BooleanPropertyType attributeType;

        /**
         * getAttributeType throws first if the profile lacks the identifier. A type of another
         * kind is then rejected before any attribute is created.
         */
        private BooleanAttributeAdapter(@Nonnull final PropertyProfile profile,
                                        @Nonnull final String attributeIdentifier)
            throws DeviceConfigurationException {
            final PropertyType<?, ?> unsafeType = getAttributeType(profile, attributeIdentifier);
            if (!(unsafeType instanceof BooleanPropertyType)) {
                throw new DeviceConfigurationException(String.format("Attribute '%s' type is not '%s' but '%s'",
                                                                     attributeIdentifier,
                                                                     BooleanPropertyType.class.getSimpleName(),
                                                                     unsafeType));
            }
            this.attributeType = (BooleanPropertyType) unsafeType;
            // The attribute is created once per adapter. Later setValue calls on the same
            // identifier overwrite this same instance instead of adding a new one.
            this.attribute = this.attributeType.createAttribute();
        }

        @Nonnull
        @Override
        public Attribute<?, ?> getAttribute() {
            return this.attribute;
        }

        @Override
        public void setValue(final boolean newValue)
            throws DeviceConfigurationException {
            try {
                // Validation runs before the set, so a rejected value leaves the attribute's
                // previous value in place. The IllegalValueException is wrapped with its message
                // and kept as the cause.
                this.attributeType.validate(newValue);
            } catch (final IllegalValueException e) {
                throw new DeviceConfigurationException(String.format("Illegal attribute value '%s', error: '%s'",
                                                                     newValue, e
                                                                         .getMessage()), e);
            }
            this.attribute.setValue(newValue);
        }

    }

    /**
     * Same pattern as the boolean adapter, for double-typed profile attributes.
     */
    private static final class DoubleAttributeAdapter implements AttributeAdapter {

        @Nonnull
        private final DoubleAttribute attribute;

        @Nonnull
        private final DoublePropertyType attributeType;

        private DoubleAttributeAdapter(@Nonnull final PropertyProfile profile,
                                       @Nonnull final String attributeIdentifier)
            throws DeviceConfigurationException {
            // If the profile lists the identifier with a non-double type, this constructor throws,
            // and the caller's map is left unchanged.
            final PropertyType<?, ?> unsafeType = getAttributeType(profile, attributeIdentifier);
            if (!(unsafeType instanceof DoublePropertyType)) {
                throw new DeviceConfigurationException(String.format("Attribute '%s' type is not '%s' but '%s'",
                                                                     attributeIdentifier,
                                                                     DoublePropertyType.class.getSimpleName(),
                                                                     unsafeType));
            }
            this.attributeType = (DoublePropertyType) unsafeType;
            this.attribute = this.attributeType.createAttribute();
        }

        @Nonnull
        @Override
        public Attribute<?, ?> getAttribute() {
            return this.attribute;
        }

        @Override
        public void setValue(final double newValue)
            throws DeviceConfigurationException {
            try {
                // Range or format rules come from the profile's DoublePropertyType. This adapter
                // only turns their rejection into a DeviceConfigurationException.
                this.attributeType.validate(newValue);
            } catch (final IllegalValueException e) {
                throw new DeviceConfigurationException(String.format("Illegal attribute value '%s', error: '%s'",
                                                                     newValue, e
                                                                         .getMessage()), e);
            }
            this.attribute.setValue(newValue);
        }

    }

    /**
     * Same pattern as the boolean adapter, for int-typed profile attributes.
     */
    private static final class IntegerAttributeAdapter implements AttributeAdapter {

        @Nonnull
        private final IntegerAttribute attribute;

        @Nonnull
        private final IntegerPropertyType attributeType;

        private IntegerAttributeAdapter(@Nonnull final PropertyProfile profile,
                                        @Nonnull final String attributeIdentifier)
            throws DeviceConfigurationException {
            final PropertyType<?, ?> unsafeType = getAttributeType(profile, attributeIdentifier);
            if (!(unsafeType instanceof IntegerPropertyType)) {
                throw new DeviceConfigurationException(String.format("Attribute '%s' type is not '%s' but '%s'",
                                                                     attributeIdentifier,
                                                                     IntegerPropertyType.class.getSimpleName(),
                                                                     unsafeType));
            }
            this.attributeType = (IntegerPropertyType) unsafeType;
            this.attribute = this.attributeType.createAttribute();
        }

        @Nonnull
        @Override
        public Attribute<?, ?> getAttribute() {
            return this.attribute;
        }

        @Override
        public void setValue(final int newValue)
            throws DeviceConfigurationException {
            try {
                // An int that fails the profile's rule, for example one outside an allowed range,
                // is rejected here before the attribute changes.
                this.attributeType.validate(newValue);
            } catch (final IllegalValueException e) {
                throw new DeviceConfigurationException(String.format("Illegal attribute value '%s', error: '%s'",
                                                                     newValue, e
                                                                         .getMessage()), e);
            }
            this.attribute.setValue(newValue);
        }

    }

    /**
     * Same pattern as the boolean adapter, for text-typed profile attributes.
     */
    private static final class TextAttributeAdapter implements AttributeAdapter {

        @Nonnull
        private final TextAttribute attribute;

        @Nonnull
        private final TextPropertyType attributeType;

        private TextAttributeAdapter(@Nonnull final PropertyProfile profile,
                                     @Nonnull final String attributeIdentifier)
            throws DeviceConfigurationException {
            final PropertyType<?, ?> unsafeType = getAttributeType(profile, attributeIdentifier);
            if (!(unsafeType instanceof TextPropertyType)) {
                throw new DeviceConfigurationException(String.format("Attribute '%s' type is not '%s' but '%s'",
                                                                     attributeIdentifier,
                                                                     TextPropertyType.class.getSimpleName(),
                                                                     unsafeType));
            }
            this.attributeType = (TextPropertyType) unsafeType;
            this.attribute = this.attributeType.createAttribute();
        }

        @Nonnull
        @Override
        public Attribute<?, ?> getAttribute() {
            return this.attribute;
        }

        @Override
        public void setValue(@Nonnull final String newValue)
            throws DeviceConfigurationException {
            try {
                // Text validation is delegated to the profile's TextPropertyType. addAttribute has
                // already rejected a null value before this point.
                this.attributeType.validate(newValue);
            } catch (final IllegalValueException e) {
                throw new DeviceConfigurationException(String.format("Illegal attribute value '%s', error: '%s'",
                                                                     newValue, e
                                                                         .getMessage()), e);
            }
            this.attribute.setValue(newValue);
        }

    }

    /**
     * Maps an attribute identifier to the single adapter created for it. It is also the lock
     * object for every read and write in this class.
     */
    @Nonnull
    private final Map<String, AttributeAdapter> attributeAdapters = new HashMap<>();

    /**
     * The profile is only stored here. Attribute types are looked up later, when each identifier
     * is first added.
     */
    ProfileValidatingAttributeConfiguration(@Nonnull final PropertyProfile propertyProfile) {
        this.profile = Validate.notNull(propertyProfile, "'propertyProfile' must not be null");
    }

    /**
     * Shared by all four adapter constructors. It turns an absent attribute into a
     * DeviceConfigurationException that names both the identifier and the profile's identifier.
     */
    @Nonnull
    private static PropertyType<?, ?> getAttributeType(@Nonnull final PropertyProfile profile,
                                                       @Nonnull final String attributeIdentifier)
        throws DeviceConfigurationException {
        // The cast through the raw Optional widens whatever element type
        // getAttributeTypeByIdentifier declares to Optional<PropertyType<?, ?>>. This is an
        // unchecked cast, so the compiler does not check it.
        final Optional<PropertyType<?, ?>> attributeType =
            (Optional<PropertyType<?, ?>>) (Optional) profile.getAttributeTypeByIdentifier(attributeIdentifier);
        if (!attributeType.isPresent()) {
            throw new DeviceConfigurationException(String.format("Attribute '%s' is not available in profile '%s'",
                                                                 attributeIdentifier, profile.getIdentifier()));
        }
        return attributeType.get();
    }

    @Override
    public void addAttribute(@Nonnull final String attributeIdentifier,
                             final boolean value)
        throws DeviceConfigurationException {
        Validate.notNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        // Lookup, creation and put happen under one lock. Two threads adding the same identifier
        // therefore share one adapter and one Attribute instead of each creating their own.
        synchronized (this.attributeAdapters) {
            AttributeAdapter adapter = this.attributeAdapters.get(attributeIdentifier);
            if (adapter == null) {
                // If the constructor throws, for an unknown identifier or a non-boolean type,
                // nothing is put into the map.
                adapter = new BooleanAttributeAdapter(this.profile, attributeIdentifier);
                this.attributeAdapters.put(attributeIdentifier, adapter);
            }
            // The adapter is stored before its first value is validated. If that first value is
            // rejected, the attribute stays in the map with whatever value createAttribute gave
            // it, and getAttributes still returns it.
            adapter.setValue(value);
        }
    }

    @Override
    public void addAttribute(@Nonnull final String attributeIdentifier,
                             final double value)
        throws DeviceConfigurationException {
        Validate.notNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        synchronized (this.attributeAdapters) {
            AttributeAdapter adapter = this.attributeAdapters.get(attributeIdentifier);
            if (adapter == null) {
                adapter = new DoubleAttributeAdapter(this.profile, attributeIdentifier);
                this.attributeAdapters.put(attributeIdentifier, adapter);
            }
            // If this identifier already has an adapter of another kind, its default
            // setValue(double) throws the type mismatch error.
            adapter.setValue(value);
        }
    }

    @Override
    public void addAttribute(@Nonnull final String attributeIdentifier,
                             final int value)
        throws DeviceConfigurationException {
        Validate.notNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        synchronized (this.attributeAdapters) {
            AttributeAdapter adapter = this.attributeAdapters.get(attributeIdentifier);
            if (adapter == null) {
                adapter = new IntegerAttributeAdapter(this.profile, attributeIdentifier);
                this.attributeAdapters.put(attributeIdentifier, adapter);
            }
            // Same lazy create-then-set sequence as the other overloads. A non-int adapter already
            // stored for this identifier throws from its default setValue(int).
            adapter.setValue(value);
        }
    }

    @Override
    public void addAttribute(@Nonnull final String attributeIdentifier,
                             @Nonnull final String value)
        throws DeviceConfigurationException {
        Validate.notNull(attributeIdentifier, "'attributeIdentifier' must not be null");
        // Only the String overload needs this check, because the primitive values of the other
        // overloads cannot be null.
        Validate.notNull(value, "'value' must not be null");
        synchronized (this.attributeAdapters) {
            AttributeAdapter adapter = this.attributeAdapters.get(attributeIdentifier);
            if (adapter == null) {
                adapter = new TextAttributeAdapter(this.profile, attributeIdentifier);
                this.attributeAdapters.put(attributeIdentifier, adapter);
            }
            adapter.setValue(value);
        }
    }

    @Nonnull
    @Override
    public Collection<Attribute<?, ?>> getAttributes() {
        // A new set is filled under the lock and returned outside it. Later adds do not change the
        // returned collection, and iteration never overlaps a put on the map.
        final Set<Attribute<?, ?>> attributes = new HashSet<>();
        synchronized (this.attributeAdapters) {
            for (final AttributeAdapter adapter : this.attributeAdapters.values()) {
                attributes.add(adapter.getAttribute());
            }
        }
        return attributes;
    }

}
