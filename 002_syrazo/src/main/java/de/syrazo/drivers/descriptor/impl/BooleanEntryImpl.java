package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

/**
 * The value type is Boolean. Parsing accepts only the exact strings "true" and "false", and every
 * non-null Boolean counts as valid.
 */
public class BooleanEntryImpl extends ConfigurationEntryTypeImpl<Boolean> implements BooleanEntry {

    /**
     * {@link ConfigurationEntryValue} for {@link BooleanEntry}
     *
     */
    private static final class BooleanValue extends AbstractConfigurationEntryValue<Boolean> {

        /**
         * The default constructor for the boolean value.
         * 
         * @param configurationEntryTypeName
         *            The name of the configuration entry to which this value
         *            belongs.
         * @param entryValue
         *            The value
         */
        private BooleanValue(@Nonnull final String configurationEntryTypeName, final boolean entryValue) {
            // The boolean is autoboxed into the generic base value, which getValue() later
            // returns.
            super(configurationEntryTypeName, entryValue);
        }

        /**
         * @see de.syrazo.drivers.descriptor.ConfigurationEntryValue#accept(de.syrazo.drivers.framework.DataPointConfigurationVisitor)
         */
        @Override
        public void accept(@Nonnull final DataPointConfigurationVisitor visitor) {
            Objects.requireNonNull(visitor, "'visitor' must not be null");
            // This unboxes with booleanValue() so that the visitor's primitive boolean overload is
            // chosen.
            visitor.visit(this.getConfigurationEntryTypeName(), this.getValue().booleanValue());
        }

        /**
         * @see de.syrazo.drivers.descriptor.ConfigurationEntryValue#getBoolean()
         */
        @Override
        public boolean getBoolean() {
            // Overrides the throwing default of ConfigurationEntryValue; the unboxing is safe
            // because the constructor only ever receives a primitive.
            return this.getValue();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Nonnull
        public Optional<Boolean> optBoolean() {
            // Always present for this type, because the stored value is never null.
            return Optional.of(this.getValue());
        }
    }

    /**
     * Protected, so instances are expected to come from subclasses or the package's own model
     * factory.
     */
    protected BooleanEntryImpl() {
        super();
    }

    /**
     * Only the name needs to be checked, since any boolean value is valid.
     * 
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#validate()
     */
    @Override
    public final void validate() throws MalformedConfigurationEntryTypeException {
        // check if name is null
        getNonNullName();
    }

    /**
     * @see de.syrazo.drivers.descriptor.impl.ConfigurationEntryTypeImpl#eStaticClass()
     */
    @Override
    protected EClass eStaticClass() {
        // This EMF metaclass literal ties the instance to the model's BooleanEntry class, which
        // reflection and serialization rely on.
        return DescriptorPackage.Literals.BOOLEAN_ENTRY;
    }

    /**
     * {@inheritDoc}. The {@code value} must be "true" or "false".
     * 
     * @throws MalformedConfigurationEntryTypeException
     *             iff the name of this {@link ConfigurationEntryType} is not set
     */
    @Override
    @Nonnull
    final ConfigurationEntryValue createEntryValue(@Nonnull final String value)
            throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
        // The match is exact and case-sensitive: "TRUE", " true" or "1" are rejected. The name
        // check only runs after the text matches.
        if (Boolean.toString(true).equals(value)) {
            return new BooleanValue(this.getNonNullName(), true);
        } else {
            // Because of this order, a string that is neither value reports the illegal value even
            // when the name is missing.
            if (Boolean.toString(false).equals(value)) {
                return new BooleanValue(this.getNonNullName(), false);
            } else {
                // Null cannot reach this point through createValue, which rejects null before this
                // method is called.
                throw new IllegalConfigurationValueException(
                        String.format("value must be 'true' or 'false', not '%s'", value));
            }
        }
    }

    /*
     * @see de.syrazo.drivers.descriptor.impl.ConfigurationEntryTypeImpl#isValidValue(java.lang .Object)
     */
    @Override
    final boolean isValidValue(@Nonnull final Boolean value) {
        // Both Boolean values are allowed; isValid already rules out null before calling this.
        return true;
    }

}
