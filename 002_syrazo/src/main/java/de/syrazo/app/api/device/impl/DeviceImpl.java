/*
 * Implements an EMF model object for a device that holds descriptive string attributes, owns a
 * list of typed properties and is itself contained by a DeviceAPI. The reflective methods eGet,
 * eSet, eIsSet and eUnset map feature IDs to accessors: 0 properties, 1 profileIdentifier, 2
 * deviceAPI, 3 name, 4 identifier, 5 manufacturer and 6 modelName. eInvoke maps operation IDs 0 to
 * 5 to the key lookups. The inverse methods keep both ends of two bidirectional links in step: the
 * device's property list with each property's container, and the device's container with feature 0
 * of the DeviceAPI. Key lookups scan the property list in order while holding the list's monitor.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class DeviceImpl extends ConcurrentEObjectImpl implements Device {
    
    public static final String copyright = "Copyright (C) 2018 Sample Vendor Ltd, All rights reserved.";
    
    /**
     * All attribute defaults are null, so the eIsSet checks below reduce to a plain non-null test
     * and eUnset resets each attribute to null.
     */
    protected static final String PROFILE_IDENTIFIER_EDEFAULT = null;
    protected static final String NAME_EDEFAULT = null;
    protected static final String IDENTIFIER_EDEFAULT = null;
    protected static final String MANUFACTURER_EDEFAULT = null;
    protected static final String MODEL_NAME_EDEFAULT = null;
    
    // properties are feature 0 of this device; the inverse is feature 2 (device) of each property
    @Nonnull
    private final AtomicList<DeviceProperty<?, ?>> properties = new EcoreEListReadWriteLockDecorator<DeviceProperty<?, ?>>(
            new EObjectContainmentWithInverseEList<DeviceProperty<?, ?>>(DeviceProperty.class, this,
                    0, 2));
    
    /**
     * These fields back features 1 and 3 to 6; each setter replaces the value and then notifies
     * adapters with the old and the new value.
     */
    protected String profileIdentifier = PROFILE_IDENTIFIER_EDEFAULT;
    protected String name = NAME_EDEFAULT;
    protected String identifier = IDENTIFIER_EDEFAULT;
    protected String manufacturer = MANUFACTURER_EDEFAULT;
    protected String modelName = MODEL_NAME_EDEFAULT;
    
    protected DeviceImpl() {
        super();
    }
    
    /**
     * Sets only this object's container pointer to the given DeviceAPI under feature 2 and adds
     * the resulting notification to msgs. It does not touch the DeviceAPI's side, so callers such
     * as setDeviceAPI and eInverseAdd must update the other end themselves. Passing null detaches
     * this device.
     */
    public NotificationChain basicSetDeviceAPI(DeviceAPI newDeviceAPI, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newDeviceAPI, 2, msgs);
        return msgs;
    }
    
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // When a DeviceAPI holds the device through feature 2, detaching asks that container to
        // remove this device from its feature 0, resolved against DeviceAPI.class so the ID is
        // read in that class's numbering. Any other container feature falls back to the default
        // handling.
        switch (eContainerFeatureID()) {
        case 2:
            return eInternalContainer().eInverseRemove(this, 0,
                    DeviceAPI.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature 0 returns the live list itself, so changes made through the returned value alter
        // the device's properties; the resolve and coreType flags play no part for these features.
        switch (featureID) {
        case 0:
            return getProperties();
        case 1:
            return getProfileIdentifier();
        case 2:
            return getDeviceAPI();
        case 3:
            return getName();
        case 4:
            return getIdentifier();
        case 5:
            return getManufacturer();
        case 6:
            return getModelName();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        // Called from the other end of a bidirectional link after that end has changed its own
        // side.
        switch (featureID) {
        case 0:
            // A property is joining this device: basicAdd appends it without a second inverse call
            // back into the property, whose container is already being set.
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getProperties())
                    .basicAdd(otherEnd, msgs);
        case 2:
            // A DeviceAPI is adopting this device: leave any current container first, so the old
            // owner drops it before the new container pointer is set.
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return basicSetDeviceAPI((DeviceAPI)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }
    
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 0:
            // basicRemove drops the property without notifying it again, since the property is
            // clearing its own container pointer.
            return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
        case 2:
            return basicSetDeviceAPI(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }
    
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Each operation takes the key as argument 0, cast to String. A non-String argument throws
        // ClassCastException and a null key throws the lookup's IllegalArgumentException; neither
        // is wrapped in InvocationTargetException.
        switch (operationID) {
        case 0:
            return getProperty((String)arguments.get(0));
        case 1:
            return getIntegerProperty((String)arguments.get(0));
        case 2:
            return getBooleanProperty((String)arguments.get(0));
        case 3:
            return getDoubleProperty((String)arguments.get(0));
        case 4:
            return getStringProperty((String)arguments.get(0));
        case 5:
            return getPropertyValue((String)arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }
    
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // The properties feature counts as set only when the list holds at least one element.
            return properties != null && !properties.isEmpty();
        case 1:
            return PROFILE_IDENTIFIER_EDEFAULT == null ? profileIdentifier != null
                    : !PROFILE_IDENTIFIER_EDEFAULT.equals(profileIdentifier);
        case 2:
            // Set exactly when the device is contained through feature 2; a container under any
            // other feature reads as unset.
            return getDeviceAPI() != null;
        case 3:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        case 4:
            return IDENTIFIER_EDEFAULT == null ? identifier != null
                    : !IDENTIFIER_EDEFAULT.equals(identifier);
        case 5:
            return MANUFACTURER_EDEFAULT == null ? manufacturer != null
                    : !MANUFACTURER_EDEFAULT.equals(manufacturer);
        case 6:
            return MODEL_NAME_EDEFAULT == null ? modelName != null
                    : !MODEL_NAME_EDEFAULT.equals(modelName);
        }
        return super.eIsSet(featureID);
    }
    
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            setProfileIdentifier((String)newValue);
            return;
        case 2:
            setDeviceAPI((DeviceAPI)newValue);
            return;
        case 3:
            setName((String)newValue);
            return;
        case 4:
            setIdentifier((String)newValue);
            return;
        case 5:
            setManufacturer((String)newValue);
            return;
        case 6:
            setModelName((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }
    
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            setProfileIdentifier(PROFILE_IDENTIFIER_EDEFAULT);
            return;
        case 2:
            // Unsetting feature 2 detaches the device through the full setter, so the DeviceAPI's
            // side is updated as well.
            setDeviceAPI((DeviceAPI)null);
            return;
        case 3:
            setName(NAME_EDEFAULT);
            return;
        case 4:
            setIdentifier(IDENTIFIER_EDEFAULT);
            return;
        case 5:
            setManufacturer(MANUFACTURER_EDEFAULT);
            return;
        case 6:
            setModelName(MODEL_NAME_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }
    
    @Override
    public DeviceBooleanProperty getBooleanProperty(String key) {
        // Reuses getProperty, so a null key still throws. A key that exists but holds a different
        // subtype gives null, the same as a missing key.
        DeviceProperty<?, ?> property = getProperty(key);
        
        if (property instanceof DeviceBooleanProperty) {
            return (DeviceBooleanProperty)property;
        }
        
        return null;
    }
    
    @Override
    public DeviceAPI getDeviceAPI() {
        // Returns null when the device has no container or is contained through a feature other
        // than 2, so a container of another kind is never cast to DeviceAPI.
        if (eContainerFeatureID() != 2)
            return null;
        return (DeviceAPI)eInternalContainer();
    }
    
    @Override
    public DeviceDoubleProperty getDoubleProperty(String key) {
        // Same pattern as getBooleanProperty, filtering for the double subtype.
        DeviceProperty<?, ?> property = getProperty(key);
        
        if (property instanceof DeviceDoubleProperty) {
            return (DeviceDoubleProperty)property;
        }
        
        return null;
    }
    
    @Override
    public String getIdentifier() {
        return identifier;
    }
    
    @Override
    public DeviceIntegerProperty getIntegerProperty(String key) {
        // Same pattern as getBooleanProperty, filtering for the integer subtype.
        DeviceProperty<?, ?> property = getProperty(key);
        
        if (property instanceof DeviceIntegerProperty) {
            return (DeviceIntegerProperty)property;
        }
        
        return null;
    }
    
    @Override
    public String getManufacturer() {
        return manufacturer;
    }
    
    @Override
    public String getModelName() {
        return modelName;
    }
    
    @Override
    public String getName() {
        return name;
    }
    
    @Override
    public String getProfileIdentifier() {
        return profileIdentifier;
    }
    
    @Override
    @Nonnull
    public List<DeviceProperty<?, ?>> getProperties() {
        // Returns the field itself. getProperty and getPropertyValue lock this same object, so
        // other code that iterates it under the same monitor is serialized with them.
        return properties;
    }
    
    @Override
    public DeviceProperty<?, ?> getProperty(String key) {
        
        if (key == null) {
            throw new IllegalArgumentException("'key' must not be null");
        }
        // Holding the list's monitor while iterating keeps this scan from interleaving with other
        // code that synchronizes on the same list. The first property in list order whose key
        // equals the argument wins: with two properties keyed "temp", the earlier one is returned.
        synchronized (getProperties()) {
            for (DeviceProperty<?, ?> property : getProperties()) {
                if (key.equals(property.getKey())) {
                    return property;
                }
            }
        }
        // Reached when no key matches, including when the list is empty.
        return null;
    }
    
    @Override
    public Object getPropertyValue(String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must not be null");
        }
        // Same scan as getProperty, but it returns the matching property's value directly. A null
        // result can therefore mean either that no such key exists or that the property's value is
        // null.
        synchronized (getProperties()) {
            for (DeviceProperty<?, ?> property : getProperties()) {
                if (key.equals(property.getKey())) {
                    return property.getValue();
                }
            }
        }
        return null;
    }
    
    @Override
    public DeviceStringProperty getStringProperty(String key) {
        DeviceProperty<?, ?> property = getProperty(key);
        
        if (property instanceof DeviceStringProperty) {
            return (DeviceStringProperty)property;
        }
        
        return null;
    }
    
    @Override
    public void setDeviceAPI(DeviceAPI newDeviceAPI) {
        // Proceeds when the new DeviceAPI differs from the current container, or when it is the
        // same object held through a different feature. Calling setDeviceAPI(api) while api
        // already holds the device via feature 2 goes to the else branch and only sends a SET
        // notification with api as both the old and the new value. setDeviceAPI(null) with no
        // container does the same with null.
        if (newDeviceAPI != eInternalContainer() || eContainerFeatureID() != 2 && newDeviceAPI != null) {
            // Rejects a new container that is this device itself or is contained somewhere below
            // it, which would create a containment cycle.
            if (EcoreUtil.isAncestor(this, newDeviceAPI))
                throw new IllegalArgumentException("Recursive containment not allowed for "
                        + toString());
            // Notifications from detaching, from the inverse add and from the pointer change are
            // collected in one chain and dispatched together once both ends are consistent.
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newDeviceAPI != null)
                msgs = ((InternalEObject)newDeviceAPI).eInverseAdd(this, 0, DeviceAPI.class, msgs);
            msgs = basicSetDeviceAPI(newDeviceAPI, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newDeviceAPI, newDeviceAPI));
    }
    
    @Override
    public void setIdentifier(String newIdentifier) {
        // Notifies even when the new value equals the old one; the notification object is built
        // only when adapters need it.
        String oldIdentifier = identifier;
        identifier = newIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIdentifier, identifier));
    }
    
    @Override
    public void setManufacturer(String newManufacturer) {
        String oldManufacturer = manufacturer;
        manufacturer = newManufacturer;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldManufacturer, manufacturer));
    }
    
    @Override
    public void setModelName(String newModelName) {
        String oldModelName = modelName;
        modelName = newModelName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldModelName, modelName));
    }
    
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
    }
    
    @Override
    public void setProfileIdentifier(String newProfileIdentifier) {
        String oldProfileIdentifier = profileIdentifier;
        profileIdentifier = newProfileIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProfileIdentifier, profileIdentifier));
    }
    
    @Override
    public String toString() {
        // A proxy prints only the inherited representation. Otherwise the output looks like '...
        // (profileIdentifier: p1, name: null, identifier: d7, manufacturer: null, modelName:
        // null)'.
        if (eIsProxy())
            return super.toString();
        
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (profileIdentifier: ");
        result.append(profileIdentifier);
        result.append(", name: ");
        result.append(name);
        result.append(", identifier: ");
        result.append(identifier);
        result.append(", manufacturer: ");
        result.append(manufacturer);
        result.append(", modelName: ");
        result.append(modelName);
        result.append(')');
        return result.toString();
    }
    
    @Override
    protected EClass eStaticClass() {
        // Names the model class for this type, which eClass() reports unless a different class has
        // been set on the instance.
        return DevicePackage.Literals.DEVICE;
    }
    
}
