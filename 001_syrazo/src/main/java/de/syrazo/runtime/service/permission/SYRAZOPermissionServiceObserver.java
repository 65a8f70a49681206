package de.syrazo.runtime.service.permission;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Map;
import java.util.Set;

public interface SYRAZOPermissionServiceObserver
{
    /**
     * Fired after a property type permission changes; the argument is the new value.
     */
    void onDevicePropertyTypePermisionChanged(EntityIdentifier entityId, final String devicePropertyName, SYRAZOPermissionType permission);

    void onResourcePermisionChanged(EntityIdentifier entityId, final String resourceName, SYRAZOPermissionType newPermission);

    /**
     * Gives the meaning together with the devices, because the set alone does not say whether it
     * allows or forbids.
     */
    void onDeviceListChanged(EntityIdentifier entityId, final String devicePropertyName, DeviceListMeaning deviceListMeaning, final Set<DeviceIdentifier> devices);

    /**
     * Event fired if a new user was added to the {@link SYRAZOPermissionService}.
     * 
     * @param userId the user identifier of the added user.
     */
    void onUserAdded(UserIdentifier userId);

    /**
     * Event fired if a new app instance was added to the {@link SYRAZOPermissionService}.
     * 
     * @param appInstanceId the identifier of the added app instance.
     * @param userId the user identifier of the user the app instance belongs to.
     */
    void onAppInstanceAdded(AppInstanceIdentifier appInstanceId, UserIdentifier userId, Map<String,SYRAZOPermissionType> resourcePermissons, Map<String, SYRAZOPermissionType> devicePropertyTypePermisions);

    /**
     * Event fired if a certain entity was deleted from the service.
     * 
     * @param entityId the identifier of the entity.
     */
    void onEntityDeleted(EntityIdentifier entityId);
}
