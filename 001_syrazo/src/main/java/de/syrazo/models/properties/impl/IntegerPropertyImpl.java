/*
 * Implements an integer-valued property that holds a bidirectional reference to its
 * IntegerPropertyType (feature 12). The opposite end is feature 18, the properties list on that
 * type. setType first unlinks the old type, then links the new one, then updates the field through
 * basicSetType, and it dispatches all notifications together at the end. basicSetType always calls
 * the inherited typeUpdated. typeUpdatedHook copies the name and namespace URI from the current
 * type. The remaining overrides feed the number base class with limits, friendly names and Integer
 * conversions, all taken from the type.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IntegerPropertyImpl extends NumberPropertyImpl<Integer> implements IntegerProperty {

	protected IntegerPropertyImpl() {
		super();
	}

	/**
	 * May hold an unresolved proxy; getType resolves it lazily.
	 */
	private IntegerPropertyType type;

	public IntegerPropertyType basicGetType() {
		return type;
	}

	// feature ID 12 = type; its inverse is feature 18 (properties) on the property type
	public NotificationChain basicSetType(IntegerPropertyType newType, NotificationChain msgs) {
		IntegerPropertyType oldType = type;
		type = newType;
		// The notification is added to the chain instead of being fired, so the caller can
		// dispatch it after both ends are consistent.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldType, newType);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		// Runs after every field change, whether or not notifications are required.
		typeUpdated();
		return msgs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				if (resolve)
					return getType();
				return basicGetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				// Reached when the type side adds this property to its list. The property first
				// leaves the list of its old type, so it is never listed by two types.
				if (type != null)
					msgs = ((InternalEObject) type).eInverseRemove(this, 18, IntegerPropertyType.class, msgs);
				return basicSetType((IntegerPropertyType) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				// The type side is already removing this property, so only the field is cleared,
				// with no callback.
				return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				return type != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				setType((IntegerPropertyType) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				setType((IntegerPropertyType) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public IntegerPropertyType getType() {
		if (type != null && type.eIsProxy()) {
			InternalEObject oldType = (InternalEObject) type;
			type = (IntegerPropertyType) eResolveProxy(oldType);
			if (type != oldType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldType, type));
			}
		}
		return type;
	}

	@Override
	public void setType(IntegerPropertyType newType) {
		// When the type is unchanged no linking is done; only a SET notification with identical
		// old and new values is sent.
		if (newType != type) {
			NotificationChain msgs = null;
			// Order matters here: the property leaves the old type's list, joins the new type's
			// list, and only then is the field set. All notifications are dispatched together
			// afterwards.
			if (type != null)
				msgs = ((InternalEObject) type).eInverseRemove(this, 18, IntegerPropertyType.class, msgs);
			if (newType != null)
				msgs = ((InternalEObject) newType).eInverseAdd(this, 18, IntegerPropertyType.class, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newType, newType));
	}

	@Override
	public final synchronized void typeUpdatedHook() {
		// getType resolves a proxy first. Without a type, the name and namespace URI are cleared
		// to null.
		PropertyType<?> typeReference = getType();
		if (typeReference == null) {
			setName(null);
			setNamespaceURI(null);
		} else {
			setName(typeReference.getName());
			setNamespaceURI(typeReference.getNamespaceURI());
		}
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.INTEGER_PROPERTY;
	}

	@Override
	final String getFriendlyName(Integer newValue) {
		IntegerPropertyType propertyType = getType();
		// Returns null when no type is assigned; the same holds for the minimum and maximum below.
		return propertyType == null ? null : propertyType.getFriendlyName(newValue);
	}

	@Override
	final Double getMaximum() {
		IntegerPropertyType propertyType = getType();
		return propertyType == null ? null : propertyType.getMaximumValue();
	}

	@Override
	final Double getMinimum() {
		IntegerPropertyType propertyType = getType();
		return propertyType == null ? null : propertyType.getMinimumValue();
	}

	@Override
	final Integer getValue(DataPointValue newValue) {
		// Conversion is delegated entirely to DataPointValue.asInteger.
		return newValue.asInteger();
	}

	@Override
	final Integer getValue(Double newValue) {
		// Java narrowing truncates toward zero, so 3.9 becomes 3 and -3.9 becomes -3. NaN becomes
		// 0, and values outside the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
		return newValue.intValue();
	}

}
