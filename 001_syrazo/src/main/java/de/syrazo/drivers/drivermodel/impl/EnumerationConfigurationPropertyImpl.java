/*
 * Adds a list of allowed string values to a string configuration property, stored under feature ID
 * 3. Reflective access for ID 3 goes to that list, and every other ID falls through to
 * StringConfigurationPropertyImpl. toString appends the values to the superclass text.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Enumeration Configuration Property</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.EnumerationConfigurationPropertyImpl#getEnumerationValues <em>Enumeration Values</em>}</li>
 * </ul>
 */
public class EnumerationConfigurationPropertyImpl extends StringConfigurationPropertyImpl implements EnumerationConfigurationProperty {
	/**
	 * The cached value of the '{@link #getEnumerationValues() <em>Enumeration Values</em>}' attribute list.
	 * @see #getEnumerationValues()
	 */
	private final EList<String> enumerationValues = new EDataTypeUniqueEList<String>(String.class, this, 3);

	protected EnumerationConfigurationPropertyImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getEnumerationValues();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// The list is non-null by construction, so an empty list counts as unset.
				return enumerationValues != null && !enumerationValues.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getEnumerationValues().clear();
				// The list is unique, so duplicates in newValue are dropped: ["A", "B", "A"] is
				// stored as ["A", "B"].
				getEnumerationValues().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Unsetting empties the list in place rather than replacing it.
				getEnumerationValues().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public List<String> getEnumerationValues() {
		return enumerationValues;
	}

	@Override
	public String toString() {
		// A proxy is not resolved here, so only the superclass text is shown.
		if (eIsProxy()) return super.toString();

		// With the values LOW and HIGH, the result ends in " (enumerationValues: [LOW, HIGH])",
		// using the list's own toString.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (enumerationValues: ");
		result.append(enumerationValues);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.ENUMERATION_CONFIGURATION_PROPERTY;
	}

} //EnumerationConfigurationPropertyImpl
