package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.NumberProperty;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.utilities.time.series.TimeSeries;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Abstract default number property.
 *
 * @param <N> The type of the value that this property has.
 * @param <T> The type of time series.
 *
 */
public abstract class NumberPropertyImpl<N extends Number, T extends TimeSeries<?>> extends PropertyImpl<N, T> implements
		NumberProperty<N, T> {

	/**
	 * The default value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getValueFriendlyName()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getValueFriendlyName()
	 * @generated
	 * @ordered
	 */
	protected String valueFriendlyName = VALUE_FRIENDLY_NAME_EDEFAULT;

	/**
	 * Constructs an instance.
	 */
	protected NumberPropertyImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getValueFriendlyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				return VALUE_FRIENDLY_NAME_EDEFAULT == null ? valueFriendlyName != null
					: !VALUE_FRIENDLY_NAME_EDEFAULT.equals(valueFriendlyName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setValueFriendlyName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setValueFriendlyName(VALUE_FRIENDLY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getValueFriendlyName() {
		return valueFriendlyName;
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc}
	 *
	 * @see #getMinimum()
	 * @see #getMaximum()
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void setValue(N newValue) {
		super.setValue(newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setValueFriendlyName(String newValueFriendlyName) {
		String oldValueFriendlyName = valueFriendlyName;
		valueFriendlyName = newValueFriendlyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
				oldValueFriendlyName, valueFriendlyName));
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <br>
	 * Specifically for this type appends its {@link #getValueFriendlyName() valueFriendlyName} to the buffer.
	 *
	 * @see #getValueFriendlyName()
	 * <!-- end-user-doc -->
	 *
	 * @return The string representation of this property.
	 * @generated NOT
	 */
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
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.NUMBER_PROPERTY;
	}

	/**
	 * Forwards to {@link NumberPropertyType#getFriendlyName(Number)} of the respective property type.
	 *
	 * @param newValue The new value to pass to the {@link NumberPropertyType#getFriendlyName(Number)}
	 * @return The friendly name of the new value.
	 */
	abstract String getFriendlyName(N newValue);

	/**
	 * Forwards to {@link NumberPropertyType#getMaximumValue()} of the respective property type.
	 *
	 * @return The maximum from the respective property type. Null if not set in the type.
	 */
	abstract Double getMaximum();

	/**
	 * Forwards to {@link NumberPropertyType#getMinimumValue()} of the respective property type.
	 *
	 * @return The minimum from the respective property type. Null if not set in the type.
	 */
	abstract Double getMinimum();

	/**
	 * Retrieves the friendly name of the current value from {@link #getFriendlyName(Number)} and sets it as
	 * {@link #getValueFriendlyName()} if it has changed.
	 */
	final void updateValueFriendlyName() {
		String newValueFriendlyName = getFriendlyName(this.value);
		if (newValueFriendlyName == null) {
			if (this.valueFriendlyName != null) {
				setValueFriendlyName(newValueFriendlyName);
			}
		} else {
			if (this.valueFriendlyName == null || !newValueFriendlyName.equals(this.valueFriendlyName)) {
				setValueFriendlyName(newValueFriendlyName);
			}
		}
	}

}
