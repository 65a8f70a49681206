package de.syrazo.runtime.service.permission.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.api.AbstractSYRAZORuntimeService;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.ComponentIdentifier;
import de.syrazo.runtime.identifier.DeviceIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.permission.DeviceListMeaning;
import de.syrazo.runtime.service.permission.SYRAZOPermissionService;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceAccess;
import de.syrazo.runtime.service.permission.SYRAZOPermissionServiceObserver;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the SYRAZO {@link SYRAZOPermissionService} that is "cheating" by denying nothing.
 */
public final class PermissionService extends AbstractSYRAZORuntimeService<SYRAZOPermissionServiceAccess> implements SYRAZOPermissionService {

    private static final class NeverDenyingPermissionServiceAccess implements SYRAZOPermissionServiceAccess {
        private static final Logger STUB_LOGGER = LoggerFactory.getLogger(NeverDenyingPermissionServiceAccess.class);

        private static final String STUB_WARNING = "stub implementation";
        private boolean disposed = false;

        @Override
        public void addAppInstance(final AppInstanceIdentifier applicationIdentifier, final UserIdentifier userIdentifier,
                final Map<String, SYRAZOPermissionType> apiPermissions, final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) {
            STUB_LOGGER.warn(STUB_WARNING);
        }

        @Override
        public void addUser(final UserIdentifier userIndentifier) {
            STUB_LOGGER.warn(STUB_WARNING);
        }

        @Override
        public void allowAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) {
            STUB_LOGGER.warn(STUB_WARNING);
        }

        @Override
        public void allowDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers) {
            STUB_LOGGER.trace(STUB_WARNING);

        }

        @Override
        public boolean containsEntity(final EntityIdentifier entityIdentifier) {
            STUB_LOGGER.trace(STUB_WARNING);
            return true;
        }

        @Override
        public void dispose() {
            this.disposed = true;
        }

        @Override
        public void forbidAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) {
            STUB_LOGGER.warn(STUB_WARNING);
        }

        @Override
        public void forbidDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public Set<DeviceIdentifier> getDeviceList(final EntityIdentifier entityIdentifier, final String devicePropertyType) {
            STUB_LOGGER.trace(STUB_WARNING);
            return Collections.emptySet();
        }

        @Override
        public DeviceListMeaning getDeviceListMeaning(final EntityIdentifier entityIdentifier, final String devicePropertyType) {
            STUB_LOGGER.trace(STUB_WARNING);
            return DeviceListMeaning.ALL_DEVICES_EXCEPT;
        }

        @Override
        public SYRAZOPermissionType getDevicePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType,
                final DeviceIdentifier deviceIdentifier) {
            STUB_LOGGER.trace(STUB_WARNING);
            return SYRAZOPermissionType.READ_WRITE;
        }

        @Override
        public SYRAZOPermissionType getDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType) {
            STUB_LOGGER.trace(STUB_WARNING);
            return SYRAZOPermissionType.READ_WRITE;
        }

        @Override
        public Set<String> getDevicePropertyTypes(final EntityIdentifier entityIdentifier) {
            STUB_LOGGER.trace(STUB_WARNING);
            return Collections.emptySet();
        }

        @Override
        public SYRAZOPermissionType getResourcePermission(final EntityIdentifier entityIdentifier, final String resource) {
            STUB_LOGGER.trace(STUB_WARNING);
            return SYRAZOPermissionType.READ_WRITE;
        }

        @Override
        public boolean hasPermission(final EntityIdentifier id, final Class<? extends IOLITEAPI> apiClass) {
            STUB_LOGGER.trace(STUB_WARNING);
            return true;
        }

        @Override
        public boolean hasSufficientPermissions(final UserIdentifier userIdentifier, final Map<String, SYRAZOPermissionType> apiPermissions,
                final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) {
            STUB_LOGGER.trace(STUB_WARNING);
            return true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void removeEntity(final EntityIdentifier entityIdentifier) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public void setDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType,
                final SYRAZOPermissionType newPermissionType) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
                final Collection<DeviceIdentifier> deviceIdentifiers) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
                final DeviceIdentifier... deviceIdentifiers) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public void setResourcePermission(final EntityIdentifier entityIdentifier, final String resource, final SYRAZOPermissionType permissionType) {
            STUB_LOGGER.trace(STUB_WARNING);
        }

        @Override
        public void subscribeObserver(final SYRAZOPermissionServiceObserver observer) {
            STUB_LOGGER.warn(STUB_WARNING);
        }

        @Override
        public String toString() {
            return String.format("NeverDenyingPermissionServiceAccess{disposed=%s}", this.disposed);
        }

        @Override
        public void unsubscribeObserver(final SYRAZOPermissionServiceObserver observer) {
            STUB_LOGGER.warn(STUB_WARNING);
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(PermissionService.class);

    public PermissionService() {
        super(IDENTIFIER, SYRAZOPermissionServiceAccess.class);
    }

    @Override
    protected SYRAZOPermissionServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        Validate.notNull(componentIdentifier, "componentIdentifier must be non-null");
        LOGGER.trace("Stub permission service returned");
        return new NeverDenyingPermissionServiceAccess();
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    @Override
    protected void startHook(final SYRAZORuntime context) {
    }

    @Override
    protected void stopHook() {
    }

    @Override
    protected void validateConfiguration(@Nonnull final Map<String, String> configuration) {
    }
}
