/*
 * Common EMF base for settings elements, each with an id and friendly name.
 */
package de.syrazo.models.settings;

import org.eclipse.emf.ecore.EObject;

public interface SettingsItem extends EObject {

	public String getFriendlyName();

	public void setFriendlyName(String value);

	public String getId();

	public void setId(String value);

}
