/*
 * Supplies a permission service whose accesses grant every request. Each call to
 * createServiceAccessHook returns a new NeverDenyingPermissionServiceAccess; the only state shared
 * across instances is the static stub logger, and each instance keeps just its own disposed flag.
 * Every permission method logs a warning and then either ignores its input or gives a permissive
 * answer: true for checks, READ_WRITE for permission queries, and empty immutable sets for lists.
 * The start, stop, validation and initialization hooks do nothing, so any configuration is
 * accepted and ignored.
 */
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

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PermissionService extends AbstractSYRAZORuntimeService<SYRAZOPermissionServiceAccess> implements SYRAZOPermissionService {

	/**
     * A {@link SYRAZOPermissionServiceAccess} implementation that never denies any access request.
     */
    private static final class NeverDenyingPermissionServiceAccess implements SYRAZOPermissionServiceAccess {
		/**
		 * Shared by all stub instances; every permission call logs at warn level, so frequent
		 * checks produce one warning each.
		 */
		private static final Logger STUB_LOGGER = LoggerFactory.getLogger(NeverDenyingPermissionServiceAccess.class);
		private static final String STUB_WARNING = "stub implementation";

		/**
		 * Only dispose() changes this flag; the permission methods never read it and answer the
		 * same way after disposal.
		 */
		private boolean disposed = false;

		/**
		 * Stores nothing, so the app instance and its permission maps leave no trace in later
		 * queries.
		 */
		@Override
		public void addAppInstance(AppInstanceIdentifier applicationIdentifier, UserIdentifier userIdentifier, Map<String, SYRAZOPermissionType> apiPermissions,
				Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) {
			STUB_LOGGER.warn(STUB_WARNING);
		}

		/**
		 * Returns true whatever API and device property type permissions are requested.
		 */
		@Override
		public boolean hasSufficientPermissions(UserIdentifier userIdentifier,  Map<String, SYRAZOPermissionType> apiPermissions,
				Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) {
			STUB_LOGGER.warn(STUB_WARNING);
			return true;
		}

		@Override
		public void addUser(UserIdentifier userIndentifier) {
			STUB_LOGGER.warn(STUB_WARNING);

		}

		/**
		 * Grants any entity access to any API class, including entities that were never added.
		 */
		@Override
		public boolean hasPermission(EntityIdentifier id,
				Class<? extends IOLITEAPI> apiClass) {
			STUB_LOGGER.warn(STUB_WARNING);
			return true;
		}

		/**
		 * Discards the permission, so a following getResourcePermission for the same resource
		 * still yields READ_WRITE.
		 */
		@Override
		public void setResourcePermission(EntityIdentifier entityIdentifier,
				String resource, SYRAZOPermissionType permissionType) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public SYRAZOPermissionType getResourcePermission(
				EntityIdentifier entityIdentifier, String resource) {
			STUB_LOGGER.warn(STUB_WARNING);
			return SYRAZOPermissionType.READ_WRITE;
		}

		/**
		 * As with setResourcePermission, the new type is dropped and
		 * getDevicePropertyTypePermission keeps returning READ_WRITE.
		 */
		@Override
		public void setDevicePropertyTypePermission(
				EntityIdentifier entityIdentifier, String devicePropertyType,
				SYRAZOPermissionType newPermissionType) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public SYRAZOPermissionType getDevicePropertyTypePermission(
				EntityIdentifier entityIdentifier, String devicePropertyType) {
			STUB_LOGGER.warn(STUB_WARNING);
			return SYRAZOPermissionType.READ_WRITE;
		}

		/**
		 * READ_WRITE for every device, whatever allowDevices or forbidDevices were called with.
		 */
		@Override
		public SYRAZOPermissionType getDevicePermission(
				EntityIdentifier entityIdentifier, String devicePropertyType,
				DeviceIdentifier deviceIdentifier) {
			STUB_LOGGER.warn(STUB_WARNING);
			return SYRAZOPermissionType.READ_WRITE;
		}

		/**
		 * Collections.emptySet is immutable, so a caller that adds to the result gets
		 * UnsupportedOperationException.
		 */
		@Override
		public Set<DeviceIdentifier> getDeviceList(EntityIdentifier entityIdentifier, String devicePropertyType) {
			STUB_LOGGER.warn(STUB_WARNING);
			return Collections.emptySet();
		}

		@Override
		public DeviceListMeaning getDeviceListMeaning(
				EntityIdentifier entityIdentifier, String devicePropertyType) {
			STUB_LOGGER.warn(STUB_WARNING);
			return DeviceListMeaning.ALL_DEVICES_EXCEPT;
		}

		/**
		 * allowDevices, forbidDevices, the all-device variants and both setDevices overloads
		 * change nothing that the getters report.
		 */
		@Override
		public void allowDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType, DeviceIdentifier... deviceIdentifiers) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public void forbidDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType, DeviceIdentifier... deviceIdentifiers) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public void allowAllDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public void forbidAllDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		@Override
		public void setDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType, DeviceListMeaning deviceListMeaning,
				DeviceIdentifier... deviceIdentifiers) {
			STUB_LOGGER.warn(STUB_WARNING);
			
		}

		/**
		 * Nothing is removed; containsEntity keeps returning true for this entity.
		 */
		@Override
		public void removeEntity(EntityIdentifier entityIdentifier) {
			STUB_LOGGER.warn(STUB_WARNING);
		}

		@Override
		public void setDevices(EntityIdentifier entityIdentifier,
				String devicePropertyType, DeviceListMeaning deviceListMeaning,
				Collection<DeviceIdentifier> deviceIdentifiers) {
			STUB_LOGGER.warn(STUB_WARNING);			
		}

		@Override
		public Set<String> getDevicePropertyTypes(EntityIdentifier entityIdentifier) {
			STUB_LOGGER.warn(STUB_WARNING);
			return Collections.emptySet();
		}

		/**
		 * The observer is not kept, so it receives no notifications; unsubscribing is likewise a
		 * no-op.
		 */
		@Override
		public void subscribeObserver(SYRAZOPermissionServiceObserver observer) {
			STUB_LOGGER.warn(STUB_WARNING);
		}

		@Override
		public void unsubscribeObserver(SYRAZOPermissionServiceObserver observer) {
			STUB_LOGGER.warn(STUB_WARNING);
		}
		
		/**
		 * True for any identifier, so membership checks made before other calls always pass.
		 */
		@Override
		public boolean containsEntity(EntityIdentifier entityIdentifier) {
			STUB_LOGGER.warn(STUB_WARNING);
			return true;
		}

		@Override
		public void dispose() {
			disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		@Override
		public String toString() {
			return String.format("NeverDenyingPermissionServiceAccess{disposed=%s}", disposed);
		}
    }
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PermissionService.class);

	public PermissionService() {
		// IDENTIFIER is not declared in this class but comes from an inherited or implemented
		// type; the access type is bound to SYRAZOPermissionServiceAccess.
		super(IDENTIFIER, SYRAZOPermissionServiceAccess.class);
	}

	@Override
	protected void startHook(SYRAZORuntime context) {
	}

	@Override
	protected void stopHook() {
	}

	/**
	 * Each call yields a separate stub, so disposing one access leaves the others undisposed.
	 */
	@Override
	protected SYRAZOPermissionServiceAccess createServiceAccessHook(
			ComponentIdentifier componentIdentifier) {
		// A null identifier fails here with NullPointerException before any stub is created, even
		// though the stub never uses the identifier.
		Validate.notNull(componentIdentifier, "componentIdentifier must be non-null");
		LOGGER.trace("Stub permission service returned");
		return new NeverDenyingPermissionServiceAccess();
	}

	/**
	 * No configuration keys are read, and validateConfiguration below accepts every map, so setup
	 * cannot fail on configuration.
	 */
	@Override
	protected void initializeWithValidatedConfiguration(Map<String, String> configuration) {
	}

	@Override
	protected void validateConfiguration(Map<String, String> configuration) {
	}
}
