/*
 * Describes a configuration entry whose values are ints within an inclusive range, which defaults
 * to the full int range, so any parsable int is accepted until bounds are set. The bounds are
 * fields that are reached through the typed getters and setters and through the reflective eGet,
 * eSet, eIsSet and eUnset switches, which use feature IDs 3 and 4; the setters send change
 * notifications carrying the same IDs. validate checks the range, and createEntryValue parses a
 * string, checks it with isValidValue and wraps it in an IntValue.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.IllegalValueRangeException;
import de.syrazo.drivers.descriptor.IntegerEntry;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Integer Entry</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.IntegerEntryImpl#getMinimum <em>Minimum</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.IntegerEntryImpl#getMaximum <em>Maximum</em>}</li>
 * </ul>
 * </p>
 */
public class IntegerEntryImpl extends ConfigurationEntryTypeImpl<Integer> implements IntegerEntry {
	/**
	 * The default value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * @see #getMinimum()
	 */
	protected static final int MINIMUM_EDEFAULT = Integer.MIN_VALUE;

	/**
	 * The cached value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * @see #getMinimum()
	 */
	protected int minimum = MINIMUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * @see #getMaximum()
	 */
	protected static final int MAXIMUM_EDEFAULT = Integer.MAX_VALUE;

	/**
	 * The cached value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * @see #getMaximum()
	 */
	protected int maximum = MAXIMUM_EDEFAULT;

	protected IntegerEntryImpl() {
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
			// A bound equal to Integer.MIN_VALUE counts as unset, so explicitly setting the
			// minimum to that value cannot be told apart from never setting it.
			return this.minimum != MINIMUM_EDEFAULT;
		case 4: // maximum
			return this.maximum != MAXIMUM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 3: // minimum
			// The cast unboxes, so a null or non-Integer value throws instead of being stored.
			setMinimum((Integer) newValue);
			return;
		case 4: // maximum
			setMaximum((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 3: // minimum
			// Unsetting restores the extreme default rather than clearing, which widens the range
			// back to every int.
			setMinimum(MINIMUM_EDEFAULT);
			return;
		case 4: // maximum
			setMaximum(MAXIMUM_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public int getMaximum() {
		return this.maximum;
	}

	@Override
	public int getMinimum() {
		return this.minimum;
	}

	@Override
	public void setMaximum(final int newMaximum) {
		final int oldMaximum = this.maximum;
		this.maximum = newMaximum;
		// The notification carries the old and new values and is built only when listeners are
		// attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMaximum, this.maximum));
	}

	@Override
	public void setMinimum(final int newMinimum) {
		final int oldMinimum = this.minimum;
		this.minimum = newMinimum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMinimum, this.minimum));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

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
		getNonNullName();
		// Equal bounds pass; with both at 5, only '5' is accepted by createEntryValue.
		if (this.minimum > this.maximum) {
			throw new IllegalValueRangeException(String.format("Minimum greater than maximum in '%s'", this));
		}
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.INTEGER_ENTRY;
	}

	@Override
	@Nonnull
	final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException,
			MalformedConfigurationEntryTypeException {
		Integer convertedValue;
		try {

			// Integer.valueOf takes an optional sign and decimal digits only: '+7' parses, while '
			// 7', '7.0' and '2147483648' (one past Integer.MAX_VALUE) throw and are reported as
			// not an int.
			convertedValue = Integer.valueOf(value);

		} catch (final NumberFormatException e) {
			throw new IllegalConfigurationValueException(String.format("Value '%s' is not an int", value), e);
		}

		// A value that parses but lies outside the bounds, such as '300' with maximum 100, is
		// rejected here with the constraint message rather than the type message.
		if (!isValidValue(convertedValue)) {
			throw new IllegalConfigurationValueException(
					String.format(
							"Value '%s' is of correct data type but is not valid according to the constraints of configuration entry type '%s'",
							value, this));
		}

		return new IntValue(getNonNullName(), convertedValue);
	}

	@Override
	final boolean isValidValue(@Nonnull final Integer value) {
		// Both bounds are inclusive: with minimum 1 and maximum 100, 1 and 100 pass while 0 and
		// 101 fail.
		return value.intValue() >= getMinimum() && value.intValue() <= getMaximum();
	}

} // IntegerEntryImpl
