/*
 * Exposes one device property behind a per-member permission layer. Every getter, raw and
 * aggregated time-series query and both update requests first assert a permission check fetched in
 * the constructor. Each then delegates to the wrapped property. Results come back unchanged,
 * except the device, which is converted through a transformation taken from the context's
 * registry. An observer set through setObserver gets key, value and device change events from
 * newValue. These are gated by the same key, value and device permissions that guard the getters.
 */
package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.Access;
import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.permissions.ecore.EAnnotationPermissionExtractor;
import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.access.DeviceProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.permissions.PermissionCheck;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;
import de.syrazo.utilities.transformation.Transformation;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class DevicePropertyAccess<T, E extends DataEntries.DataEntry> extends Access implements DeviceProperty<T, E> {

    /**
     * The wrapped property; every permitted call is delegated here and its result or
     * DeviceAPIException passes straight through.
     */
    private final de.syrazo.app.api.device.DeviceProperty<T, E> value;

    /**
     * Converts the wrapped property's device into the access-layer Device; both getDevice and
     * notifyDeviceChanged use it.
     */
    private final Transformation<Device, de.syrazo.app.api.device.access.Device> deviceTransformation;

    /**
     * The key, value and device checks guard both their getters and the matching observer events;
     * the remaining checks each guard one operation.
     */
    private final PermissionCheck keyPermission;
    private final PermissionCheck valuePermission;
    private final PermissionCheck devicePermission;
    private final PermissionCheck getValuesSincePermission;
    private final PermissionCheck getValuesBetweenPermission;
    private final PermissionCheck getValuesOfPermission;
    private final PermissionCheck getAggregatedValuesSincePermission;
    private final PermissionCheck getAggregatedValuesBetweenPermission;
    private final PermissionCheck getAggregatedValuesOfPermission;
    private final PermissionCheck getPropertyTypePermission;
    private final PermissionCheck requestValueUpdateFromStringPermission;
    private final PermissionCheck requestValueUpdatePermission;

    /**
     * Guarded by this object's monitor: setObserver and the change callbacks are all synchronized,
     * so a notification reads a consistent observer.
     */
    private DevicePropertyObserver<T, E> observer;

    /**
     * @param apiValue
     *            the value to wrap
     * @param accessContext
     *            the context of the {@link Access}
     */
    DevicePropertyAccess(de.syrazo.app.api.device.DeviceProperty<T, E> apiValue, AccessContext accessContext) {
        // Java requires the superclass constructor to run first, so the null check on apiValue
        // follows it rather than preceding it.
        super(apiValue, accessContext);
        if (apiValue == null) {
            throw new IllegalArgumentException("apiValue must not be null");
        }

        this.value = apiValue;

        this.keyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty_Key());

        this.valuePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty_Value());

        this.devicePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty_Device());

        // Operation accessors name their parameter types, so overloads get distinct checks:
        // getValuesSince(long) and getValuesBetween(long, long) are granted or denied separately.
        this.getValuesSincePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetValuesSince__long());

        this.getValuesBetweenPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetValuesBetween__long_long());

        this.getValuesOfPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetValuesOf__long_TimeInterval());

        // The three aggregated queries each have their own check, so permitting
        // getAggregatedValuesSince does not permit getAggregatedValuesBetween or
        // getAggregatedValuesOf.
        this.getAggregatedValuesSincePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function());

        this.getAggregatedValuesBetweenPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function());

        this.getAggregatedValuesOfPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function());

        this.getPropertyTypePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__GetPropertyType());

        // Updates from a string and from a typed value are separate operations with separate
        // checks; granting one leaves the other as configured.
        this.requestValueUpdateFromStringPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdateFromString__String());

        this.requestValueUpdatePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
                accessContext.getPermissionManager(),
                DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdate__Object());

        // Looked up once per wrapper from the context's registry and reused for every device
        // conversion.
        this.deviceTransformation = this.getTransformationRegistry().getTransformation(Device.class,
                de.syrazo.app.api.device.access.Device.class);
    }

    /**
     * Start, end, resolution and function are passed unchanged; this layer adds only the
     * permission check and does not validate the range.
     */
    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(final long start, final long end,
            final TimeInterval resolution, final Function function) throws DeviceAPIException {
        this.getAggregatedValuesBetweenPermission.assertPermitted();
        return this.value.getAggregatedValuesBetween(start, end, resolution, function);
    }

    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesOf(final long date, final TimeInterval timeWindow,
            final TimeInterval resolution, final Function function) throws DeviceAPIException {
        this.getAggregatedValuesOfPermission.assertPermitted();
        return this.value.getAggregatedValuesOf(date, timeWindow, resolution, function);
    }

    @Override
    public final List<DataEntries.AggregatedEntry> getAggregatedValuesSince(final long start, final TimeInterval resolution,
            final Function function) throws DeviceAPIException {
        this.getAggregatedValuesSincePermission.assertPermitted();
        return this.value.getAggregatedValuesSince(start, resolution, function);
    }

    /**
     * A null device is returned as null without calling the transformation; any other device comes
     * back as the access-layer Device built by deviceTransformation.
     */
    @Override
    public final de.syrazo.app.api.device.access.Device getDevice() {
        this.devicePermission.assertPermitted();
        Device fieldValue = this.value.getDevice();
        if (fieldValue == null) {
            return null;
        } else {
            return deviceTransformation.transform(fieldValue);
        }
    }

    @Override
    public final String getKey() {
        this.keyPermission.assertPermitted();
        return this.value.getKey();
    }

    @Override
    public final PropertyType<?, ?> getPropertyType() {
        this.getPropertyTypePermission.assertPermitted();
        return this.value.getPropertyType();
    }

    /**
     * Unlike getDevice, the current value is returned as the wrapped property gives it, with no
     * transformation.
     */
    @Override
    public final T getValue() {
        this.valuePermission.assertPermitted();
        return this.value.getValue();
    }

    /**
     * Returns raw entries of type E between the two timestamps as the wrapped property produces
     * them; only the check is added here.
     */
    @Override
    public final List<E> getValuesBetween(final long start, final long end) throws DeviceAPIException {
        this.getValuesBetweenPermission.assertPermitted();
        return this.value.getValuesBetween(start, end);
    }

    @Override
    public final List<E> getValuesOf(final long date, final TimeInterval timeWindow) throws DeviceAPIException {
        this.getValuesOfPermission.assertPermitted();
        return this.value.getValuesOf(date, timeWindow);
    }

    @Override
    public final List<E> getValuesSince(final long start) throws DeviceAPIException {
        this.getValuesSincePermission.assertPermitted();
        return this.value.getValuesSince(start);
    }

    /**
     * The typed update goes straight to the wrapped property once its own check has run; the
     * string form below uses a different check.
     */
    @Override
    public final void requestValueUpdate(final T propertyValue) throws DeviceAPIException {
        this.requestValueUpdatePermission.assertPermitted();
        this.value.requestValueUpdate(propertyValue);
    }

    @Override
    public final void requestValueUpdateFromString(final String propertyValue) throws DeviceAPIException {
        this.requestValueUpdateFromStringPermission.assertPermitted();
        this.value.requestValueUpdateFromString(propertyValue);
    }

    /**
     * The observer is stored before observing starts or stops, so an event delivered right after
     * startObserving reaches the new observer; null stops observing.
     */
    @Override
    public final synchronized void setObserver(final DevicePropertyObserver<T, E> newObserver) {
        observer = newObserver;
        if (observer == null) {
            stopObserving();
        } else {
            startObserving();
        }
    }

    /**
     * Additions are passed only to the superclass; no observer event is sent for them.
     */
    @Override
    protected synchronized void added(EStructuralFeature feature, final Object value) {
        super.added(feature, value);
    }

    /**
     * The superclass sees the change first, then feature IDs 0, 1 and 2 map to the key, value and
     * device notifications; any other ID is not reported.
     */
    @Override
    protected synchronized void newValue(EStructuralFeature feature, final Object value) {
        super.newValue(feature, value);
        switch (feature.getFeatureID()) {
        case 0: // key
            this.notifyKeyChanged(observer, value);
            break;

        case 1: // value
            this.notifyValueChanged(observer, value);
            break;

        case 2: // device
            this.notifyDeviceChanged(observer, value);
            break;
        }
    }

    /**
     * Removals, like additions, go only to the superclass.
     */
    @Override
    protected synchronized void removed(EStructuralFeature feature, final Object value) {
        super.removed(feature, value);
    }

    /**
     * As in getDevice, a null device from the change event is reported as null rather than
     * transformed.
     */
    final void notifyDeviceChanged(final DevicePropertyObserver<T, E> observerToNotify, final Object value) {
        // The event is skipped when no observer is set or the device permission is not granted;
        // otherwise the raw value is cast to the source Device before transformation.
        if (observerToNotify != null && devicePermission.isPermitted()) {
            observerToNotify.deviceChanged(value == null ? null : deviceTransformation.transform((Device) value));
        }
    }

    final void notifyKeyChanged(final DevicePropertyObserver<T, E> observerToNotify, final Object value) {
        // The raw event value is cast to String, so a value of another type throws
        // ClassCastException before the observer is called.
        if (observerToNotify != null && keyPermission.isPermitted()) {
            observerToNotify.keyChanged((String) value);
        }
    }

    final void notifyValueChanged(final DevicePropertyObserver<T, E> observerToNotify,
            final Object value) {
        // The cast to T is unchecked under generic erasure, so the value reaches the observer with
        // no runtime type test at this point.
        if (observerToNotify != null && valuePermission.isPermitted()) {
            observerToNotify.valueChanged((T) value);
        }
    }

}
