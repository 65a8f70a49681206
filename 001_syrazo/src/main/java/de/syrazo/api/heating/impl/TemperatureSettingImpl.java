/*
 * Keeps one temperature setting's numeric value and string identifier. It maps EMF's reflective
 * get, set, unset, is-set and invoke calls, by feature or operation ID, onto the typed accessors
 * and passes unknown IDs to the superclass. Each setter keeps the old value, stores the new one
 * and, only while eNotificationRequired is true, sends a SET notification carrying both. The model
 * operation setNewValue runs through setValue, so listeners cannot tell it from a direct set.
 */
package de.syrazo.api.heating.impl;

import de.syrazo.api.heating.HeatingPackage;
import de.syrazo.api.heating.TemperatureSetting;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Model object of one named temperature value; attribute changes raise EMF notifications when
 * listeners are attached.
 */
public class TemperatureSettingImpl extends ConcurrentEObjectImpl implements TemperatureSetting {

	/**
	 * This is the default that eUnset restores and eIsSet compares with. Both 0.0 and -0.0 count
	 * as unset, while NaN never equals it and always counts as set.
	 */
	protected final static double VALUE_EDEFAULT = 0.0;

	/**
	 * With a null default the identifier counts as set whenever it holds any string.
	 */
	protected final static String IDENTIFIER_EDEFAULT = null;

	protected double value = VALUE_EDEFAULT;

	protected String identifier = IDENTIFIER_EDEFAULT;

	protected TemperatureSettingImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case HeatingPackage.TEMPERATURE_SETTING__VALUE:
				return getValue();
			case HeatingPackage.TEMPERATURE_SETTING__IDENTIFIER:
				return getIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case HeatingPackage.TEMPERATURE_SETTING___SET_NEW_VALUE__DOUBLE:
				// Argument 0 is cast to Double and unboxed into setNewValue's double parameter.
				setNewValue((Double)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case HeatingPackage.TEMPERATURE_SETTING__VALUE:
				return value != VALUE_EDEFAULT;
			case HeatingPackage.TEMPERATURE_SETTING__IDENTIFIER:
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case HeatingPackage.TEMPERATURE_SETTING__VALUE:
				setValue((Double)newValue);
				return;
			case HeatingPackage.TEMPERATURE_SETTING__IDENTIFIER:
				setIdentifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case HeatingPackage.TEMPERATURE_SETTING__VALUE:
				// Unsetting goes through the setter, so listeners see the reset as an ordinary SET
				// back to the default.
				setValue(VALUE_EDEFAULT);
				return;
			case HeatingPackage.TEMPERATURE_SETTING__IDENTIFIER:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public double getValue() {
		return value;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		// The notification object is built only when something listens, so an unobserved setting
		// allocates nothing on a change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.TEMPERATURE_SETTING__IDENTIFIER, oldIdentifier, identifier));
	}

	/**
	 * The operation that apps with write permission call to change the value of a setting.
	 */
	@Override
	public void setNewValue(double newValue) {
		setValue(newValue);
	}

	@Override
	public void setValue(double newValue) {
		double oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, HeatingPackage.TEMPERATURE_SETTING__VALUE, oldValue, value));
	}

	@Override
	public String toString() {
		// A proxy reports only the superclass text, since its attributes hold no loaded data.
		if (eIsProxy())
			return super.toString();

		// With value 21.5 and identifier heat this appends " (value: 21.5, identifier: heat)" to
		// the superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", identifier: ");
		result.append(identifier);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return HeatingPackage.Literals.TEMPERATURE_SETTING;
	}

}
