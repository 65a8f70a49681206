/*
 * Describes a configuration entry whose values are doubles within an inclusive range, which
 * defaults to 0.0 to 1.0, and turns raw strings into entry values. The minimum and maximum are
 * fields that are reached through the typed getters and setters and through the reflective eGet,
 * eSet, eIsSet and eUnset switches, which use feature IDs 3 and 4; the setters send change
 * notifications with the same IDs. validate checks the range itself, while createEntryValue parses
 * a string, checks it against the range through isValidValue and wraps it in the nested
 * DoubleValue.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.IllegalValueRangeException;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Double Entry</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.DoubleEntryImpl#getMinimum <em>Minimum</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.DoubleEntryImpl#getMaximum <em>Maximum</em>}</li>
 * </ul>
 * </p>
 */
public class DoubleEntryImpl extends ConfigurationEntryTypeImpl<Double> implements DoubleEntry {
	/**
	 * Holds one parsed double; the constructor takes a primitive, so the boxed value handed to the
	 * superclass is never null, which lets optDouble use Optional.of.
	 */
	private static final class DoubleValue extends AbstractConfigurationEntryValue<Double> {
		private DoubleValue(@Nonnull final String configurationEntryTypeName, final double entryValue) {
			super(configurationEntryTypeName, entryValue);
		}

		@Override
		public double getDouble() {
			return getValue().doubleValue();
		}

		@SuppressWarnings("null")
		@Override
		@Nonnull
		public Optional<Double> optDouble() {
			return Optional.of(getValue());
		}
	}

	/**
	 * The default value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * @see #getMinimum()
	 */
	protected static final double MINIMUM_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * @see #getMinimum()
	 */
	protected double minimum = MINIMUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * @see #getMaximum()
	 */
	protected static final double MAXIMUM_EDEFAULT = 1.0;

	/**
	 * The cached value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * @see #getMaximum()
	 */
	protected double maximum = MAXIMUM_EDEFAULT;

	protected DoubleEntryImpl() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 3: // minimum
			return getMinimum();
		case 4: // maximum
			return getMaximum();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 3: // minimum
			// A field equal to its default counts as unset, so setMinimum(0.0) leaves eIsSet
			// false; the comparison is by primitive value.
			return this.minimum != DoubleEntryImpl.MINIMUM_EDEFAULT;
		case 4: // maximum
			return this.maximum != DoubleEntryImpl.MAXIMUM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 3: // minimum
			// The cast unboxes, so a null or non-Double value fails here with an exception instead
			// of being stored.
			setMinimum((Double) newValue);
			return;
		case 4: // maximum
			setMaximum((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 3: // minimum
			// Unsetting restores the default instead of clearing, after which eIsSet reports the
			// feature as unset.
			setMinimum(DoubleEntryImpl.MINIMUM_EDEFAULT);
			return;
		case 4: // maximum
			setMaximum(DoubleEntryImpl.MAXIMUM_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public double getMaximum() {
		return this.maximum;
	}

	@Override
	public double getMinimum() {
		return this.minimum;
	}

	@Override
	public void setMaximum(final double newMaximum) {
		final double oldMaximum = this.maximum;
		// The field is written before the notification is built, so listeners that read it back
		// see the new value; no notification is sent when nobody listens.
		this.maximum = newMaximum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMaximum,
					this.maximum));
	}

	@Override
	public void setMinimum(final double newMinimum) {
		final double oldMinimum = this.minimum;
		this.minimum = newMinimum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMinimum,
					this.minimum));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Appends the range to the superclass text, e.g. '... (minimum: 0.0, maximum: 1.0)'.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minimum: ");
		result.append(this.minimum);
		result.append(", maximum: ");
		result.append(this.maximum);
		result.append(')');
		return result.toString();
	}

	@Override
	public final void validate() throws MalformedConfigurationEntryTypeException {
		// The returned name is dropped; only the call is needed here.
		getNonNullName();
		// Equal bounds pass, so a range of 2.5 to 2.5 admits just that value.
		if (this.minimum > this.maximum) {
			throw new IllegalValueRangeException(String.format("Minimum greater than maximum in '%s'", this));
		}
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.DOUBLE_ENTRY;
	}

	@Override
	@Nonnull
	final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException,
			MalformedConfigurationEntryTypeException {
		Double convertedValue;
		try {

			// Double.valueOf also accepts forms such as '1e-3', 'NaN' and 'Infinity'; 'NaN' then
			// fails isValidValue, since every comparison with it is false.
			convertedValue = Double.valueOf(value);

		} catch (final NumberFormatException e) {
			throw new IllegalConfigurationValueException(String.format("Value '%s' is not a double", value), e);
		}

		if (!isValidValue(convertedValue)) {
			throw new IllegalConfigurationValueException(
					String.format(
							"Value '%s' is of correct data type but is not valid according to the constraints of configuration entry type '%s'",
							value, this));
		}

		return new DoubleValue(getNonNullName(), convertedValue);
	}

	@Override
	final boolean isValidValue(@Nonnull final Double value) {
		// Both bounds are inclusive: with the default range, 0.0 and 1.0 pass while 1.5 and -0.1
		// fail.
		return value.doubleValue() >= getMinimum() && value.doubleValue() <= getMaximum();
	}

} // DoubleEntryImpl
