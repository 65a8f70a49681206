/*
 * Names one permission and its type; versions hold lists of these.
 */
package de.syrazo.models.app;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

public interface Permission extends EObjectWithSerializer {
	String getName();

	void setName(String name);

	PermissionType getType();

	void setType(PermissionType permissionType);
}
