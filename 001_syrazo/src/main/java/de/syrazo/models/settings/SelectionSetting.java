/*
 * Changeable String setting that also lists the options on offer.
 */
package de.syrazo.models.settings;

import java.util.List;

public interface SelectionSetting extends ModifiableSetting<String> {

	public List<String> getAvailableOptions();
	
}
