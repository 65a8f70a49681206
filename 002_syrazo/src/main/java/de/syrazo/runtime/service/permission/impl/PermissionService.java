/*
 * Keeps one permission record per user or app instance in memory, loaded from the XML resources of
 * the local storage when the service starts and written back after each change. Each access
 * created by createServiceAccessHook calls the package-private methods here, which look the record
 * up through getRecord, read or change it, persist it through store and then notify the subscribed
 * observers. The record map, the access set and the storage reference are guarded by the service
 * monitor, while the observer set is a copy-on-write set changed without the lock. Writing calls
 * need startHook to have run, because storage is reached through getStorage, which throws
 * IllegalStateException before start or after stopHook.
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

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.service.permission.DuplicateEntityException;
import de.syrazo.runtime.service.permission.InsufficientPermissionsException;
import de.syrazo.runtime.service.permission.UnknownEntityException;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.IndividualResource;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess.Storage;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the SYRAZO {@link SYRAZOPermissionService}: keeps the permissions of users and app instances in
 * its local storage and hands out {@link PermissionServiceAccess}es working on them. The
 * {@link NeverDenyingPermissionServiceAccess} denies nothing.
 */
public final class PermissionService extends AbstractSYRAZORuntimeService<SYRAZOPermissionServiceAccess> implements SYRAZOPermissionService {

    /**
     * Answers every query in the most permissive way: every entity is known, every permission is
     * READ_WRITE, every permission check is true, and device and property-type sets are empty.
     * Changes and observer subscriptions are ignored apart from a warn or trace log line, and the
     * only state it keeps is the disposed flag.
     */
    private static final class NeverDenyingPermissionServiceAccess implements SYRAZOPermissionServiceAccess {
        private static final Logger STUB_LOGGER = LoggerFactory.getLogger(NeverDenyingPermissionServiceAccess.class);

        private static final String STUB_WARNING = "stub implementation";
        /**
         * Set only by dispose and reported by isDisposed.
         */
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
            // Reports every identifier as known, even one never added.
            return true;
        }

        @Override
        public void dispose() {
            // Only sets the flag; the other methods keep answering after dispose.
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
            // Paired with the empty set from getDeviceList for the same arguments.
            return DeviceListMeaning.ALL_DEVICES_EXCEPT;
        }

