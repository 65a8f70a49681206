/*
 * Wraps a device property from the internal device API and exposes it through the access-side
 * DeviceProperty interface. Every getter, time-series query and update request first passes its
 * own PermissionCheck and then delegates to the wrapped property. All PermissionChecks and the
 * Device transformation are resolved once in the constructor and reused on every call. Model
 * change events arrive through newValue, which maps the feature ID to a key, value or device
 * notification and forwards it to the current observer only when reading that member is permitted.
 * setObserver and the event callbacks all lock this instance, so the observer cannot change while
 * an event is being handled.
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

/**
 * T is the property's value type and E the time-series entry type returned by the raw-value
 * queries; subclasses fix both and reuse every permission and notification path defined here.
 */
public abstract class DevicePropertyAccess<T, E extends DataEntries.DataEntry> extends Access implements DeviceProperty<T, E> {

	private final de.syrazo.app.api.device.DeviceProperty<T, E> value;
	
	/**
	 * Turns the internal Device returned by the wrapped property into its access-side wrapper,
	 * taken from the context's transformation registry, such as the one
	 * DeviceTransformationRegistryFactory builds with a Device entry.
	 */
	private final Transformation<Device, de.syrazo.app.api.device.access.Device> deviceTransformation;
	
	/**
	 * One check per model member, taken from the permission annotations of the matching
	 * DevicePackage feature or operation; the key, value and device checks also decide whether the
	 * matching observer notifications are sent.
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
	 * Receives change events, and null means nobody is notified; written in setObserver and read
	 * in newValue, both synchronized on this instance.
	 */
	private DevicePropertyObserver<T, E> observer;
	
