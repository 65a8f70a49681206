/*
 * One release of an app: id, name, publish time, size and runtime version, plus API and device
 * permission lists that have no setters and are edited in place.
 */
package de.syrazo.models.app;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;

import javax.annotation.Nonnull;

public interface Version extends EObjectWithSerializer {
	String getVersionID();

	void setVersionID(String versionID);

	long getPublishTime();

	void setPublishTime(long publishTime);

	long getSize();

	void setSize(long size);

	@Nonnull
	List<Permission> getAPIPermissions();

	@Nonnull
	List<Permission> getDevicePermissions();

	String getRuntimeVersion();

	void setRuntimeVersion(String runtimeVersion);

	String getName();

	void setName(String name);
}