        @Override
        public SYRAZOPermissionType getDevicePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType,
                final DeviceIdentifier deviceIdentifier) {
            STUB_LOGGER.trace(STUB_WARNING);
            // Device, property type and resource permissions are all READ_WRITE, whatever the
            // arguments.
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

    /**
     * Suffix of the storage resource that holds the permissions of one entity.
     */
    private static final String RECORD_RESOURCE_SUFFIX = ".xml";

    /**
     * Permission records of every known user and app instance, read from the local storage at start.
     */
    private final Map<EntityIdentifier, EntityPermissionRecord> records = new HashMap<>();

    /**
     * Copy-on-write set: subscribeObserver and unsubscribeObserver need no lock, and each
     * notification iterates a snapshot, so an observer added or removed during a notification does
     * not disturb that iteration.
     */
    private final Set<SYRAZOPermissionServiceObserver> observers = new CopyOnWriteArraySet<>();

    /**
     * Every access returned by createServiceAccessHook, until disposed removes it; guarded by the
     * service monitor.
     */
    private final Set<PermissionServiceAccess> serviceAccesses = new HashSet<>();

    /**
     * Set by startHook and cleared by stopHook; null means not started, which getStorage turns
     * into IllegalStateException.
     */
    @Nullable
    private SYRAZOStorageServiceAccess storageServiceAccess;

    public PermissionService() {
        super(IDENTIFIER, SYRAZOPermissionServiceAccess.class);
    }

    @Override
    protected synchronized SYRAZOPermissionServiceAccess createServiceAccessHook(@Nonnull final ComponentIdentifier componentIdentifier) {
        Validate.notNull(componentIdentifier, "componentIdentifier must be non-null");
        // Each call creates a new access bound to this service, whatever the component; the
        // component identifier is only checked for null.
        final PermissionServiceAccess serviceAccess = new PermissionServiceAccess(this);
        this.serviceAccesses.add(serviceAccess);
        return serviceAccess;
    }

    @Override
    protected void initializeWithValidatedConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    /**
     * Reads the permission record of every entity from the local storage of this service.
     */
    @Override
    protected synchronized void startHook(final SYRAZORuntime context) {
        // The storage access obtained here is kept for the service's lifetime and disposed in
        // stopHook.
        try {
            // Kept in the field before reading so that store and removeEntity can later write
            // through the same access.
            this.storageServiceAccess = context.getServiceAccess(SYRAZOStorageServiceAccess.class);
            final Storage storage = this.storageServiceAccess.getLocalStorage();
            for (final IndividualResource resource : storage.getRoot().getIndividualResources()) {
                // Only resources ending in '.xml' hold records; other resources in the root are
                // ignored.
                if (!resource.getName().endsWith(RECORD_RESOURCE_SUFFIX)) {
                    continue;
                }
                try (InputStream inputStream = storage.openInputStream(resource)) {
                    // A new factory and builder per resource; the entity identifier is taken from
                    // the parsed XML, not from the resource name.
                    final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
                    final EntityPermissionRecord record = new EntityPermissionRecord(document.getDocumentElement());
                    // If two resources describe the same entity, the one read last replaces the
                    // earlier record.
                    this.records.put(record.getEntityIdentifier(), record);
                } catch (final IOException | ParserConfigurationException | SAXException | RuntimeException e) {
                    LOGGER.error("Skipping unreadable permission record '{}': {}", resource.getName(), e.getMessage(), e);
                }
            }
            LOGGER.debug("Read the permissions of {} entities", this.records.size());
        } catch (final ServiceAccessNotFoundException | SYRAZOStorageServiceException e) {
            throw new StartFailedException("Unable to read the permissions from the storage: " + e.getMessage(), e);
        }
    }

    @Override
    protected synchronized void stopHook() {
        // Drops only the in-memory records; the stored XML stays, so a later start reads it again.
        this.records.clear();
        if (this.storageServiceAccess != null) {
            // After this, getStorage throws IllegalStateException until startHook runs again.
            this.storageServiceAccess.dispose();
            this.storageServiceAccess = null;
        }
    }

    @Override
    protected void validateConfiguration(@Nonnull final Map<String, String> configuration) {
    }

    /**
     * Creates an empty record for the user, stores it and announces it; a user already in the map
     * throws DuplicateEntityException and changes nothing.
     */
    synchronized void addUser(final UserIdentifier userIdentifier) throws DuplicateEntityException {
        Validate.notNull(userIdentifier, "userIdentifier must be not null");
        if (this.records.containsKey(userIdentifier)) {
            throw new DuplicateEntityException("User already known: " + userIdentifier);
        }
        // Order is map, then storage, then observers; if store only logs an IOException, the user
        // stays known in memory and observers are still told.
        final EntityPermissionRecord record = new EntityPermissionRecord(userIdentifier);
        this.records.put(userIdentifier, record);
        this.store(record);
        this.observers.forEach(observer -> observer.onUserAdded(userIdentifier));
    }

    synchronized void addAppInstance(final AppInstanceIdentifier appInstanceIdentifier, final UserIdentifier userIdentifier,
            final Map<String, SYRAZOPermissionType> apiPermissions, final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions)
            throws DuplicateEntityException, UnknownEntityException, InsufficientPermissionsException {
        Validate.notNull(appInstanceIdentifier, "appInstanceIdentifier must be not null");
        Validate.notNull(apiPermissions, "apiPermissions must be not null");
        Validate.notNull(devicePropertyTypePermissions, "devicePropertyTypePermissions must be not null");
        // The duplicate check runs first, so an existing app instance is reported as a duplicate
        // even when the user is unknown.
        if (this.records.containsKey(appInstanceIdentifier)) {
            throw new DuplicateEntityException("App instance already known: " + appInstanceIdentifier);
        }
        // This also checks the user: a null user fails with NullPointerException and an unknown
        // one with UnknownEntityException, both before any record is created.
        if (!this.hasSufficientPermissions(userIdentifier, apiPermissions, devicePropertyTypePermissions)) {
            throw new InsufficientPermissionsException("User " + userIdentifier + " may not grant the permissions of " + appInstanceIdentifier);
        }
        final EntityPermissionRecord record = new EntityPermissionRecord(appInstanceIdentifier);
        record.setOwnerID(userIdentifier);
        apiPermissions.forEach(record::setResourcePermission);
        // Each device property type gets its permission and is then set to allow all devices
        // through allowAllDevices.
        devicePropertyTypePermissions.forEach((devicePropertyType, permission) -> {
            record.setDevicePropertyTypePermission(devicePropertyType, permission);
            record.allowAllDevices(devicePropertyType);
        });
        this.records.put(appInstanceIdentifier, record);
        this.store(record);
        // Observers receive the caller's maps as passed in, not copies.
        this.observers.forEach(observer -> observer.onAppInstanceAdded(appInstanceIdentifier, userIdentifier, apiPermissions, devicePropertyTypePermissions));
    }

    /**
     * Users hold every permission: the permissions restrict app instances, which get at most what the user that owns
     * them may grant. The user must be known.
     */
    synchronized boolean hasSufficientPermissions(final UserIdentifier userIdentifier, final Map<String, SYRAZOPermissionType> apiPermissions,
            final Map<String, SYRAZOPermissionType> devicePropertyTypePermissions) throws UnknownEntityException {
        // Called only for its UnknownEntityException on an unknown or null user; the two maps are
        // not inspected.
        this.getRecord(userIdentifier);
        return true;
    }

    /**
     * An entity has the permission for an API if its permission for the resource named after the API class is not
     * {@link SYRAZOPermissionType#NONE}.
     */
    synchronized boolean hasPermission(final EntityIdentifier entityIdentifier, final Class<? extends IOLITEAPI> apiClass) throws UnknownEntityException {
        Validate.notNull(apiClass, "apiClass must be not null");
        // The resource name is apiClass.getName(), the fully qualified class name, so a permission
        // set through setResourcePermission under that name controls this check.
        return this.getResourcePermission(entityIdentifier, apiClass.getName()).hasAnyPermission();
    }

    synchronized void setResourcePermission(final EntityIdentifier entityIdentifier, final String resource, final SYRAZOPermissionType permissionType)
            throws UnknownEntityException {
        // Fetching the record first makes an unknown entity fail before anything is stored or
        // announced.
        final EntityPermissionRecord record = this.getRecord(entityIdentifier);
        record.setResourcePermission(resource, permissionType);
        this.store(record);
        // Observers run while this service's monitor is held, so another thread calling into these
        // methods from an observer waits until the notification has finished.
        this.observers.forEach(observer -> observer.onResourcePermisionChanged(entityIdentifier, resource, permissionType));
    }

    /**
     * The read methods return whatever the record reports for the given name; they change nothing
     * and store nothing.
     */
    synchronized SYRAZOPermissionType getResourcePermission(final EntityIdentifier entityIdentifier, final String resource) throws UnknownEntityException {
        return this.getRecord(entityIdentifier).getResourcePermission(resource);
    }

    synchronized SYRAZOPermissionType getDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType)
            throws UnknownEntityException {
        return this.getRecord(entityIdentifier).getDevicePropertyTypePermission(devicePropertyType);
    }

    synchronized SYRAZOPermissionType getDevicePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType,
            final DeviceIdentifier deviceIdentifier) throws UnknownEntityException {
        return this.getRecord(entityIdentifier).getDevicePermission(devicePropertyType, deviceIdentifier);
    }

    synchronized Set<DeviceIdentifier> getDeviceList(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
        return this.getRecord(entityIdentifier).getDeviceList(devicePropertyType);
    }

    synchronized DeviceListMeaning getDeviceListMeaning(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
        return this.getRecord(entityIdentifier).getDeviceListMeaning(devicePropertyType);
    }

    synchronized Set<String> getDevicePropertyTypes(final EntityIdentifier entityIdentifier) throws UnknownEntityException {
        // Returns a copy, so callers cannot change the record's set through the result.
        return new HashSet<>(this.getRecord(entityIdentifier).getDevicePropertyTypes());
    }

    synchronized void setDevicePropertyTypePermission(final EntityIdentifier entityIdentifier, final String devicePropertyType,
            final SYRAZOPermissionType newPermissionType) throws UnknownEntityException {
        final EntityPermissionRecord record = this.getRecord(entityIdentifier);
        record.setDevicePropertyTypePermission(devicePropertyType, newPermissionType);
        this.store(record);
        this.observers.forEach(observer -> observer.onDevicePropertyTypePermisionChanged(entityIdentifier, devicePropertyType, newPermissionType));
    }

    synchronized void allowDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers)
            throws UnknownEntityException {
        // Every device-list change is followed by deviceListChanged, which persists the record and
        // announces the resulting list.
        this.getRecord(entityIdentifier).allowDevices(devicePropertyType, deviceIdentifiers);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void forbidDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceIdentifier... deviceIdentifiers)
            throws UnknownEntityException {
        this.getRecord(entityIdentifier).forbidDevices(devicePropertyType, deviceIdentifiers);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void allowAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
        this.getRecord(entityIdentifier).allowAllDevices(devicePropertyType);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void forbidAllDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
        this.getRecord(entityIdentifier).forbidAllDevices(devicePropertyType);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
            final DeviceIdentifier... deviceIdentifiers) throws UnknownEntityException {
        this.getRecord(entityIdentifier).setDevices(devicePropertyType, deviceListMeaning, deviceIdentifiers);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void setDevices(final EntityIdentifier entityIdentifier, final String devicePropertyType, final DeviceListMeaning deviceListMeaning,
            final Collection<DeviceIdentifier> deviceIdentifiers) throws UnknownEntityException {
        this.getRecord(entityIdentifier).setDevices(devicePropertyType, deviceListMeaning, deviceIdentifiers);
        this.deviceListChanged(entityIdentifier, devicePropertyType);
    }

    synchronized void removeEntity(final EntityIdentifier entityIdentifier) throws UnknownEntityException {
        // Looked up first so an unknown entity throws before anything is removed.
        this.getRecord(entityIdentifier);
        this.records.remove(entityIdentifier);
        try {
            final Storage storage = this.getStorage();
            // The resource is found under the same name that store writes to; if none exists,
            // nothing is deleted.
            final IndividualResource resource = storage.getRoot().getIndividualResource(getResourceName(entityIdentifier));
            if (resource != null) {
                storage.delete(resource);
            }
        } catch (final SYRAZOStorageServiceException e) {
            LOGGER.error("Failed to delete the permissions of '{}': {}", entityIdentifier, e.getMessage(), e);
        }
        this.observers.forEach(observer -> observer.onEntityDeleted(entityIdentifier));
    }

    /**
     * Unlike the other queries, an unknown entity gives false rather than UnknownEntityException,
     * and null is not rejected and also gives false.
     */
    synchronized boolean containsEntity(final EntityIdentifier entityIdentifier) {
        return this.records.containsKey(entityIdentifier);
    }

    /**
     * Not synchronized, because the copy-on-write set handles concurrent changes; adding an
     * observer already present has no effect.
     */
    void subscribeObserver(final SYRAZOPermissionServiceObserver observer) {
        Validate.notNull(observer, "observer must be not null");
        this.observers.add(observer);
    }

    void unsubscribeObserver(final SYRAZOPermissionServiceObserver observer) {
        this.observers.remove(observer);
    }

    /**
     * Forgets a disposed access; removing one that is not registered does nothing.
     */
    synchronized void disposed(final PermissionServiceAccess serviceAccess) {
        this.serviceAccesses.remove(serviceAccess);
    }

    /**
     * Shared lookup for every per-entity method: null fails with NullPointerException and an
     * unknown identifier with UnknownEntityException.
     */
    @Nonnull
    private EntityPermissionRecord getRecord(final EntityIdentifier entityIdentifier) throws UnknownEntityException {
        Validate.notNull(entityIdentifier, "entityIdentifier must be not null");
        final EntityPermissionRecord record = this.records.get(entityIdentifier);
        if (record == null) {
            throw new UnknownEntityException("Unknown entity: " + entityIdentifier);
        }
        return record;
    }

    private void deviceListChanged(final EntityIdentifier entityIdentifier, final String devicePropertyType) throws UnknownEntityException {
        // Meaning and list are read after the change and after storing, so observers see the state
        // just persisted.
        final EntityPermissionRecord record = this.getRecord(entityIdentifier);
        this.store(record);
        final DeviceListMeaning meaning = record.getDeviceListMeaning(devicePropertyType);
        final Set<DeviceIdentifier> devices = record.getDeviceList(devicePropertyType);
        this.observers.forEach(observer -> observer.onDeviceListChanged(entityIdentifier, devicePropertyType, meaning, devices));
    }

    /**
     * Name of the storage resource of an entity: its type and its identifier in URL-safe Base64, as resource names
     * allow only letters, digits, '_', '.' and '-'.
     */
    @Nonnull
    private static String getResourceName(@Nonnull final EntityIdentifier entityIdentifier) {
        // For a UserIdentifier with value 'ab', the bytes 0x61 0x62 encode to 'YWI' with the '='
        // padding dropped, giving 'UserIdentifier_YWI.xml'; the '.xml' suffix makes startHook pick
        // the resource up again.
        return entityIdentifier.getClass().getSimpleName() + '_'
                + Base64.getUrlEncoder().withoutPadding().encodeToString(entityIdentifier.value.getBytes(StandardCharsets.UTF_8))
                + RECORD_RESOURCE_SUFFIX;
    }

    @Nonnull
    private Storage getStorage() {
        // Read into a local once so the null check and the use see the same value.
        final SYRAZOStorageServiceAccess serviceAccess = this.storageServiceAccess;
        if (serviceAccess == null) {
            throw new IllegalStateException("Permission service is not started");
        }
        return serviceAccess.getLocalStorage();
    }

    private void store(@Nonnull final EntityPermissionRecord record) {
        try {
            final Storage storage = this.getStorage();
            // Creates the resource on the first store of an entity and reuses it afterwards; each
            // call writes the whole record as UTF-8 XML.
            final IndividualResource resource = storage.getOrCreateIndividualResource(getResourceName(record.getEntityIdentifier()), storage.getRoot());
            try (OutputStream outputStream = storage.openOutputStream(resource)) {
                outputStream.write(record.generateXMLString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (final IOException e) {
            LOGGER.error("Failed to store the permissions of '{}': {}", record.getEntityIdentifier(), e.getMessage(), e);
        }
    }
}
