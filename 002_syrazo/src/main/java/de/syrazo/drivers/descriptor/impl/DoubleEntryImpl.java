/*
 * Describes a configuration entry holding a double within an inclusive range, and turns raw
 * strings into typed values. createEntryValue parses the string, checks it against minimum and
 * maximum through isValidValue, and wraps the number with the entry's name in a DoubleValue.
 * DoubleValue hands that number to visitors and answers optDouble and getDouble. The eGet, eSet,
 * eIsSet and eUnset switches map feature IDs 3 and 4 to minimum and maximum and pass every other
 * ID to the superclass.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.IllegalValueRangeException;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfigurationVisitor;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class DoubleEntryImpl extends ConfigurationEntryTypeImpl<Double> implements DoubleEntry {

	private static final class DoubleValue extends AbstractConfigurationEntryValue<Double> {

		private DoubleValue(@Nonnull String configurationEntryTypeName, double entryValue) {
			super(configurationEntryTypeName, entryValue);
		}

		@Override
		public void accept(@Nonnull DataPointConfigurationVisitor visitor) {
			Objects.requireNonNull(visitor, "'visitor' must not be null");
			// The visitor gets the entry name and the number as a primitive double.
			visitor.visit(getConfigurationEntryTypeName(), getValue().doubleValue());
		}

		@Override
		public double getDouble() {
			return getValue();
		}

		@Override
		@Nonnull
		public Optional<Double> optDouble() {
			return Optional.of(getValue());
		}
	}

	/**
	 * The default value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * 
	 * @see #getMinimum()
	 */
	protected static final double MINIMUM_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * 
	 * @see #getMaximum()
	 */
	protected static final double MAXIMUM_EDEFAULT = 1.0;

	/**
	 * The cached value of the '{@link #getMinimum() <em>Minimum</em>}' attribute.
	 * 
	 * @see #getMinimum()
	 */
	protected double minimum = MINIMUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMaximum() <em>Maximum</em>}' attribute.
	 * 
	 * @see #getMaximum()
	 */
	protected double maximum = MAXIMUM_EDEFAULT;

	protected DoubleEntryImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getMinimum();
		case 4:
			return getMaximum();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// A feature counts as set only when it differs from its default, so a minimum of 0.0,
			// or -0.0, which compares equal to it, reports unset.
			return minimum != MINIMUM_EDEFAULT;
		case 4:
			return maximum != MAXIMUM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			// The new value arrives boxed as a Double and is unboxed into the primitive setter.
			setMinimum((Double) newValue);
			return;
		case 4:
			setMaximum((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setMinimum(MINIMUM_EDEFAULT);
			return;
		case 4:
			setMaximum(MAXIMUM_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public double getMaximum() {
		return maximum;
	}

	@Override
	public double getMinimum() {
		return minimum;
	}

	@Override
	public void setMaximum(double newMaximum) {
		double oldMaximum = maximum;
		maximum = newMaximum;
		// Listeners get feature ID 4 with the old and new maximum; no notification object is built
		// when none is required.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMaximum, maximum));
	}

	@Override
	public void setMinimum(double newMinimum) {
		double oldMinimum = minimum;
		minimum = newMinimum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMinimum, minimum));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (minimum: ");
		result.append(minimum);
		result.append(", maximum: ");
		result.append(maximum);
		result.append(')');
		return result.toString();
	}

	@Override
	public final void validate() throws MalformedConfigurationEntryTypeException {
		// The name check runs before the range check, so a missing name is reported first.
		getNonNullName();
		// Equal bounds pass: a minimum and maximum of 2.0 accept only the value 2.0.
		if (minimum > maximum)
			throw new IllegalValueRangeException(String.format("Minimum greater than maximum in '%s'", this));
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.DOUBLE_ENTRY;
	}

	@Nonnull
	@Override
	final ConfigurationEntryValue createEntryValue(@Nonnull String value)
			throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
		Double convertedValue;
		try {
			// Double.valueOf also accepts forms such as "1e-3" and "NaN"; NaN later fails the
			// range check because every comparison with NaN is false.
			convertedValue = Double.valueOf(value);
		} catch (NumberFormatException e) {
			throw new IllegalConfigurationValueException(String.format("Value '%s' is not a double", value), e);
		}
		// Both bounds are inclusive: with the defaults 0.0 and 1.0, "1.0" passes and "1.01" is
		// rejected.
		if (!isValidValue(convertedValue))
			throw new IllegalConfigurationValueException(String.format(
					"Value '%s' is of correct data type but is not valid according to the constraints of configuration entry type '%s'", value, this));
		// The name is fetched only after parsing and the range check pass, so a bad value is
		// reported ahead of a missing name.
		return new DoubleValue(getNonNullName(), convertedValue.doubleValue());
	}

	@Override
	final boolean isValidValue(@Nonnull Double value) {
		// Bounds are read through the getters at call time, so changing minimum or maximum affects
		// only values created afterwards.
		return value >= getMinimum() && value <= getMaximum();
	}

} // DoubleEntryImpl
