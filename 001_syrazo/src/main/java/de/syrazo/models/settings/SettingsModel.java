/*
 * Root of the settings model: groups, model-level operations and the handler serving them.
 */
package de.syrazo.models.settings;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SettingsModel extends EObject {

	public EList<SettingsGroup> getSettingsGroups();

	public SettingsHandler getHandler();
	
	public void setHandler(SettingsHandler handler);

	public EList<Operation> getOperations();

}
