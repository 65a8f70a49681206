/*
 * Root object of the device model: it holds the contained list of devices behind a read-write lock
 * decorator and answers profile and property type lookups by delegating to a
 * DeviceAPIRequestProcessor. The processor is set through the package-private setProcessor and
 * cleared by dispose. Each lookup reads the field once into a local and throws
 * IllegalStateException when it is null. The EMF reflective methods map feature 0 to the device
 * list and operations 0 to 3 to the four lookups, so generic EMF code reaches the same behaviour
 * as the typed methods.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class DeviceAPIImpl extends ConcurrentEObjectImpl implements DeviceAPI {

    public final static String copyright = "Copyright (C) 2018 Example Vendor, All rights reserved.";

    // feature 0 is the devices list, 2 its inverse feature on the device
    @Nonnull
    private final AtomicList<Device> devices = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<>(Device.class, this, 0, 2));

    /**
     * Null until setProcessor is called, and null again after dispose.
     */
    private DeviceAPIRequestProcessor processor;
    /**
     * Only read and written inside the synchronized dispose and isDisposed.
     */
    private boolean disposed = false;

    /**
     * This constructor is reserved for use by the EMF model
     */
    protected DeviceAPIImpl() {
        super();
    }

    /**
     * Idempotent: a second call returns at once. Clearing the processor makes every later profile
     * or property type lookup throw IllegalStateException.
     */
    public final synchronized void dispose() {
        if(disposed) {
            return;
        }

        setProcessor(null);
        disposed = true;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getDevices();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                // EMF calls this when a device's container side is set. basicAdd inserts the
                // device without sending the inverse update back to it, which would otherwise
                // repeat the add.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getDevices()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Operations 1 and 3 take their single argument at index 0 and cast it to String, so a
        // non-string argument throws ClassCastException.
        switch (operationID) {
            case 0:
                return getProfiles();
            case 1:
                return getProfile((String)arguments.get(0));
            case 2:
                return getPropertyTypes();
            case 3:
                return getPropertyType((String)arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // An empty list counts as unset, and only a list holding at least one device
                // reports true.
                return devices != null && !devices.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Nonnull
    @Override
    public final Optional<Device> findFirst(@Nonnull Predicate<Device> filter) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        
        return devices.findFirst(filter);
    }

    @Nonnull
    @Override
    public List<Device> getDevices() {
        return devices;
    }

    @Override
    public PropertyProfile getProfile(String profileIdentifier) {
        // Copying the field into a local keeps the null check and the call on the same reference,
        // even if setProcessor runs in between.
        DeviceAPIRequestProcessor processorReference = processor;
        if(processorReference == null) {
            throw new IllegalStateException("No processor set");
        }

        return processorReference.getProfile(profileIdentifier);
    }

    @Override
    public List<PropertyProfile> getProfiles() {
        DeviceAPIRequestProcessor processorReference = processor;
        if(processorReference == null) {
            throw new IllegalStateException("No processor set");
        }

        return processorReference.getProfiles();
    }

    @Override
    public PropertyType<?, ?> getPropertyType(String key) {
        DeviceAPIRequestProcessor processorReference = processor;
        if(processorReference == null) {
            throw new IllegalStateException("No processor set");
        }

        return processorReference.getPropertyType(key);
    }

    @Override
    public List<PropertyType<?, ?>> getPropertyTypes() {
        DeviceAPIRequestProcessor processorReference = processor;
        if(processorReference == null) {
            throw new IllegalStateException("No processor set");
        }

        return processorReference.getPropertyTypes();
    }

    public final synchronized boolean isDisposed() {
        return disposed;
    }

    @Override
    protected EClass eStaticClass() {
        return DevicePackage.Literals.DEVICE_API;
    }

    /**
     * Package-private. Passing null has the same effect on lookups as dispose, but does not mark
     * the object disposed.
     */
    void setProcessor(final DeviceAPIRequestProcessor newProcessor) {
        this.processor = newProcessor;
    }

}
