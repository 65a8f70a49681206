/*
 * A release of an app as offered by a store. It combines the Version release date and string, the
 * store's own version id, the range of runtime versions it supports, and the API and
 * device-property permissions it requires. isInstallable checks that range against
 * SYRAZORuntime.RUNTIME_VERSION. Because Version.compareTo looks only at release dates, this range
 * check is a comparison of dates.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;

public class AppVersion extends Version {

    /**
     * Both permission maps are keyed by name and start empty. They only grow through the add
     * methods, and a later entry overwrites an earlier one with the same key.
     */
    private final Map<String, SYRAZOPermissionType> requiredAPIPermissions;

    private final Map<String, SYRAZOPermissionType> requiredDevicePropertyPermissions;

    private final String appStoreVersionId;

    private final Version minRuntimeVersion;

    private final Version maxRuntimeVersion;

    public AppVersion(final Date release, final String versionString, final String storeVersionId, final Version minimalRuntimeVersion, final Version maximalRuntimeVersion) {
        super(release, versionString);
        this.requiredAPIPermissions = new HashMap<>();
        this.requiredDevicePropertyPermissions = new HashMap<>();
        this.appStoreVersionId = Validate.notNull(storeVersionId, "storeVersionId must not be null");
        this.minRuntimeVersion = Validate.notNull(minimalRuntimeVersion, "minimalRuntimeVersion must not be null");
        this.maxRuntimeVersion = Validate.notNull(maximalRuntimeVersion, "maximalRuntimeVersion must not be null");
        // Equal minimum and maximum are allowed, which gives a range matching runtimes with
        // exactly that release date. Only a minimum released after the maximum is rejected.
        if (this.minRuntimeVersion.compareTo(this.maxRuntimeVersion) > 0) {
            throw new IllegalArgumentException("minimalRuntimeVersion is newer than maximal runtime version!");
        }
    }

    public final void addAPIPermissions(final Map<String, SYRAZOPermissionType> permissions) {
        Validate.notNull(permissions, "permissions must not be null");
        this.requiredAPIPermissions.putAll(permissions);
    }

    public final void addDevicePropertyPermissions(final Map<String, SYRAZOPermissionType> permissions) {
        Validate.notNull(permissions, "permissions must not be null");
        this.requiredDevicePropertyPermissions.putAll(permissions);
    }

    public final String getAppStoreVersionId() {
        return this.appStoreVersionId;
    }

    public final Version getMinRuntimeVersion() {
        return this.minRuntimeVersion;
    }

    public final Version getMaxRuntimeVersion() {
        return this.maxRuntimeVersion;
    }

    public final boolean isInstallable() {
        // Both bounds are inclusive: a runtime with the same release date as either bound counts
        // as supported.
        final boolean minimalVersionSatisfied = (this.minRuntimeVersion.compareTo(SYRAZORuntime.RUNTIME_VERSION) <= 0);
        final boolean maximalVersionSatisfied = (this.maxRuntimeVersion.compareTo(SYRAZORuntime.RUNTIME_VERSION) >= 0);
        return minimalVersionSatisfied && maximalVersionSatisfied;
    }

    public final Map<String, SYRAZOPermissionType> getRequiredAPIPermissions() {
        // Read-only live views: permissions added later are visible through a map returned
        // earlier.
        return Collections.unmodifiableMap(this.requiredAPIPermissions);
    }

    public final Map<String, SYRAZOPermissionType> getRequiredDevicePropertyPermissions() {
        return Collections.unmodifiableMap(this.requiredDevicePropertyPermissions);
    }
}