	/**
	 * Package-private, so only classes in this package, such as DeviceStringPropertyAccess, can
	 * call it.
	 */
	DevicePropertyAccess(final de.syrazo.app.api.device.DeviceProperty<T, E> apiValue, final AccessContext accessContext) {
		super(apiValue, accessContext);
		// Java requires super(...) to come first, so the superclass constructor has already
		// received the null before this check throws.
		if (apiValue == null) {
			throw new IllegalArgumentException("apiValue must not be null");
		}
		this.value = apiValue;
		
		// Field permissions come from the structural features and operation permissions from the
		// operation with the matching signature, e.g. getValuesBetween(long, long) uses
		// getDeviceProperty__GetValuesBetween__long_long.
		this.keyPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty_Key());
		this.valuePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty_Value());
		this.devicePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty_Device());
		
		this.getValuesSincePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetValuesSince__long());
		this.getValuesBetweenPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetValuesBetween__long_long());
		this.getValuesOfPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetValuesOf__long_TimeInterval());
		this.getAggregatedValuesSincePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function());
		this.getAggregatedValuesBetweenPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function());
		this.getAggregatedValuesOfPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function());
		
		this.getPropertyTypePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__GetPropertyType());
		this.requestValueUpdateFromStringPermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdateFromString__String());
		this.requestValueUpdatePermission = EAnnotationPermissionExtractor.INSTANCE.getPermissionCheck(
				accessContext.getPermissionManager(), DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdate__Object());
		
		// Resolved once here, so getDevice and notifyDeviceChanged never repeat the registry
		// lookup.
		deviceTransformation = getTransformationRegistry().getTransformation(Device.class, de.syrazo.app.api.device.access.Device.class);
	}
	
	/**
	 * The field is assigned before observing starts, so newValue, which locks the same instance,
	 * sees the new observer from the start; null calls stopObserving instead.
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
	
	@Override
	public final String getKey() {
		keyPermission.assertPermitted();
		return value.getKey();
	}
	
	/**
	 * Takes the observer as a parameter instead of reading the field, so a subclass can pass its
	 * own typed observer; the cast throws ClassCastException if the new key is not a String.
	 */
	final void notifyKeyChanged(final DevicePropertyObserver<T, E> observerToNotify, Object value) {
		// Unlike getKey, a missing permission does not throw here; the event is simply not
		// delivered.
		if (observerToNotify != null && keyPermission.isPermitted()) {
			observerToNotify.keyChanged((String)value);
		}
	}
	@Override
	public final T getValue() {
		valuePermission.assertPermitted();
		return value.getValue();
	}
	
	/**
	 * Unchecked cast: T is erased, so a value of the wrong type is not caught by this cast but
	 * only where the observer uses it.
	 */
	final void notifyValueChanged(final DevicePropertyObserver<T, E> observerToNotify, Object value) {
		if (observerToNotify != null && valuePermission.isPermitted()) {
			observerToNotify.valueChanged((T)value);
		}
	}
	
	/**
	 * A null device returns null at once, so the transformation is never handed null.
	 */
	@Override
	public final de.syrazo.app.api.device.access.Device getDevice() {
		devicePermission.assertPermitted();
		final Device fieldValue = value.getDevice();
		if (fieldValue == null) {
			return null;
		} else {
			return deviceTransformation.transform(fieldValue);
		}
	}
	
	/**
	 * As in getDevice, a null value is reported as null rather than transformed.
	 */
	final void notifyDeviceChanged(final DevicePropertyObserver<T, E> observerToNotify, Object value) {
		if (observerToNotify != null && devicePermission.isPermitted()) {
			observerToNotify.deviceChanged(value == null ? null : deviceTransformation.transform((Device)value));
		}
	}
	
	
	/**
	 * The time-series queries only check and delegate, and any DeviceAPIException from the wrapped
	 * property passes through unchanged; each query has its own check, so being allowed
	 * getValuesSince says nothing about getValuesBetween.
	 */
	@Override
	public final List<E> getValuesSince(final long start) throws DeviceAPIException {
		getValuesSincePermission.assertPermitted();
		return value.getValuesSince(start);
	}
	
	@Override
	public final List<E> getValuesBetween(final long start, final long end) throws DeviceAPIException {
		getValuesBetweenPermission.assertPermitted();
		return value.getValuesBetween(start, end);
	}

	@Override
	public final List<E> getValuesOf(final long startDate, final TimeInterval timeWindow) throws DeviceAPIException {
		getValuesOfPermission.assertPermitted();
		return value.getValuesOf(startDate, timeWindow);
	}
	
	@Override
	public final List<DataEntries.AggregatedEntry> getAggregatedValuesSince(final long startDate, final TimeInterval samplingInterval, 
			final Function function) throws DeviceAPIException {
		getAggregatedValuesSincePermission.assertPermitted();
		return value.getAggregatedValuesSince(startDate, samplingInterval, function);
	}
	
	@Override
	public final List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(final long startDate, final long endDate, 
			final TimeInterval samplingInterval, final Function function) throws DeviceAPIException {
		getAggregatedValuesBetweenPermission.assertPermitted();
		return value.getAggregatedValuesBetween(startDate, endDate, samplingInterval, function);
	}
	
	@Override
	public final List<DataEntries.AggregatedEntry> getAggregatedValuesOf(final long startDate, final TimeInterval timeWindow, 
			final TimeInterval samplingInterval, final Function function) throws DeviceAPIException {
		getAggregatedValuesOfPermission.assertPermitted();
		return value.getAggregatedValuesOf(startDate, timeWindow, samplingInterval, function);
	}

	@Override
	public final PropertyType<?> getPropertyType() {
		getPropertyTypePermission.assertPermitted();
		return value.getPropertyType();
	}

	/**
	 * Checked separately from requestValueUpdate, so a caller may be allowed one form of update
	 * but not the other.
	 */
	@Override
	public final void requestValueUpdateFromString(final String propertyValue) throws DeviceAPIException {
		requestValueUpdateFromStringPermission.assertPermitted();
		value.requestValueUpdateFromString(propertyValue);
	}

	@Override
	public final void requestValueUpdate(final T propertyValue) throws DeviceAPIException {
		requestValueUpdatePermission.assertPermitted();
		value.requestValueUpdate(propertyValue);
	}

	/**
	 * Runs the superclass handling first, then maps feature ID 0 to key, 1 to value and 2 to
	 * device; any other ID notifies nobody. E.g. a change with feature ID 1 calls
	 * notifyValueChanged with the current observer.
	 */
	@Override
	protected synchronized void newValue(final EStructuralFeature eStructuralFeature, final Object value) {
		super.newValue(eStructuralFeature, value);
		switch (eStructuralFeature.getFeatureID()) {
			case 0:
				notifyKeyChanged(observer, value);
				break;
			case 1:
				notifyValueChanged(observer, value);
				break;
			case 2:
				notifyDeviceChanged(observer, value);
				break;
			default: // ignored
		}
	}

	/**
	 * Only delegate, but overriding them makes these callbacks lock the same monitor as newValue
	 * and setObserver.
	 */
	@Override
	protected synchronized void added(final EStructuralFeature eStructuralFeature, final Object value) {
		super.added(eStructuralFeature, value);
	}

	@Override
	protected synchronized void removed(final EStructuralFeature eStructuralFeature, final Object value) {
		super.removed(eStructuralFeature, value);
	}
}
