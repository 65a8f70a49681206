/*
 * Extends the text property type with a list of allowed string literals at feature 13. The
 * reflective methods handle only ID 13 and pass every other ID to TextPropertyTypeImpl. The list
 * keeps each literal once, so adding a duplicate leaves it unchanged.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class EnumerationTextPropertyTypeImpl extends TextPropertyTypeImpl implements EnumerationTextPropertyType {

	protected EnumerationTextPropertyTypeImpl() {
		super();
	}

	// feature ID 13 = value literals
	@Nonnull
	private final EList<String> valueLiterals = new EDataTypeUniqueEList<String>(String.class, this, 13);

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 13:
				return getValueLiterals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 13:
				// An empty literal list counts as unset.
				return valueLiterals != null && !valueLiterals.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 13:
				// Replaces all literals. Duplicates in newValue collapse, so ["A","A","B"] is
				// stored as ["A","B"].
				getValueLiterals().clear();
				getValueLiterals().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 13:
				getValueLiterals().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<String> getValueLiterals() {
		return valueLiterals;
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueLiterals: ");
		// Uses the list's own toString, for example [ON, OFF].
		result.append(valueLiterals);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.ENUMERATION_TEXT_PROPERTY_TYPE;
	}

}
