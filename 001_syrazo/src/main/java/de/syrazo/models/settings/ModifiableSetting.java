/*
 * Setting whose value can be changed, returning an operation result.
 */
package de.syrazo.models.settings;

public interface ModifiableSetting<S> extends Setting<S> {

	public OperationResult setNewValue(S newValue) throws SettingsModelException;
	
}
