package de.syrazo.models.settings;

import java.util.List;

public interface SettingsGroup extends SettingsItem {

	public String getIconURL();

	public void setIconURL(String value);

	/**
	 * Wildcard Setting type, because one group holds settings of different value types.
	 */
	public List<Setting<?>> getSettings();

	public SettingsModel getModel();

	public void setModel(SettingsModel value);

	/**
	 * The operations offered by the group.
	 */
	public List<Operation> getOperations();

}
