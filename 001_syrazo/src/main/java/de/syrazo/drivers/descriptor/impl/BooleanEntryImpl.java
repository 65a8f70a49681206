/*
 * Turns configuration text into boolean entry values. createEntryValue accepts only the exact
 * strings "true" and "false" and wraps the result in a BooleanValue that carries the entry's name.
 * validate and createEntryValue both need a name to be set. Every non-null Boolean counts as
 * valid, because the base class's isValid rejects null before calling isValidValue.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

/**
 * The default implementation of a {@link BooleanEntry}.
 */
public class BooleanEntryImpl extends ConfigurationEntryTypeImpl<Boolean> implements BooleanEntry {

	/**
	 * A boolean configuration entry value.
	 */
	private static final class BooleanValue extends AbstractConfigurationEntryValue<Boolean> {

		private BooleanValue(@Nonnull String configurationEntryTypeName, boolean entryValue) {
			// The primitive is autoboxed, so the base constructor's null check on the value always
			// passes.
			super(configurationEntryTypeName, entryValue);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean getBoolean() {
			// The stored Boolean is unboxed here; it cannot be null because the constructor takes
			// a primitive.
			return this.getValue();
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		@Nonnull
		public Optional<Boolean> optBoolean() {
			return Optional.of(this.getValue());
		}

	}

	/**
	 * Default constructor, do not call directly, required by EMF.
	 */
	protected BooleanEntryImpl() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void validate() throws MalformedConfigurationEntryTypeException {
		// The only rule for a boolean entry is that its name is set; the returned name is
		// discarded and a missing name throws.
		this.getNonNullName();
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.BOOLEAN_ENTRY;
	}
	
	@Override
	@Nonnull
	final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
		// Matching is exact and case-sensitive: "true" gives true and "false" gives false, while
		// "TRUE", " true" or "1" reach the exception below.
		if (Boolean.toString(true).equals(value)) {
			return new BooleanValue(this.getNonNullName(), true);
		} else if (Boolean.toString(false).equals(value)) {
			return new BooleanValue(this.getNonNullName(), false);
		} else {
			throw new IllegalConfigurationValueException(String.format("value must be 'true' or 'false', not '%s'", value));
		}
	}

	@Override
	final boolean isValidValue(@Nonnull final Boolean value) {
		// Accepting everything is enough here, since isValid has already turned null into false.
		return true;
	}

}
