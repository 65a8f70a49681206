/*
 * Base for typed device properties. It holds a key, a cached value of type T and a link to the
 * owning Device, and forwards time-series queries and value-change requests to a
 * DevicePropertyRequestProcessor attached through setProcessor. Any forwarded call fails with
 * IllegalArgumentException until a processor is attached. Text input is converted by the
 * subclass's parseValue and then follows the same request path as typed input. Inverse hooks keep
 * this property and its Device's properties list in step, and reflective switches expose key 0,
 * value 1, device 2 and nine operations.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DevicePropertyRequestProcessor;
import de.syrazo.app.api.device.InvalidPropertyValueRequestedException;
import de.syrazo.app.api.device.NullPropertyValueRequestedException;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * T is the value type handed to the processor, and E is the entry type returned for raw
 * time-series queries.
 */
public abstract class DevicePropertyImpl<T, E extends DataEntries.DataEntry> extends ConcurrentEObjectImpl implements DeviceProperty<T, E> {
    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";
    /**
     * The default value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected static final String KEY_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getKey() <em>Key</em>}' attribute.
     *
     * @see #getKey()
     */
    protected String key = KEY_EDEFAULT;
    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     *
     * @see #getValue()
     */
    protected T value;
    /**
     * Not a model feature, so reflection never sees it. It is read and written only through the
     * two synchronized methods below, which guard it with this object's monitor.
     */
    private DevicePropertyRequestProcessor<T, E> processor;

    /**
     * Package-private and final, so only code in this package can attach or replace the processor.
     * Passing null detaches it, and later forwarded calls then fail.
     */
    final synchronized void setProcessor(final DevicePropertyRequestProcessor<T, E> newProcessor) {
        processor = newProcessor;
    }

    /**
     * All forwarding methods read the processor through here. A property whose processor was never
     * set therefore fails at once with IllegalArgumentException rather than later with a
     * NullPointerException.
     */
    final synchronized DevicePropertyRequestProcessor<T, E> getNonNullProcessor() {
        if (processor == null) {
            throw new IllegalArgumentException("processor is null");
        }
        return processor;
    }

