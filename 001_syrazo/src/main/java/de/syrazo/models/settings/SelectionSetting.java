package de.syrazo.models.settings;

import org.eclipse.emf.common.util.EList;

public interface SelectionSetting extends ModifiableSetting<String> {

	/**
	 * The options from which the new text value is chosen.
	 */
	public EList<String> getAvailableOptions();
	
}
