package de.syrazo.models.settings;

import org.eclipse.emf.common.util.EList;

public interface SettingsGroup extends SettingsItem {

	public String getIconURL();

	public void setIconURL(String value);

	/**
	 * Raw Setting type, because one group holds settings of different value types.
	 */
	public EList<Setting> getSettings();

	public SettingsModel getModel();

	public void setModel(SettingsModel value);

}