    protected DevicePropertyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_PROPERTY;
    }

    /**
     * Walks from property to Device to DeviceAPI. Returns null when the property is not contained
     * in a device or the device has no DeviceAPI.
     */
    protected final DeviceAPI getDeviceAPI() {
        final Device device = getDevice();
        return device == null ? null : device.getDeviceAPI();
    }

    public String getKey() {
        return key;
    }

    /**
     * Changing the key does not recheck the Device's list. Device.getProperty finds the property
     * under the new key from then on. If two properties end up sharing a key, the lookup returns
     * the earlier one.
     */
    public void setKey(final String newKey) {
        final String oldKey = key;
        key = newKey;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
        }
    }

    public T getValue() {
        return value;
    }

    /**
     * Only updates the locally cached value and notifies under feature ID 1. It does not involve
     * the processor, unlike requestValueUpdate.
     */
    public void setValue(final T newValue) {
        final T oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
        }
    }

    /**
     * Returns null unless the container holds this property through feature 2, which is the
     * inverse end of the Device's properties list.
     */
    public Device getDevice() {
        if (eContainerFeatureID() != 2) {
            return null;
        }
        return (Device) eInternalContainer();
    }

    /**
     * This and the other query methods below add nothing of their own. Arguments go to the
     * processor unchanged, and its results and exceptions come back unchanged.
     */
    public List<E> getValuesSince(final long start) throws DeviceAPIException {
        return getNonNullProcessor().getValuesSince(start);
    }

    public List<E> getValuesBetween(final long start, final long end) throws DeviceAPIException {
        return getNonNullProcessor().getValuesBetween(start, end);
    }

    public List<E> getValuesOf(final long date, final TimeInterval timeWindow) throws DeviceAPIException {
        return getNonNullProcessor().getValuesOf(date, timeWindow);
    }

    public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(final long start, final TimeInterval resolution, final Function function) throws DeviceAPIException {
        return getNonNullProcessor().getAggregatedValuesSince(start, resolution, function);
    }

    public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(final long start, final long end, final TimeInterval resolution, final Function function) throws DeviceAPIException {
        return getNonNullProcessor().getAggregatedValuesBetween(start, end, resolution, function);
    }

    public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(final long date, final TimeInterval timeWindow, final TimeInterval resolution, final Function function) throws DeviceAPIException {
        return getNonNullProcessor().getAggregatedValuesOf(date, timeWindow, resolution, function);
    }

    public PropertyType<T> getPropertyType() {
        return getNonNullProcessor().getPropertyType();
    }

    /**
     * Null is rejected before parsing, so parseValue never sees it. A parse failure throws
     * InvalidPropertyValueRequestedException, and nothing reaches the processor.
     */
    public void requestValueUpdateFromString(final String propertyValue) throws DeviceAPIException {
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }
        requestValueUpdate(parseValue(propertyValue));
    }

    // Converts the textual representation into this property's value type.
    abstract T parseValue(final String propertyValue) throws InvalidPropertyValueRequestedException;

    /**
     * Hands the value to the processor. The cached value field is not changed here; only setValue
     * changes it.
     */
    public void requestValueUpdate(final T propertyValue) throws DeviceAPIException {
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }
        getNonNullProcessor().requestValueUpdate(propertyValue);
    }

    /**
     * Feature 2 is reached when a Device's properties list adds this property. Leaving the old
     * container first keeps the property in one Device at a time.
     */
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return eBasicSetContainer(otherEnd, 2, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Clears only the container pointer, without calling back to the Device.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 2:
                return eBasicSetContainer(null, 2, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * When contained in a Device, asks it to drop this property from its feature 0 list, which is
     * the properties list.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 2:
                return eInternalContainer().eInverseRemove(this, 0, Device.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getKey();
            case 1:
                return getValue();
            case 2:
                return getDevice();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The cast to T is unchecked because of type erasure, so no type test happens at this point.
     * The device feature has no case here and goes to the superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                setKey((String) newValue);
                return;
            case 1:
                setValue((T) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                setKey(KEY_EDEFAULT);
                return;
            case 1:
                setValue((T) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * The value counts as set whenever it is non-null, so values such as 0 or false still count as
     * set.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
            case 1:
                return value != null;
            case 2:
                return getDevice() != null;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        // Every operation except getPropertyType (ID 6) wraps any Throwable in
        // InvocationTargetException. That includes argument cast failures and the
        // NullPointerException from unboxing a null Long. A missing processor in ID 6 throws
        // IllegalArgumentException directly. The update operations 7 and 8 return null.
        switch (operationID) {
            case 0:
                try {
                    return getValuesSince((Long) arguments.get(0));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 1:
                try {
                    return getValuesBetween((Long) arguments.get(0), (Long) arguments.get(1));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 2:
                try {
                    return getValuesOf((Long) arguments.get(0), (TimeInterval) arguments.get(1));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 3:
                try {
                    return getAggregatedValuesSince((Long) arguments.get(0), (TimeInterval) arguments.get(1), (Function) arguments.get(2));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 4:
                try {
                    return getAggregatedValuesBetween((Long) arguments.get(0), (Long) arguments.get(1), (TimeInterval) arguments.get(2), (Function) arguments.get(3));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 5:
                try {
                    return getAggregatedValuesOf((Long) arguments.get(0), (TimeInterval) arguments.get(1), (TimeInterval) arguments.get(2), (Function) arguments.get(3));
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 6:
                return getPropertyType();
            case 7:
                try {
                    requestValueUpdateFromString((String) arguments.get(0));
                    return null;
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 8:
                try {
                    requestValueUpdate((T) arguments.get(0));
                    return null;
                }
                catch (final Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass form. Otherwise the key and the cached value are
        // appended.
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (key: ");
        result.append(key);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

} //DevicePropertyImpl
