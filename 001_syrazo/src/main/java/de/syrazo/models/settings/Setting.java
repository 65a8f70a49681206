/*
 * Settings item holding a value of type S, belonging to a group, offering operations.
 */
package de.syrazo.models.settings;

import org.eclipse.emf.common.util.EList;

public interface Setting<S> extends SettingsItem {

	public SettingsGroup getGroup();

	public void setGroup(SettingsGroup value);

	public S getValue();

	public void setValue(S value);

	public EList<Operation> getOperations();

}
