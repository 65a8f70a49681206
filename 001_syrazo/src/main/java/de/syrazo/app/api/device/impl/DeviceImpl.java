/*
 * Models a device as an EMF object with five string attributes, an owned list of typed properties
 * and an optional link to the DeviceAPI that contains it. Feature IDs (properties 0,
 * profileIdentifier 1, deviceAPI 2, name 3, identifier 4, manufacturer 5, modelName 6) tie the
 * reflective eGet, eSet, eUnset and eIsSet switches to the typed accessors, and setters notify
 * adapters under the same IDs. Containment is kept two-sided: setDeviceAPI and the inverse-add and
 * inverse-remove hooks keep this device and its DeviceAPI's list in step. Property lookups scan
 * the list by key while holding the list's monitor.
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
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Device</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getProperties <em>Properties</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getProfileIdentifier <em>Profile Identifier</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getDeviceAPI <em>Device API</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getName <em>Name</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getIdentifier <em>Identifier</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getManufacturer <em>Manufacturer</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getModelName <em>Model Name</em>}</li>
 * </ul>
 * <p>
 * The following operations are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getProperty(java.lang.String) <em>Get Property</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getIntegerProperty(java.lang.String) <em>Get Integer Property</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getBooleanProperty(java.lang.String) <em>Get Boolean Property</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getDoubleProperty(java.lang.String) <em>Get Double Property</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getStringProperty(java.lang.String) <em>Get String Property</em>}</li>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceImpl#getPropertyValue(java.lang.String) <em>Get Property Value</em>}</li>
 * </ul>
 */
