/*
 * Presents a device API object through the Device access interface, where each property read and
 * each operation call first checks its own permission. The constructor builds all permission
 * checks and the properties list once per instance. Getters assert the matching check, delegate to
 * the wrapped value, and convert any returned API objects into access objects through
 * transformations from the registry. The overridden newValue, added and removed hooks send changes
 * to a single observer, chosen by feature ID. The notify methods silently skip a change when there
 * is no observer or the permission is not granted. The observer field is shared by setObserver and
 * the hooks, which are all synchronized on the instance.
 */
package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.access.Device;
import de.syrazo.app.api.device.access.DeviceBooleanProperty;
import de.syrazo.app.api.device.access.DeviceDoubleProperty;
import de.syrazo.app.api.device.access.DeviceIntegerProperty;
import de.syrazo.app.api.device.access.DeviceProperty;
import de.syrazo.app.api.device.access.DeviceStringProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.permissions.UnmodifiableListWithPermissionCheck;
import de.syrazo.utilities.transformation.CachingTransformation;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformedList;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Access class for the Device metaclass.
 */
public class DeviceAccess
        extends Access
        implements Device {

    /**
     * The real API value. The core of this access class.
     */
    private final de.syrazo.app.api.device.Device value;

    /**
     * The result of the properties property.
     */
    private final List<DeviceProperty<?, ?>> properties;

    /**
     * Transformation instance of the properties property.
     */
    private final Transformation<de.syrazo.app.api.device.DeviceProperty<?, ?>, DeviceProperty<?, ?>> propertiesTransformation;

    /**
     * Transformation instance of the deviceAPI property.
     */
    private final Transformation<DeviceAPI, de.syrazo.app.api.device.access.DeviceAPI> deviceAPITransformation;

    /**
     * Permission check of the properties property.
     */
    private final PermissionCheck propertiesPermission;

    /**
     * Permission check of the profileIdentifier property.
     */
    private final PermissionCheck profileIdentifierPermission;

    /**
     * Permission check of the deviceAPI property.
     */
    private final PermissionCheck deviceAPIPermission;

    /**
     * Permission check of the name property.
     */
    private final PermissionCheck namePermission;

    /**
     * Permission check of the identifier property.
     */
    private final PermissionCheck identifierPermission;

    /**
     * Permission check of the manufacturer property.
     */
    private final PermissionCheck manufacturerPermission;

    /**
     * Permission check of the modelName property.
     */
    private final PermissionCheck modelNamePermission;

    /**
     * Permission check of the getProperty operation.
     */
    private final PermissionCheck getPropertyPermission;

    /**
     * Permission check of the getIntegerProperty operation.
     */
    private final PermissionCheck getIntegerPropertyPermission;

    /**
     * Permission check of the getBooleanProperty operation.
     */
    private final PermissionCheck getBooleanPropertyPermission;

    /**
     * Permission check of the getDoubleProperty operation.
     */
    private final PermissionCheck getDoublePropertyPermission;

    /**
     * Permission check of the getStringProperty operation.
     */
    private final PermissionCheck getStringPropertyPermission;

    /**
     * Permission check of the getPropertyValue operation.
     */
    private final PermissionCheck getPropertyValuePermission;

    /**
     * Observer instance that is updated upon changes.
     */
    private Device.DeviceObserver observer;

    /**
     * Transformation for the Device metaclass. Creates a DeviceAccess instance for a given value.
     */
    static final class DeviceTransformation
            extends CachingTransformation<de.syrazo.app.api.device.Device, Device> {
        /**
         * Kept so that every DeviceAccess this transformation builds shares the same
         * AccessContext.
         */
        private final AccessContext context;

        /**
         * Package-private, so only code in this package can create the transformation.
         */
        DeviceTransformation(AccessContext context) {
            // Rejects a null context here, so the failure shows up when the transformation is
            // created rather than later inside transformHook.
            if (context == null)
                throw new IllegalArgumentException("accessContext must not be null");

            this.context = context;
        }

        /**
         * Builds a new access object for one original, handing it the context stored above.
         */
        @Override
        protected Device transformHook(de.syrazo.app.api.device.Device original) {
            return new DeviceAccess(original, this.context);
        }
    }

    /**
     * Creates a new instance of the DeviceAccess. This constructor must also to set up everything that cannot be set up lazily
     * during the transformation within the getter functions.
     *
     * @param apiValue the API value the DeviceAccess instance represents
     * @param accessContext the AccessContext to use
     */
    DeviceAccess(de.syrazo.app.api.device.Device apiValue, AccessContext accessContext) {
        // Java requires the super call first, so Access has already received apiValue before the
        // null check below can reject it.
        super(apiValue, accessContext);
        if (apiValue == null)
            throw new IllegalArgumentException("apiValue must not be null");

        this.value = apiValue;

        // Each check is resolved once per instance from the Ecore feature or operation in
        // DevicePackage, together with the context's permission manager. Getters then reuse the
        // resolved check on every call.
        this.propertiesPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_Properties());
        this.profileIdentifierPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_ProfileIdentifier());
        this.deviceAPIPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_DeviceAPI());
        this.namePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_Name());
        this.identifierPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_Identifier());
        this.manufacturerPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_Manufacturer());
        this.modelNamePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice_ModelName());
        // Operations are looked up by the operation-plus-parameter-type accessors of
        // DevicePackage, such as GetProperty with a String parameter, rather than by feature
        // accessors.
        this.getPropertyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetProperty__String());
        this.getIntegerPropertyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetIntegerProperty__String());
        this.getBooleanPropertyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetBooleanProperty__String());
        this.getDoublePropertyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetDoubleProperty__String());
        this.getStringPropertyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetStringProperty__String());
        this.getPropertyValuePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDevice__GetPropertyValue__String());

        // Stored in a field because both the properties list and the two properties notify methods
        // use it to convert API elements into access elements.
        this.propertiesTransformation = this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceProperty.class, DeviceProperty.class);
        // Wraps the list returned by value.getProperties(), with propertiesTransformation
        // converting its elements into access objects.
        TransformedList<de.syrazo.app.api.device.DeviceProperty<?, ?>, DeviceProperty<?, ?>> propertiesTransformed = new TransformedList<de.syrazo.app.api.device.DeviceProperty<?, ?>, DeviceProperty<?, ?>>(value.getProperties(), this.propertiesTransformation);
        // Clients receive an unmodifiable view, and the view is also given propertiesPermission
        // alongside the getter's own check.
        this.properties = new UnmodifiableListWithPermissionCheck<DeviceProperty<?, ?>>(propertiesTransformed, this.propertiesPermission);
        // Looked up once here and used by both getDeviceAPI and notifyDeviceAPIChanged.
        this.deviceAPITransformation = this.getTransformationRegistry().getTransformation(DeviceAPI.class, de.syrazo.app.api.device.access.DeviceAPI.class);
    }

    
    /**
     * Set the observer that gets notified upon access changes.
     *
     * @param newObserver observer instance observing this object for changes
     */
    @Override
    public synchronized final void setObserver(Device.DeviceObserver newObserver) {
        // The observer is assigned before observing starts, and the method is synchronized like
        // the hooks, so a hook can never see a half-swapped observer. Passing null clears the
        // observer and stops observing.
        this.observer = newObserver;
        if (this.observer != null)
            startObserving();
        else
            stopObserving();
    }

    @Override
    public final List<DeviceProperty<?, ?>> getProperties() {
        // The permission is asserted on every call, even though the same list instance is returned
        // each time.
        this.propertiesPermission.assertPermitted();
        return this.properties;
    }

    /**
     * Unlike the getters, a missing permission does not raise an error here. The observer simply
     * receives no callback. The raw value is cast to the API DeviceProperty type and then
     * converted into its access counterpart before delivery.
     */
    final void notifyAddedToProperties(Device.DeviceObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.propertiesPermission.isPermitted())
            return;

        observerToNotify.addedToProperties(this.propertiesTransformation.transform((de.syrazo.app.api.device.DeviceProperty<?, ?>) value));
    }

    /**
     * Mirrors notifyAddedToProperties. It stays silent when there is no observer or no permission,
     * and converts the removed element before passing it on.
     */
    final void notifyRemovedFromProperties(Device.DeviceObserver observerToNotify, Object value) {
        if (observerToNotify == null || !this.propertiesPermission.isPermitted())
        return;

        observerToNotify.removedFromProperties(this.propertiesTransformation.transform((de.syrazo.app.api.device.DeviceProperty<?, ?>) value));
    }
    @Override
    public final String getProfileIdentifier() {
        // This getter and the other plain string getters assert their own check and then return
        // the wrapped value's result unchanged.
        this.profileIdentifierPermission.assertPermitted();
        return this.value.getProfileIdentifier();
    }
    final void notifyProfileIdentifierChanged(Device.DeviceObserver observerToNotify, Object value) {
        // With no observer, or without the profileIdentifier permission, the change is dropped
        // rather than reported.
        if (observerToNotify == null || !this.profileIdentifierPermission.isPermitted())
        return;

        // The value arrives untyped from newValue and is cast to String, so a null value reaches
        // the observer as null.
        observerToNotify.profileIdentifierChanged((String) value);
    }

    @Override
    public final de.syrazo.app.api.device.access.DeviceAPI getDeviceAPI() {
        this.deviceAPIPermission.assertPermitted();
        // A null device API is returned as null directly and is never passed to the
        // transformation.
        DeviceAPI fieldValue = this.value.getDeviceAPI();
        if (fieldValue == null)
            return null;
        return this.deviceAPITransformation.transform(fieldValue);
    }

    final void notifyDeviceAPIChanged(Device.DeviceObserver observerToNotify, Object value) {
        // Follows the same rule as the other notify methods: no observer or no permission means no
        // callback.
        if (observerToNotify == null || !this.deviceAPIPermission.isPermitted())
        return;

        // As in getDeviceAPI, a null device API is reported as null rather than passed to the transformation.
        observerToNotify.deviceAPIChanged(value == null ? null : this.deviceAPITransformation.transform((DeviceAPI) value));
    }
    @Override
    public final String getName() {
        this.namePermission.assertPermitted();
        return this.value.getName();
    }
    final void notifyNameChanged(Device.DeviceObserver observerToNotify, Object value) {
        // Name changes are only forwarded when the name permission is granted.
        if (observerToNotify == null || !this.namePermission.isPermitted())
        return;

        observerToNotify.nameChanged((String) value);
    }
    @Override
    public final String getIdentifier() {
        this.identifierPermission.assertPermitted();
        return this.value.getIdentifier();
    }
    final void notifyIdentifierChanged(Device.DeviceObserver observerToNotify, Object value) {
        // Identifier changes are dropped without an observer or without the identifier permission.
        if (observerToNotify == null || !this.identifierPermission.isPermitted())
        return;

        observerToNotify.identifierChanged((String) value);
    }
    @Override
    public final String getManufacturer() {
        this.manufacturerPermission.assertPermitted();
        return this.value.getManufacturer();
    }
    final void notifyManufacturerChanged(Device.DeviceObserver observerToNotify, Object value) {
        // Manufacturer changes are dropped without an observer or without the manufacturer
        // permission.
        if (observerToNotify == null || !this.manufacturerPermission.isPermitted())
        return;

        observerToNotify.manufacturerChanged((String) value);
    }
    @Override
    public final String getModelName() {
        this.modelNamePermission.assertPermitted();
        return this.value.getModelName();
    }
    final void notifyModelNameChanged(Device.DeviceObserver observerToNotify, Object value) {
        // Model name changes are dropped without an observer or without the modelName permission.
        if (observerToNotify == null || !this.modelNamePermission.isPermitted())
        return;

        observerToNotify.modelNameChanged((String) value);
    }
    @Override
    public final DeviceProperty<?, ?> getProperty(String key) {
        // Guarded by the getProperty operation's check, which is separate from the check on the
        // properties list.
        this.getPropertyPermission.assertPermitted();
        // The key is passed to the wrapped device unchanged. A null lookup result is returned as
        // null without any conversion.
        final de.syrazo.app.api.device.DeviceProperty<?, ?> returnValue = this.value.getProperty(key);
        if (returnValue == null)
            return null;
        // Looks up the same class pair as propertiesTransformation, but fetches it from the
        // registry on each call instead of using the field.
        return (DevicePropertyAccess) this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceProperty.class, DeviceProperty.class).transform(returnValue);
    }
    
    @Override
    public final DeviceIntegerProperty getIntegerProperty(String key) {
        // Each typed getter follows one pattern: assert its own operation check, query the wrapped
        // device by key, return null for a missing result, and otherwise convert through the
        // registry's transformation for that exact property type.
        this.getIntegerPropertyPermission.assertPermitted();
        final de.syrazo.app.api.device.DeviceIntegerProperty returnValue = this.value.getIntegerProperty(key);
        if (returnValue == null)
            return null;
        // The transformation is fetched from the registry on every call rather than being held in
        // a field.
        return this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceIntegerProperty.class, DeviceIntegerProperty.class).transform(returnValue);
    }
    
    @Override
    public final DeviceBooleanProperty getBooleanProperty(String key) {
        this.getBooleanPropertyPermission.assertPermitted();
        final de.syrazo.app.api.device.DeviceBooleanProperty returnValue = this.value.getBooleanProperty(key);
        if (returnValue == null)
            return null;
        return this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceBooleanProperty.class, DeviceBooleanProperty.class).transform(returnValue);
    }
    
    @Override
    public final DeviceDoubleProperty getDoubleProperty(String key) {
        this.getDoublePropertyPermission.assertPermitted();
        final de.syrazo.app.api.device.DeviceDoubleProperty returnValue = this.value.getDoubleProperty(key);
        if (returnValue == null)
            return null;
        return this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceDoubleProperty.class, DeviceDoubleProperty.class).transform(returnValue);
    }
    
    @Override
    public final DeviceStringProperty getStringProperty(String key) {
        this.getStringPropertyPermission.assertPermitted();
        final de.syrazo.app.api.device.DeviceStringProperty returnValue = this.value.getStringProperty(key);
        if (returnValue == null)
            return null;
        return this.getTransformationRegistry().getTransformation(de.syrazo.app.api.device.DeviceStringProperty.class, DeviceStringProperty.class).transform(returnValue);
    }
    
    @Override
    public final Object getPropertyValue(String key) {
        this.getPropertyValuePermission.assertPermitted();
        // The result is returned as the raw Object from the wrapped device, with no transformation
        // applied.
        return this.value.getPropertyValue(key);
    }
    
    /**
     * Handles the given value of this access object.
     * @param eStructuralFeature the changed attribute
     * @param value the new attribute value
     */
    @Override
    synchronized protected void newValue(EStructuralFeature eStructuralFeature, Object value) {
        // The base class handles the change before any observer is notified.
        super.newValue(eStructuralFeature, value);
        // feature IDs: 1 profileIdentifier, 2 deviceAPI, 3 name, 4 identifier, 5 manufacturer, 6 modelName
        switch (eStructuralFeature.getFeatureID()) {
            // For example, a change of feature ID 3 calls notifyNameChanged, which casts the value
            // to String and passes it to nameChanged.
            case 1:
                this.notifyProfileIdentifierChanged(this.observer, value);
                break;
            case 2:
                this.notifyDeviceAPIChanged(this.observer, value);
                break;
            case 3:
                this.notifyNameChanged(this.observer, value);
                break;
            case 4:
                this.notifyIdentifierChanged(this.observer, value);
                break;
            case 5:
                this.notifyManufacturerChanged(this.observer, value);
                break;
            case 6:
                this.notifyModelNameChanged(this.observer, value);
                break;
            // Any other ID, including 0 for properties, produces no callback here, because list
            // changes arrive through added and removed instead.
            default:
        }
    }

    @Override
    synchronized protected void added(EStructuralFeature eStructuralFeature, Object value) {
        // The base class handles the addition before the observer is notified.
        super.added(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            // properties
            case 0:
                // Only the properties feature is forwarded on add. Additions to any other feature
                // fall through to default and are ignored.
                this.notifyAddedToProperties(this.observer, value);
                break;
            default:
        }
    }

    @Override
    synchronized protected void removed(EStructuralFeature eStructuralFeature, Object value) {
        // The base class handles the removal before the observer is notified.
        super.removed(eStructuralFeature, value);
        switch (eStructuralFeature.getFeatureID()) {
            // properties
            case 0:
                // The removed element is converted through propertiesTransformation before the
                // observer receives it.
                this.notifyRemovedFromProperties(this.observer, value);
                break;
            default:
        }
    }

}
