/*
 * Wraps a device API value so that callers reach its devices, profiles and property types only
 * through permission checks. Each check is resolved once in the constructor from the model feature
 * or operation it guards, and each getter runs its check before delegating to the wrapped value.
 * The devices list is built once as a transformed list inside a permission-checked unmodifiable
 * list. DeviceAPITransformation creates these wrappers for a shared context. Add and remove events
 * on the devices feature reach an observer registered through setObserver, converted by the same
 * device transformation.
 */
package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.device.access.Device;
import de.syrazo.app.api.device.access.DeviceAPI;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.permissions.UnmodifiableListWithPermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformedList;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceAPIAccess extends Access implements DeviceAPI {

    /**
     * Builds a DeviceAPIAccess for a given device API value, giving every wrapper it creates the
     * one context passed in here; transformHook is the step CachingTransformation delegates to.
     */
    static final class DeviceAPITransformation extends
            CachingTransformation<de.syrazo.app.api.device.DeviceAPI, DeviceAPI> {

        private final AccessContext context;

        /**
         * The context is rejected when null because every wrapper this transformation creates
         * reads its permission manager and transformation registry from it.
         */
        DeviceAPITransformation(final AccessContext accessContext) {
            if (accessContext == null) {
                throw new IllegalArgumentException("accessContext must not be null");
            }
            this.context = accessContext;
        }

        @Override
        protected DeviceAPI transformHook(final de.syrazo.app.api.device.DeviceAPI value) {
            return new DeviceAPIAccess(value, context);
        }

    }

    /**
     * Reference to the wrapped value.
     */
    private final de.syrazo.app.api.device.DeviceAPI value;

    /**
     * Built once in the constructor and returned by every getDevices call, so callers share one
     * view over the wrapped value's device list.
     */
    private final List<Device> devices;
    private final Transformation<de.syrazo.app.api.device.Device, Device> devicesTransformation;
    private final PermissionCheck devicesPermission;
    private final PermissionCheck getProfilesPermission;
    private final PermissionCheck getProfilePermission;

    private final PermissionCheck getPropertyTypesPermission;
    private final PermissionCheck getPropertyTypePermission;

    /**
     * Read and written only inside methods synchronized on this object, so an event callback sees
     * either the old or the new observer, never a half-set state.
     */
    private DeviceAPIObserver observer;

    DeviceAPIAccess(final de.syrazo.app.api.device.DeviceAPI apiValue, final AccessContext accessContext) {
        super(apiValue, accessContext);
        if (apiValue == null) {
            throw new IllegalArgumentException("apiValue must not be null");
        }
        value = apiValue;

        // Each check is looked up from the model feature or operation it guards, using the
        // context's permission manager, and is kept for the wrapper's lifetime.
        devicesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceAPI_Devices());
        getProfilesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceAPI__GetProfiles());
        getProfilePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceAPI__GetProfile__String());

        getPropertyTypesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyTypes());
        getPropertyTypePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyType__String());

        // The same transformation serves the list view and the add and remove notifications, so
        // observers receive the same kind of device wrapper that getDevices exposes.
        devicesTransformation = getTransformationRegistry().getTransformation(
                de.syrazo.app.api.device.Device.class, Device.class);
        TransformedList<de.syrazo.app.api.device.Device, Device> devicesTransformed = new TransformedList<de.syrazo.app.api.device.Device, Device>(
                value.getDevices(), devicesTransformation);
        // The permission check is passed to the list as well as asserted in getDevices.
        devices = new UnmodifiableListWithPermissionCheck<Device>(devicesTransformed, devicesPermission);
    }

    /**
     * Nothing to release here, and isDisposed reports false in every case.
     */
    @Override
    public void dispose() {
    }

    @Override
    public final List<Device> getDevices() {
        devicesPermission.assertPermitted();
        return devices;
    }

    @Override
    public final PropertyProfile getProfile(final String profileIdentifier) {
        getProfilePermission.assertPermitted();
        return this.value.getProfile(profileIdentifier);
    }

    @Override
    public final List<PropertyProfile> getProfiles() {
        getProfilesPermission.assertPermitted();
        return this.value.getProfiles();
    }

    @Override
    public final PropertyType<?, ?> getPropertyType(final String key) {
        getPropertyTypePermission.assertPermitted();
        return this.value.getPropertyType(key);
    }

    @Override
    public final List<PropertyType<?, ?>> getPropertyTypes() {
        getPropertyTypesPermission.assertPermitted();
        return this.value.getPropertyTypes();
    }

    @Override
    public boolean isDisposed() {
        return false;
    }

    /**
     * The field is assigned before starting or stopping, so events that arrive once observing has
     * started already see the new observer; passing null stops observing.
     */
    @Override
    public final synchronized void setObserver(final DeviceAPIObserver newObserver) {
        observer = newObserver;
        if (observer == null) {
            stopObserving();
        } else {
            startObserving();
        }
    }

    /**
     * The superclass handles the event first, then only feature ID 0 is forwarded; any other
     * feature ID falls through the switch unreported.
     */
    @Override
    protected synchronized void added(EStructuralFeature feature, final Object value) {
        super.added(feature, value);
        switch (feature.getFeatureID()) {
        case 0: // devices
            notifyAddedToDevices(observer, value);
            break;
        }
    }

    /**
     * No single-valued feature is forwarded to the observer; the event goes to the superclass
     * only.
     */
    @Override
    protected synchronized void newValue(EStructuralFeature feature, final Object value) {
        super.newValue(feature, value);

    }

    @Override
    protected synchronized void removed(EStructuralFeature feature, final Object value) {
        super.removed(feature, value);
        switch (feature.getFeatureID()) {
        case 0: // devices
            notifyRemovedFromDevices(observer, value);
            break;
        }
    }

    /**
     * An event is dropped when no observer is set or the devices permission is not granted; the
     * raw value is cast to the source device type, so a value of another type throws
     * ClassCastException.
     */
    final void notifyAddedToDevices(final DeviceAPIObserver observerToNotify, final Object value) {
        if (observerToNotify != null && devicesPermission.isPermitted()) {
            observerToNotify.addedToDevices(devicesTransformation.transform((de.syrazo.app.api.device.Device) value));
        }
    }

    final void notifyRemovedFromDevices(final DeviceAPIObserver observerToNotify, final Object value) {
        if (observerToNotify != null && devicesPermission.isPermitted()) {
            observerToNotify.removedFromDevices(devicesTransformation.transform((de.syrazo.app.api.device.Device) value));
        }
    }

}
