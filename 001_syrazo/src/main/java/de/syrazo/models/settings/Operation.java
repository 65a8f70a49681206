/*
 * Settings action tied to a model, carrying a confirmation message, run with any parameter.
 */
package de.syrazo.models.settings;

public interface Operation extends SettingsItem {

	public SettingsModel getModel();

	public void setModel(SettingsModel value);

	public String getConfirmationDialogueMessage();

	public void setConfirmationDialogueMessage(String value);

	public OperationResult execute(Object parameter) throws SettingsModelException;

}
