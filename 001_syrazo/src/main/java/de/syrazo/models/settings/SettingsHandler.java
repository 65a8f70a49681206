/*
 * Disposable back end bound to a model; applies setting values and runs operations, returning
 * results.
 */
package de.syrazo.models.settings;

import de.syrazo.utilities.disposeable.Disposeable;

public interface SettingsHandler extends Disposeable {

	public void setModel(SettingsModel model);
	
	public OperationResult setNewValue(final ModifiableSetting<?> setting, final Object newValue);
	
	public OperationResult execute(final Operation operation, final Object parameter);
	
}
