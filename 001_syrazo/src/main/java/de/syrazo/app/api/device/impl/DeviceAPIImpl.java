/*
 * Models the device API as an object that holds a list of devices and forwards every profile and
 * property-type query to a request processor. The processor is injected after construction through
 * the package-private setProcessor, which DeviceAPIImplFactory.create calls. Until then, and again
 * after dispose clears it, each query throws IllegalStateException. EMF reflective access maps
 * feature ID 0 to the devices list and operation IDs 0 to 3 to the four query methods. dispose and
 * isDisposed synchronize on the instance, and dispose sets the disposed flag only once.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>API</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.app.api.device.impl.DeviceAPIImpl#getDevices <em>Devices</em>}</li>
 * </ul>
 * </p>
 */
public class DeviceAPIImpl extends ConcurrentEObjectImpl implements DeviceAPI {
	public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

	/**
	 * The cached value of the '{@link #getDevices() <em>Devices</em>}' containment reference list.
	 * Feature ID 0 is the devices list, inverse feature ID 2 is the API reference of a device.
	 *
	 * @see #getDevices()
	 */
	private final EList<Device> devices = new EObjectContainmentWithInverseEList<Device>(Device.class, this, 0, 2);

	/**
	 * Starts as null, is set by setProcessor and is reset to null by dispose, so each query reads
	 * it once into a local before using it.
	 */
	private DeviceAPIRequestProcessor processor;

	/**
	 * Protected, so callers outside the package get instances through DeviceAPIImplFactory or
	 * DeviceFactoryImpl rather than constructing directly.
	 */
	protected DeviceAPIImpl() {
		super();
	}

	/**
	 * Guarded by the instance monitor, because both dispose and isDisposed are synchronized.
	 */
	private boolean disposed = false;

	/**
	 * Package-private, so only same-package code such as DeviceAPIImplFactory.create, or dispose
	 * passing null, can change the delegate.
	 */
	void setProcessor(final DeviceAPIRequestProcessor newProcessor) {
		processor = newProcessor;
	}

	@Override
	protected EClass eStaticClass() {
		return DevicePackage.Literals.DEVICE_API;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Device> getDevices() {
		return devices;
	}

	@Override
	public List<PropertyProfile> getProfiles() {
		// Copying the field to a local means the null check and the call use the same reference,
		// even if dispose clears the field between them.
		final DeviceAPIRequestProcessor processorReference = this.processor;

		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}

		// The list comes straight from the processor, with no wrapping or copying here.
		return processorReference.getProfiles();
	}

	@Override
	public PropertyProfile getProfile(String profileIdentifier) {
		final DeviceAPIRequestProcessor processorReference = this.processor;

		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}

		return processorReference.getProfile(profileIdentifier);
	}

	@Override
	public List<PropertyType<?>> getPropertyTypes() {
		final DeviceAPIRequestProcessor processorReference = this.processor;

		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}

		return processorReference.getPropertyTypes();
	}

	@Override
	public PropertyType<?> getPropertyType(String key) {
		final DeviceAPIRequestProcessor processorReference = this.processor;

		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}

		return processorReference.getPropertyType(key);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		// EMF calls this when a device's container reference is set to this API, and basicAdd
		// inserts it without firing another inverse update, which would otherwise recurse.
		switch (featureID) {
			case 0:
				// The double cast is needed because the list is typed to Device, while basicAdd
				// takes the internal object form.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDevices()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// basicRemove detaches the device without triggering the inverse side again,
				// matching eInverseAdd.
				return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getDevices();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, so the feature is reported as set only when it
				// holds at least one device.
				return devices != null && !devices.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// The operation IDs map in order to getProfiles, getProfile, getPropertyTypes and
		// getPropertyType, and the single-argument ones cast argument 0 to String.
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
	public final synchronized void dispose() {
		if (this.disposed) {
			return;
		}

		// Clearing the processor makes every later query throw IllegalStateException.
		this.setProcessor(null);
		this.disposed = true;
	}

	@Override
	public final synchronized boolean isDisposed() {
		return this.disposed;
	}

} //DeviceAPIImpl
