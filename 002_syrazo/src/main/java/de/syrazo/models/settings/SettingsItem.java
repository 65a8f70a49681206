/*
 * Common contract for settings entries: a read-write identifier and a read-write friendly name.
 */
package de.syrazo.models.settings;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface SettingsItem extends EObjectWithSerializer {
	String getFriendlyName();
	String getId();
	void setFriendlyName( String value );
	void setId( String value );
}
