/*
 * Groups the installed and the available apps with a service access handle, a user identifier and
 * an update flag.
 */
package de.syrazo.models.app;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;

import java.util.List;

import javax.annotation.Nonnull;

public interface AppManagement extends EObjectWithSerializer {
	@Nonnull
	List<App> getInstalledApps();

	@Nonnull
	List<App> getAvailableApps();

	SYRAZOAppManagementServiceAccess getSYRAZOAppManagementServiceAccess();

	void setSYRAZOAppManagementServiceAccess(SYRAZOAppManagementServiceAccess value);

	UserIdentifier getUserIdentifier();

	void setUserIdentifier(UserIdentifier value);

	boolean isUpdateRequested();

	void setUpdateRequested(boolean value);

	/**
	 * Sets the update flag to true; the implementation shown does nothing more.
	 */
	void requestUpdate();
}