public class DeviceImpl extends ConcurrentEObjectImpl implements Device {
    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";
    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     *
     * @see #getProperties()
     */
    private final EList<DeviceProperty<?, ?>> properties = new EObjectContainmentWithInverseEList<>(DeviceProperty.class, this, 0, 2);
    /**
     * The default value of the '{@link #getProfileIdentifier() <em>Profile Identifier</em>}' attribute.
     *
     * @see #getProfileIdentifier()
     */
    protected static final String PROFILE_IDENTIFIER_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getProfileIdentifier() <em>Profile Identifier</em>}' attribute.
     *
     * @see #getProfileIdentifier()
     */
    protected String profileIdentifier = PROFILE_IDENTIFIER_EDEFAULT;
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
     *
     * @see #getIdentifier()
     */
    protected static final String IDENTIFIER_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
     *
     * @see #getIdentifier()
     */
    protected String identifier = IDENTIFIER_EDEFAULT;
    /**
     * The default value of the '{@link #getManufacturer() <em>Manufacturer</em>}' attribute.
     *
     * @see #getManufacturer()
     */
    protected static final String MANUFACTURER_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getManufacturer() <em>Manufacturer</em>}' attribute.
     *
     * @see #getManufacturer()
     */
    protected String manufacturer = MANUFACTURER_EDEFAULT;
    /**
     * The default value of the '{@link #getModelName() <em>Model Name</em>}' attribute.
     *
     * @see #getModelName()
     */
    protected static final String MODEL_NAME_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getModelName() <em>Model Name</em>}' attribute.
     *
     * @see #getModelName()
     */
    protected String modelName = MODEL_NAME_EDEFAULT;

    protected DeviceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Reflective feature and operation IDs used in the switches below are resolved against
        // this metamodel class.
        return DevicePackage.Literals.DEVICE;
    }

    /**
     * Returns the live containment list, not a copy. It was built with feature 0 on this side and
     * inverse feature 2 on the property, so adding a property sets the property's container to
     * this device. DevicePropertyImpl.eInverseAdd then detaches the property from any earlier
     * device. getProperty and getPropertyValue lock this same list object while scanning it.
     */
    public List<DeviceProperty<?, ?>> getProperties() {
        return properties;
    }

    public String getProfileIdentifier() {
        return profileIdentifier;
    }

    /**
     * Stores the new value first, then notifies with old and new values under feature ID 1. A
     * notification is sent even when the value did not change. The setters for name, identifier,
     * manufacturer and modelName follow the same pattern with IDs 3 to 6.
     */
    public void setProfileIdentifier(final String newProfileIdentifier) {
        final String oldProfileIdentifier = profileIdentifier;
        profileIdentifier = newProfileIdentifier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldProfileIdentifier, profileIdentifier));
        }
    }

    /**
     * Returns the container only when this device is held through feature 2. If the device has no
     * container, or sits in a container through another feature, the result is null.
     */
    public DeviceAPI getDeviceAPI() {
        if (eContainerFeatureID() != 2) {
            return null;
        }
        return (DeviceAPI) eInternalContainer();
    }

    /**
     * Only records the container pointer and feature ID and appends any notification to msgs. It
     * does not update the DeviceAPI's side, so callers such as setDeviceAPI and eInverseAdd must
     * handle the other end themselves.
     */
    public NotificationChain basicSetDeviceAPI(final DeviceAPI newDeviceAPI, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newDeviceAPI, 2, msgs);
        return msgs;
    }

    public void setDeviceAPI(final DeviceAPI newDeviceAPI) {
        // The full move runs when the target differs from the current container, or when it is the
        // same object but held through a feature other than 2. Otherwise only a touch notification
        // with equal old and new values goes out.
        if (newDeviceAPI != eInternalContainer() || (eContainerFeatureID() != 2 && newDeviceAPI != null)) {
            // Rejects a target that is itself nested inside this device, since that would create a
            // containment cycle.
            if (EcoreUtil.isAncestor(this, newDeviceAPI)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // Leaving the old container first removes this device from that container's list, so
            // the device is never listed in two places.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newDeviceAPI != null) {
                // Has the new DeviceAPI record this device on its side under its feature 0.
                // basicSetDeviceAPI then records the container on this side.
                msgs = ((InternalEObject) newDeviceAPI).eInverseAdd(this, 0, DeviceAPI.class, msgs);
            }
            msgs = basicSetDeviceAPI(newDeviceAPI, msgs);
            // Notifications from all steps are gathered in one chain and dispatched together once
            // both ends agree. msgs stays null when no step queued anything.
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newDeviceAPI, newDeviceAPI));
        }
    }

    public String getName() {
        return name;
    }

    public void setName(final String newName) {
        final String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(final String newIdentifier) {
        final String oldIdentifier = identifier;
        identifier = newIdentifier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIdentifier, identifier));
        }
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(final String newManufacturer) {
        final String oldManufacturer = manufacturer;
        manufacturer = newManufacturer;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldManufacturer, manufacturer));
        }
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(final String newModelName) {
        final String oldModelName = modelName;
        modelName = newModelName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldModelName, modelName));
        }
    }

    /**
     * Returns the first property whose key equals the argument, or null when none matches or the
     * list is empty. Properties with a null key never match. For example, with properties keyed
     * "temp" and "on" in that order, getProperty("on") returns the second entry. If two properties
     * share a key, the earlier one always wins.
     */
    public DeviceProperty<?, ?> getProperty(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must not be null");
        }
        synchronized (getProperties()) {
            for (final DeviceProperty<?, ?> property : getProperties()) {
                if (key.equals(property.getKey())) {
                    return property;
                }
            }
        }
        return null;
    }

    /**
     * Yields null both when the key is missing and when it belongs to a different property type.
     * If "temp" is a DeviceDoubleProperty, getIntegerProperty("temp") returns null while
     * getDoubleProperty("temp") returns it. The boolean, double and string variants below work the
     * same way.
     */
    public DeviceIntegerProperty getIntegerProperty(final String key) {
        final DeviceProperty<?, ?> property = getProperty(key);
        return property instanceof DeviceIntegerProperty ? (DeviceIntegerProperty) property : null;
    }

    public DeviceBooleanProperty getBooleanProperty(final String key) {
        final DeviceProperty<?, ?> property = getProperty(key);
        return property instanceof DeviceBooleanProperty ? (DeviceBooleanProperty) property : null;
    }

    public DeviceDoubleProperty getDoubleProperty(final String key) {
        final DeviceProperty<?, ?> property = getProperty(key);
        return property instanceof DeviceDoubleProperty ? (DeviceDoubleProperty) property : null;
    }

    public DeviceStringProperty getStringProperty(final String key) {
        final DeviceProperty<?, ?> property = getProperty(key);
        return property instanceof DeviceStringProperty ? (DeviceStringProperty) property : null;
    }

    /**
     * Same locked scan as getProperty, but returns the property's cached value. A null result
     * therefore does not distinguish a missing key from a property whose value is null.
     */
    public Object getPropertyValue(final String key) {
        if (key == null) {
            throw new IllegalArgumentException("'key' must not be null");
        }
        synchronized (getProperties()) {
            for (final DeviceProperty<?, ?> property : getProperties()) {
                if (key.equals(property.getKey())) {
                    return property.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Called by the other end of a bidirectional reference. Case 0 is a property joining this
     * device: basicAdd inserts it without calling back, because the property has already set its
     * own side. Case 2 is this device being adopted by a DeviceAPI: it first leaves any current
     * container and then records the new one.
     */
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<InternalEObject>)(InternalEList<?>) getProperties()).basicAdd(otherEnd, msgs);
            case 2:
                if (eInternalContainer() != null) {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetDeviceAPI((DeviceAPI) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Undoes only this side without calling back. Case 0 drops the property from the list, and
     * case 2 clears the container pointer.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
            case 2:
                return basicSetDeviceAPI(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * When this device is held through feature 2, the DeviceAPI is asked to drop it from its
     * feature 0 list. Other container features fall back to the superclass.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 2:
                return eInternalContainer().eInverseRemove(this, 0, DeviceAPI.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * resolve and coreType are ignored for the known IDs and only passed on to the superclass for
     * other IDs.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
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

    /**
     * Feature 0 has no case here, so a reflective set of the properties list falls through to the
     * superclass. A value of the wrong type fails at the cast with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 1:
                setProfileIdentifier((String) newValue);
                return;
            case 2:
                setDeviceAPI((DeviceAPI) newValue);
                return;
            case 3:
                setName((String) newValue);
                return;
            case 4:
                setIdentifier((String) newValue);
                return;
            case 5:
                setManufacturer((String) newValue);
                return;
            case 6:
                setModelName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each attribute through its setter to its null default, so adapters are still
     * notified. Unsetting feature 2 detaches this device from its DeviceAPI through the full
     * setDeviceAPI path.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 1:
                setProfileIdentifier(PROFILE_IDENTIFIER_EDEFAULT);
                return;
            case 2:
                setDeviceAPI((DeviceAPI) null);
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

    /**
     * Since every default is null, each string attribute counts as set exactly when it is
     * non-null. The properties list counts as set only when it has at least one entry.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return properties != null && !properties.isEmpty();
            case 1:
                return PROFILE_IDENTIFIER_EDEFAULT == null ? profileIdentifier != null : !PROFILE_IDENTIFIER_EDEFAULT.equals(profileIdentifier);
            case 2:
                return getDeviceAPI() != null;
            case 3:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 4:
                return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
            case 5:
                return MANUFACTURER_EDEFAULT == null ? manufacturer != null : !MANUFACTURER_EDEFAULT.equals(manufacturer);
            case 6:
                return MODEL_NAME_EDEFAULT == null ? modelName != null : !MODEL_NAME_EDEFAULT.equals(modelName);
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        // Operations 0 to 5 map to the lookup methods, with the first argument cast to String.
        // Nothing is wrapped in InvocationTargetException, so the IllegalArgumentException for a
        // null key escapes as is.
        switch (operationID) {
            case 0:
                return getProperty((String) arguments.get(0));
            case 1:
                return getIntegerProperty((String) arguments.get(0));
            case 2:
                return getBooleanProperty((String) arguments.get(0));
            case 3:
                return getDoubleProperty((String) arguments.get(0));
            case 4:
                return getStringProperty((String) arguments.get(0));
            case 5:
                return getPropertyValue((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass form. Otherwise the five string attributes are
        // appended, with null shown as "null"; the properties list and container are left out.
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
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

} //DeviceImpl
