/*
 * Provides the shared base for typed device properties: a key and a current value stored as EMF
 * features, plus a container link back to the owning device. History queries, aggregation, the
 * property type and value-update requests are not answered locally. They are forwarded to a
 * request processor installed through setProcessor and fail with IllegalArgumentException when
 * they reach it while none is installed. Subclasses fix the value type T and the entry type E and
 * supply parseValue, so text requests become typed values before forwarding. The reflective
 * methods map feature IDs 0 key, 1 value and 2 device, and operation IDs 0 to 8 to the query and
 * request methods.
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
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A base class for implementing Device properties. Handles property-related requests by
 * delegating to an {@link DevicePropertyRequestProcessor}.
 */
public abstract class DevicePropertyImpl<T, E extends DataEntries.DataEntry> extends ConcurrentEObjectImpl
        implements DeviceProperty<T, E> {
    
    public static final String copyright = "Copyright (C) 2018 Sample Vendor Ltd, All rights reserved.";
    
    /**
     * The default key is null, so eIsSet for the key is a plain non-null test.
     */
    protected static final String KEY_EDEFAULT = null;
    
    protected String key = KEY_EDEFAULT;
    /**
     * Current value held locally. setValue and eSet write it here; requestValueUpdate does not,
     * since it only forwards to the processor.
     */
    protected T value;
    
    /**
     * Guarded by this object's monitor through the synchronized setProcessor and
     * getNonNullProcessor, so a processor set on one thread is visible to readers on another.
     */
    private DevicePropertyRequestProcessor<T, E> processor;
    
    protected DevicePropertyImpl() {
        super();
    }
    
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When a Device holds the property through feature 2, detaching asks it to remove this
        // property from its feature 0, the properties list. The device's eInverseRemove then uses
        // basicRemove, so no call comes back here.
        switch (eContainerFeatureID()) {
            case 2:
                return eInternalContainer().eInverseRemove(this, 0, Device.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature 2 is derived from the container rather than read from a field.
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
    
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        // Called when a Device adds this property to its list: leave any previous device first,
        // then record the new one as container under feature 2.
        switch (featureID) {
            case 2:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return eBasicSetContainer(otherEnd, 2, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }
    
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case 2:
                // Clears only this side's container pointer, because the Device is removing the
                // property from its list itself.
                return eBasicSetContainer(null, 2, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Every query and request operation wraps any Throwable in InvocationTargetException, such
        // as a missing processor, a failed parse or a ClassCastException from a wrong argument
        // type. A null Long argument fails on unboxing to long and is wrapped the same way.
        switch (operationID) {
            case 0:
                try {
                    return getValuesSince((Long)arguments.get(0));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 1:
                try {
                    return getValuesBetween((Long)arguments.get(0), (Long)arguments.get(1));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 2:
                try {
                    return getValuesOf((Long)arguments.get(0), (TimeInterval)arguments.get(1));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 3:
                try {
                    return getAggregatedValuesSince((Long)arguments.get(0), (TimeInterval)arguments.get(1),
                            (Function)arguments.get(2));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 4:
                try {
                    return getAggregatedValuesBetween((Long)arguments.get(0), (Long)arguments.get(1),
                            (TimeInterval)arguments.get(2), (Function)arguments.get(3));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 5:
                try {
                    return getAggregatedValuesOf((Long)arguments.get(0), (TimeInterval)arguments.get(1),
                            (TimeInterval)arguments.get(2), (Function)arguments.get(3));
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 6:
                // Not wrapped, so with no processor installed the IllegalArgumentException escapes
                // directly.
                return getPropertyType();
            case 7:
                try {
                    requestValueUpdateFromString((String)arguments.get(0));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 8:
                try {
                    // The cast to T is unchecked because of erasure, so the argument's type is not
                    // verified at this point.
                    requestValueUpdate((T)arguments.get(0));
                    return null;
                } catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);
    }
    
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
            case 1:
                // The value counts as set whenever it is non-null; there is no separate default
                // constant.
                return value != null;
            case 2:
                return getDevice() != null;
        }
        return super.eIsSet(featureID);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setKey((String)newValue);
                return;
            case 1:
                setValue((T)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }
    
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setKey(KEY_EDEFAULT);
                return;
            case 1:
                // Unsetting stores null and still sends a SET notification for feature 1 when
                // adapters need it.
                setValue(null);
                return;
        }
        super.eUnset(featureID);
    }
    
    @Override
    public List<DataEntries.AggregatedEntry> getAggregatedValuesBetween(long start, long end,
            TimeInterval resolution, Function function) throws DeviceAPIException {
        // Arguments reach the processor unchanged and its DeviceAPIException propagates; this
        // method does no checking of start, end or resolution itself.
        return getNonNullProcessor().getAggregatedValuesBetween(start, end, resolution, function);
    }
    
    @Override
    public List<DataEntries.AggregatedEntry> getAggregatedValuesOf(long date, TimeInterval timeWindow,
            TimeInterval resolution, Function function) throws DeviceAPIException {
        return getNonNullProcessor().getAggregatedValuesOf(date, timeWindow, resolution, function);
    }
    
    @Override
    public List<DataEntries.AggregatedEntry> getAggregatedValuesSince(long start, TimeInterval resolution,
            Function function) throws DeviceAPIException {
        return getNonNullProcessor().getAggregatedValuesSince(start, resolution, function);
    }
    
    @Override
    public Device getDevice() {
        // Returns null unless the container link is feature 2, so a property outside a device
        // reports no device.
        if (eContainerFeatureID() != 2)
            return null;
        return (Device)eInternalContainer();
    }
    
    @Override
    public String getKey() {
        return key;
    }
    
    @Override
    public PropertyType<T, ? extends TimeSeries<E>> getPropertyType() {
        // Also needs a processor, so even asking for the type throws IllegalArgumentException
        // before setProcessor has been called.
        return getNonNullProcessor().getPropertyType();
    }
    
    @Override
    public T getValue() {
        return value;
    }
    
    @Override
    public List<E> getValuesBetween(long start, long end) throws DeviceAPIException {
        return getNonNullProcessor().getValuesBetween(start, end);
    }
    
    @Override
    public List<E> getValuesOf(long date, TimeInterval timeWindow) throws DeviceAPIException {
        return getNonNullProcessor().getValuesOf(date, timeWindow);
    }
    
    @Override
    public List<E> getValuesSince(long start) throws DeviceAPIException {
        return getNonNullProcessor().getValuesSince(start);
    }
    
    @Override
    public void requestValueUpdate(T propertyValue) throws DeviceAPIException {
        // A null value is rejected with NullPropertyValueRequestedException before the processor
        // is looked up, so this check wins even when no processor is installed.
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }
        getNonNullProcessor().requestValueUpdate(propertyValue);
    }
    
    @Override
    public void requestValueUpdateFromString(String propertyValue) throws DeviceAPIException {
        // This check means parseValue never receives null from this path.
        if (propertyValue == null) {
            throw new NullPropertyValueRequestedException();
        }
        // Parsing happens before the processor lookup. For an integer property, "abc" fails with
        // InvalidPropertyValueRequestedException even if no processor is set, while "42" is
        // forwarded as 42.
        requestValueUpdate(parseValue(propertyValue));
    }
    
    @Override
    public void setKey(String newKey) {
        String oldKey = key;
        key = newKey;
        // Adapters are notified with the old and the new key even when the two are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldKey, key));
    }
    
    @Override
    public void setValue(T newValue) {
        T oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
    }
    
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();
        
        // Prints as '... (key: temp, value: 21)'; a proxy prints only the inherited
        // representation.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (key: ");
        result.append(key);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }
    
    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_PROPERTY;
    }
    
    /**
     * Convenience method to fetch the {@link DeviceAPI}
     *
     * @return The DeviceAPI this property's Device is associated to, {@code null} if this
     * property is not contained in a Device or that Device has no associated DeviceAPI.
     */
    protected final DeviceAPI getDeviceAPI() {
        // Walks two container links, property to Device and then Device to DeviceAPI, and returns
        // null if either link is missing.
        final Device device = getDevice();
        
        if (device == null) {
            return null;
        }
        
        return device.getDeviceAPI();
    }
    
    /**
     * Returns the non-{@code null} {@link DevicePropertyRequestProcessor} associated with this
     * property. This method can be used when handling property-related requests from a
     * {@link de.syrazo.app.api.device.DeviceAPI} to ensure that a processor is available.
     *
     * @return A {@code DevicePropertyRequestProcessor}, never {@code null}.
     *
     * @throws IllegalArgumentException
     *             in case there is no {@code DevicePropertyRequestProcessor} associated with
     *             this {@code DeviceProperty}
     */
    final synchronized DevicePropertyRequestProcessor<T, E> getNonNullProcessor() {
        // Shares its monitor with setProcessor. The lock covers only reading the field, and
        // callers use the returned processor outside it.
        if (processor == null) {
            throw new IllegalArgumentException("processor is null");
        }
        return processor;
    }
    
    /**
     * Turns a non-null text value into T and throws InvalidPropertyValueRequestedException when it
     * cannot be parsed. It is package-private, so only subclasses in this package can implement
     * it.
     */
    abstract T parseValue(String propertyValue) throws InvalidPropertyValueRequestedException;
    
    /**
     * Sets the processor used to handle requests pertaining to this Device Property.
     *
     * @param newProcessor
     *            The processor to use, or {@code null} to indicate that no processor should
     *            be used.
     *
     */
    final synchronized void setProcessor(DevicePropertyRequestProcessor<T, E> newProcessor) {
        // The new processor, or null, applies from the next delegated call; null makes later
        // delegated calls throw IllegalArgumentException.
        this.processor = newProcessor;
    }
    
}
