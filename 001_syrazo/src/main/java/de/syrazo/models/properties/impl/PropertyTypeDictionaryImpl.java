/*
 * Implements a dictionary of string keys to string values, together with a display name for a null
 * value that defaults to "Unknown". The entries are stored as EMF map-entry objects in an
 * EcoreEMap, while getValueEntries hands out the plain Map view of it. The reflective methods
 * handle features 2 and 3 here and pass any other number to ElementDictionaryImpl.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyTypeDictionary;

import java.util.Map;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class PropertyTypeDictionaryImpl extends ElementDictionaryImpl implements PropertyTypeDictionary {
	
	protected static final String NULL_VALUE_FRIENDLY_NAME_EDEFAULT = "Unknown";
	/**
	 * Since the default is not null, setting this to null makes eIsSet report it as set.
	 */
	protected String nullValueFriendlyName = NULL_VALUE_FRIENDLY_NAME_EDEFAULT;
	
	// feature IDs: 2 null value friendly name, 3 value entries
	@Nonnull
	private final EMap<String, String> valueEntries = new EcoreEMap<String,String>(PropertiesPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this, 3);

	
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_TYPE_DICTIONARY;
	}

	protected PropertyTypeDictionaryImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// When coreType is true, feature 3 returns the underlying EMap of entry objects, the form
		// EMF's reflective layer expects for a map feature. Otherwise it returns the java.util.Map
		// view.
		switch (featureID) {
			case 2:
				return getNullValueFriendlyName();
			case 3:
				if (coreType) return ((EMap.InternalMapView<String, String>)getValueEntries()).eMap();
				else return getValueEntries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>)((EMap.InternalMapView<String, String>)getValueEntries()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// The default is not null, so the equals branch always runs: "Unknown" reads as unset,
		// while null or any other text reads as set.
		switch (featureID) {
			case 2:
				return NULL_VALUE_FRIENDLY_NAME_EDEFAULT == null ? nullValueFriendlyName != null : !NULL_VALUE_FRIENDLY_NAME_EDEFAULT.equals(nullValueFriendlyName);
			case 3:
				return valueEntries != null && !valueEntries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Feature 3 passes newValue to the EMap's own set, through its Setting interface, not to
		// the Map view.
		switch (featureID) {
			case 2:
				setNullValueFriendlyName((String)newValue);
				return;
			case 3:
				((EStructuralFeature.Setting)((EMap.InternalMapView<String, String>)getValueEntries()).eMap()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting feature 2 restores "Unknown" rather than null.
		switch (featureID) {
			case 2:
				setNullValueFriendlyName(NULL_VALUE_FRIENDLY_NAME_EDEFAULT);
				return;
			case 3:
				getValueEntries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getNullValueFriendlyName() {
		return nullValueFriendlyName;
	}

	@Override
	@Nonnull
	public Map<String, String> getValueEntries() {
		// The view is backed by the EMap, so puts and removes through it change the stored
		// entries.
		return valueEntries.map();
	}

	@Override
	public void setNullValueFriendlyName(String newNullValueFriendlyName) {
      // A notification is sent whenever one is required, even if the value has not changed.
      String oldNullValueFriendlyName = nullValueFriendlyName;
      nullValueFriendlyName = newNullValueFriendlyName;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNullValueFriendlyName, nullValueFriendlyName));
	}

	@Override
	public String toString() {
		// A proxy has no loaded fields, so only the base text is shown for it.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nullValueFriendlyName: ");
		result.append(nullValueFriendlyName);
		result.append(')');
		return result.toString();
	}

}
