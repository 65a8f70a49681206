/*
 * Turns raw data point updates into clamped numbers for a numeric property and keeps a friendly
 * name for the current value. Subclasses supply the conversion from a DataPointValue or from a
 * limit to the concrete number type, the optional minimum and maximum, and the name lookup.
 * valueUpdatedHook runs these steps in order: convert, clamp, store, then update the name. The
 * valueFriendlyName attribute follows the usual EMF pattern of a field, a notifying setter and
 * reflective accessors.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.PropertiesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Number Property</b></em>'.
 * 
 */
public abstract class NumberPropertyImpl<N extends Number> extends PropertyImpl<N> implements NumberProperty<N> {
	/**
	 * The default value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute.
	 * @see #getValueFriendlyName()
	 */
	protected static final String VALUE_FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute.
	 * @see #getValueFriendlyName()
	 */
	protected String valueFriendlyName = VALUE_FRIENDLY_NAME_EDEFAULT;

	protected NumberPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NUMBER_PROPERTY;
	}

	@Override
	public String getValueFriendlyName() {
		return valueFriendlyName;
	}

	@Override
	public void setValue(N newValue) {
		super.setValue(newValue);
	}

	@Override
	public void setValueFriendlyName(String newValueFriendlyName) {
		String oldValueFriendlyName = valueFriendlyName;
		valueFriendlyName = newValueFriendlyName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.NUMBER_PROPERTY__VALUE_FRIENDLY_NAME, oldValueFriendlyName,
					valueFriendlyName));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY__VALUE_FRIENDLY_NAME:
			return getValueFriendlyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY__VALUE_FRIENDLY_NAME:
			return VALUE_FRIENDLY_NAME_EDEFAULT == null ? valueFriendlyName != null : !VALUE_FRIENDLY_NAME_EDEFAULT.equals(valueFriendlyName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY__VALUE_FRIENDLY_NAME:
			setValueFriendlyName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case PropertiesPackage.NUMBER_PROPERTY__VALUE_FRIENDLY_NAME:
			setValueFriendlyName(VALUE_FRIENDLY_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueFriendlyName: ");
		result.append(valueFriendlyName);
		result.append(')');
		return result.toString();
	}

	/**
	 * These are package-private hooks that subclasses in this package implement. getValue(Double)
	 * must turn a clamping limit back into the concrete number type N.
	 */
	abstract N getValue(DataPointValue dataPointUpdate);
	abstract N getValue(Double limit);
	abstract Double getMinimum();
	abstract Double getMaximum();
	abstract String getFriendlyName(N value);

	@Override
	final void valueUpdatedHook(DataPointValue newValue) {
		N number;

		try {
			number = getValue(newValue);
		} catch (NumberFormatException e) {
			LoggerFactory.getLogger(getClass()).warn("Received a non-number value " + newValue, e);
			storeNewValue(null, newValue.getTimestamp());
			return;
		}
		
		// clamp the value into the configured minimum/maximum range
		if (number != null) {
			Double limit;
			// The minimum is applied before the maximum, so when the minimum exceeds the maximum,
			// the maximum wins. With minimum 10, maximum 5 and value 3, the value is first raised
			// to 10 and then lowered to 5. A null limit leaves that side open.
			limit = getMinimum();
			if (limit != null && limit > number.doubleValue()) {
				// The replacement is built from the limit itself: with minimum 0.0 and a reading
				// of -4, getValue(0.0) is stored.
				number = getValue(limit);
			}

			limit = getMaximum();
			if (limit != null && limit < number.doubleValue()) {
				number = getValue(limit);
			}
		}
		// A null number from conversion skips clamping and is stored as null.
		storeNewValue(number, newValue.getTimestamp());
		
		// getFriendlyName is also called with a null number. The setter runs only when the name
		// actually changes, including a change to null, so an unchanged name sends no
		// notification.
		String newValueFriendlyName = getFriendlyName(number);
		if (newValueFriendlyName == null) {
			if (valueFriendlyName != null) {
				setValueFriendlyName(newValueFriendlyName);
			}
		} else {
			if (valueFriendlyName == null || !newValueFriendlyName.equals(valueFriendlyName)) {
				setValueFriendlyName(newValueFriendlyName);
			}
		}
	}

} //NumberPropertyImpl
