/*
 * Describes an app's deployable configuration: permission maps keyed by API and by device
 * property, an icon URL and a preferred size. Default methods derive the usable API identifiers
 * from the API permissions and answer remote-client checks.
 */
package de.syrazo.runtime.api.app;

import de.syrazo.common.binary.repository.BinaryConfiguration;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

public interface AppConfiguration extends BinaryConfiguration<AppIdentifier> {

    @Nonnull
    default public Set<String> getApiIdentifiers() {

        // Keeps only the keys whose permission reports any access. For example, API permissions
        // {a: read, b: no access} yield {a}, and as a set the result keeps no order.
        return this.getAPIPermissions().entrySet().stream().filter(entry -> entry.getValue().hasAnyPermission())
                .map(Map.Entry::getKey).collect(Collectors.toSet());
    }

    @Nonnull
    public Map<String, SYRAZOPermissionType> getAPIPermissions();

    @Nonnull
    public Map<String, SYRAZOPermissionType> getDevicePropertyPermissions();

    public String getIconURL();

    public int getPreferredHeight();

    public int getPreferredWidth();

    /**
     * To be overridden by implementation.
     * 
     * @param clientIdentifier identifier of the remote client
     * @return <code>false</code> by default
     */
    default public boolean hasRemoteClient(@Nonnull final String clientIdentifier) {

        // Every identifier gets false unless an implementation overrides this.
        return false;
    }
}
