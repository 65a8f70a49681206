/*
 * Setting typed on String that also keeps a list of available options in feature 5. Each
 * reflective accessor handles feature 5 itself and hands every other feature ID to the
 * ModifiableSettingImpl superclass. getAvailableOptions returns the live decorated list, so
 * callers edit the options in place rather than through a setter.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class SelectionSettingImpl extends ModifiableSettingImpl<String> implements SelectionSetting {
	/**
	 * Feature 5; the unique list drops duplicate options, and the decorator guards access with a
	 * read-write lock.
	 */
	@Nonnull
	private final AtomicList<String> availableOptions = new EcoreEListReadWriteLockDecorator<String>(
			new EDataTypeUniqueEList<String>(String.class, this, 5));

	protected SelectionSettingImpl() {
		super();
	}

	@Override
	public Object eGet( int featureID, boolean resolve, boolean coreType ) {
		switch (featureID) {
			case 5:
				return getAvailableOptions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet( int featureID ) {
		switch (featureID) {
			case 5:
				// Reported as set only when the list holds at least one option, so an empty list
				// counts as unset.
				return availableOptions != null && !availableOptions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet( int featureID, Object newValue ) {
		switch (featureID) {
			case 5:
				// Replacing clears first, then copies the given collection in; newValue must be a
				// Collection or the cast throws, and duplicate strings collapse in the unique
				// list.
				getAvailableOptions().clear();
				getAvailableOptions().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset( int featureID ) {
		switch (featureID) {
			case 5:
				getAvailableOptions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<String> getAvailableOptions() {
		return availableOptions;
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (availableOptions: ");
		result.append(availableOptions);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.SELECTION_SETTING;
	}
}
