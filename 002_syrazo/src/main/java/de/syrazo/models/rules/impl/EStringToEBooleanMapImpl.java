/*
 * Represents one entry of an EMF map from a String key to a Boolean value, holding both in plain
 * fields and reporting each change as a SET notification under feature ID 0 for the key and 1 for
 * the value. The reflective eGet, eSet, eUnset and eIsSet switch on those same two IDs and route
 * to the typed accessors, and the Map.Entry methods getKey, setKey, getValue and setValue also
 * delegate to them, so every write path ends in setTypedKey or setTypedValue. The owning map reads
 * and stores the key's hash through getHash and setHash.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EString To EBoolean Map</b></em>', an entry of a map
 * from String to Boolean.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.EStringToEBooleanMapImpl#getTypedKey <em>Key</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.EStringToEBooleanMapImpl#getTypedValue <em>Value</em>}</li>
 * </ul>
 */
public class EStringToEBooleanMapImpl extends MinimalEObjectImpl.Container implements BasicEMap.Entry<String, Boolean> {
	/**
	 * Both defaults are null, so a new entry has neither key nor value, and eUnset puts these
	 * nulls back.
	 */
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	protected static final Boolean VALUE_EDEFAULT = null;

	protected Boolean value = VALUE_EDEFAULT;

	/**
	 * The hash of the key, -1 until it is computed.
	 */
	protected int hash = -1;

	protected EStringToEBooleanMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.ESTRING_TO_EBOOLEAN_MAP;
	}

	public String getTypedKey() {
		return key;
	}

	public void setTypedKey(String newKey) {
		String oldKey = key;
		key = newKey;
		// A notification object is built only when eNotificationRequired reports that someone is
		// listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
	}

	public Boolean getTypedValue() {
		return value;
	}

	public void setTypedValue(Boolean newValue) {
		Boolean oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature 0 is the key and 1 the value, the same IDs the setters put in their
			// notifications; any other ID goes to the superclass.
			case 0:
				return getTypedKey();
			case 1:
				return getTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTypedKey((String)newValue);
				return;
			case 1:
				// A newValue that is not a Boolean fails on this cast with a ClassCastException.
				setTypedValue((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTypedKey(KEY_EDEFAULT);
				return;
			case 1:
				setTypedValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Because the defaults are null, set just means non-null, so an entry whose value
				// is Boolean.FALSE still counts as set.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case 1:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without key and value.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

	@Override
	public int getHash() {
		// The hash is computed on the first call and then served from the field: a null key gives
		// 0, and the key "a" gives "a".hashCode(), which is 97.
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	@Override
	public void setHash(int hash) {
		this.hash = hash;
	}

	@Override
	public String getKey() {
		return getTypedKey();
	}

	@Override
	public void setKey(String key) {
		setTypedKey(key);
	}

	@Override
	public Boolean getValue() {
		return getTypedValue();
	}

	@Override
	public Boolean setValue(Boolean value) {
		// The previous value is returned, as Map.Entry.setValue requires.
		Boolean oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	/**
	 * The map that holds this entry, or null when the entry is not contained.
	 */
	@SuppressWarnings("unchecked")
	public EMap<String, Boolean> getEMap() {
		EObject container = eContainer();
		// The value of the container's containment feature is cast to the map type without a
		// check.
		return container == null ? null : (EMap<String, Boolean>)container.eGet(eContainmentFeature());
	}

} //EStringToEBooleanMapImpl
