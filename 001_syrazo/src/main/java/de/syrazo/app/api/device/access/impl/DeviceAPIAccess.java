/*
 * Wraps an internal device API object behind the public DeviceAPI interface and checks a
 * permission before each read. The constructor resolves one PermissionCheck per exposed member
 * from model annotations and builds a transformed, permission-guarded view of the devices list.
 * Change events from the Access base class arrive through added and removed, which wrap each
 * affected device and pass it to the single registered observer. Passing null to setObserver stops
 * observation, and any other value starts it.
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

public class DeviceAPIAccess extends Access implements DeviceAPI
{
	/**
	 * Builds a DeviceAPIAccess for an internal API object and hands each one the access context
	 * fixed at construction.
	 */
	static final class DeviceAPITransformation extends CachingTransformation<de.syrazo.app.api.device.DeviceAPI, DeviceAPI>
	{
		private final AccessContext context;

		DeviceAPITransformation(AccessContext accessContext)
		{
			// Rejected here so that every wrapper this transformation creates receives a non-null
			// context.
			if (accessContext == null)
				throw new IllegalArgumentException("accessContext must not be null");
			this.context = accessContext;
		}

		@Override
		protected DeviceAPI transformHook(de.syrazo.app.api.device.DeviceAPI original)
		{
			return new DeviceAPIAccess(original, this.context);
		}
	}

	private final de.syrazo.app.api.device.DeviceAPI value;
	/**
	 * Devices mapped to public Device wrappers and guarded by the devices permission; built once
	 * in the constructor.
	 */
	private final List<Device> devices;
	/**
	 * Kept as a field so that observer callbacks receive the same wrapper type that getDevices
	 * returns.
	 */
	private final Transformation<de.syrazo.app.api.device.Device, Device> devicesTransformation;
	private final PermissionCheck devicesPermission;
	private final PermissionCheck getProfilesPermission;
	private final PermissionCheck getProfilePermission;
	private final PermissionCheck getPropertyTypesPermission;
	private final PermissionCheck getPropertyTypePermission;
	/**
	 * Read and written only inside synchronized methods, so setObserver, added and removed see it
	 * under the same monitor.
	 */
	private DeviceAPIObserver observer;

	DeviceAPIAccess(de.syrazo.app.api.device.DeviceAPI apiValue, AccessContext accessContext)
	{
		super(apiValue, accessContext);
		// Checked after super(...) because Java requires the super call first, so the base class
		// receives the value before this check runs.
		if (apiValue == null)
			throw new IllegalArgumentException("apiValue must not be null");

		this.value = apiValue;

		// Each check is resolved once per wrapper from the annotation on the matching model
		// feature or operation, so later calls only evaluate it.
		this.devicesPermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(accessContext.getPermissionManager(),
						DevicePackage.eINSTANCE.getDeviceAPI_Devices());

		this.getProfilesPermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(accessContext.getPermissionManager(),
						DevicePackage.eINSTANCE.getDeviceAPI__GetProfiles());

		this.getProfilePermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(accessContext.getPermissionManager(),
						DevicePackage.eINSTANCE.getDeviceAPI__GetProfile__String());

		this.getPropertyTypesPermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(accessContext.getPermissionManager(),
						DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyTypes());

		this.getPropertyTypePermission = EAnnotationPermissionExtractor.INSTANCE
				.getPermissionCheck(accessContext.getPermissionManager(),
						DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyType__String());

		// Obtained from the base class's registry, keyed by the internal and public Device
		// classes.
		this.devicesTransformation = getTransformationRegistry().getTransformation(de.syrazo.app.api.device.Device.class, Device.class);
		final TransformedList<de.syrazo.app.api.device.Device, Device> devicesTransformed = new TransformedList<>(this.value.getDevices(), devicesTransformation);
		// The list carries the same devices permission that getDevices asserts.
		this.devices = new UnmodifiableListWithPermissionCheck<>(devicesTransformed, devicesPermission);
	}

	@Override
	public final synchronized void setObserver(DeviceAPIObserver newObserver)
	{
		// Assigned before starting or stopping so that events delivered once observing starts find
		// the new observer.
		this.observer = newObserver;

		if (this.observer == null)
			stopObserving();
		else
			startObserving();
	}

	@Override
	public final List<Device> getDevices()
	{
		// Asserted on every call, not only when the list was built.
		this.devicesPermission.assertPermitted();

		return this.devices;
	}

	final void notifyAddedToDevices(de.syrazo.app.api.device.access.DeviceAPI.DeviceAPIObserver observerToNotify, Object value)
	{
		// An event is dropped when no observer is set or the devices permission is not granted, so
		// an observer without read access learns nothing about devices.
		if (observerToNotify == null)
			return;

		if (!this.devicesPermission.isPermitted())
			return;

		// The cast is to the internal Device type, which is the element type of feature 0, the
		// devices list.
		observerToNotify.addedToDevices(this.devicesTransformation.transform((de.syrazo.app.api.device.Device) value));
	}

	final void notifyRemovedFromDevices(de.syrazo.app.api.device.access.DeviceAPI.DeviceAPIObserver observerToNotify, Object value)
	{
		if (observerToNotify == null)
			return;

		if (!this.devicesPermission.isPermitted())
			return;

		// Same filtering as notifyAddedToDevices; the removed device is wrapped through the same
		// transformation before it is passed on.
		observerToNotify.removedFromDevices(this.devicesTransformation.transform((de.syrazo.app.api.device.Device) value));
	}

	@Override
	public final List<PropertyProfile> getProfiles()
	{
		this.getProfilesPermission.assertPermitted();

		// Profiles and property types are returned from the internal API without transformation;
		// only devices are wrapped.
		return this.value.getProfiles();
	}

	@Override
	public final PropertyProfile getProfile(String profileIdentifier)
	{
		this.getProfilePermission.assertPermitted();

		return this.value.getProfile(profileIdentifier);
	}

	@Override
	public final List<PropertyType<?>> getPropertyTypes()
	{
		this.getPropertyTypesPermission.assertPermitted();

		return this.value.getPropertyTypes();
	}

	@Override
	public final PropertyType<?> getPropertyType(String key)
	{
		this.getPropertyTypePermission.assertPermitted();

		return this.value.getPropertyType(key);
	}

	@Override
	protected synchronized void newValue(EStructuralFeature eStructuralFeature, Object value)
	{
		// Only delegates, but being synchronized it shares the monitor with setObserver.
		super.newValue(eStructuralFeature, value);
	}

	@Override
	protected synchronized void added(EStructuralFeature eStructuralFeature, Object value)
	{
		super.added(eStructuralFeature, value);

		// Only feature ID 0 is handled, so changes on any other feature reach the base class but
		// no observer; for example, a device added to the devices list arrives with ID 0 and is
		// forwarded as a wrapped Device.
		final int ftid = eStructuralFeature.getFeatureID();
		switch (ftid) {
			// feature 0: the devices list
			case 0:
				notifyAddedToDevices(this.observer, value);
				break;
		}
	}

	@Override
	protected synchronized void removed(EStructuralFeature eStructuralFeature, Object value)
	{
		super.removed(eStructuralFeature, value);

		final int ftid = eStructuralFeature.getFeatureID();
		switch (ftid) {
			// feature 0: the devices list
			case 0:
				notifyRemovedFromDevices(this.observer, value);
				break;
		}
	}

	/**
	 * Releases nothing, and isDisposed reports false whether or not dispose was called.
	 */
	@Override
	public void dispose()
	{
	}

	@Override
	public boolean isDisposed()
	{
		return false;
	}
}
