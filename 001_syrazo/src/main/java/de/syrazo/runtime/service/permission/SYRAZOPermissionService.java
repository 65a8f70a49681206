package de.syrazo.runtime.service.permission;

import de.syrazo.runtime.api.SYRAZORuntimeService;
import de.syrazo.runtime.identifier.ServiceIdentifier;

public interface SYRAZOPermissionService extends SYRAZORuntimeService<SYRAZOPermissionServiceAccess>
{
	/**
	 * These strings are the values returned by SYRAZOPermissionType.toString, so changing one
	 * changes how that permission prints.
	 */
	String NONE_STR = "NONE";
	String READ_STR = "READ";
	String WRITE_STR = "WRITE";
	String READ_WRITE_STR = "READ_WRITE";
	
	/**
	 * Identifier under which this service is registered with the runtime.
	 */
	ServiceIdentifier IDENTIFIER = ServiceIdentifier.create(SYRAZOPermissionService.class, "SYRAZO Permission Service");
}
