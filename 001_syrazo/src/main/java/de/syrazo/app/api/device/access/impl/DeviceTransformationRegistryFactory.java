/*
 * Builds, for one AccessContext, the registry that maps internal device API types to their
 * access-side wrappers. Each transformation is created once with that context, and the concrete
 * property transformations are added to two registries: an inner one holding only the four
 * property types, and the outer one that is returned. The outer registry reaches the inner one
 * through a RegistryBasedTransformation registered for the generic DeviceProperty type, and it
 * also lists the concrete property types directly.
 */
package de.syrazo.app.api.device.access.impl;

import de.syrazo.api.internal.access.AccessContext;
import de.syrazo.api.internal.access.EObjectClassRetriever;
import de.syrazo.api.internal.access.TransformationRegistryFactory;
import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.utilities.transformation.RegistryBasedTransformation;
import de.syrazo.utilities.transformation.SingleTransformationPerOriginalRegistry;
import de.syrazo.utilities.transformation.Transformation;
import de.syrazo.utilities.transformation.TransformationRegistry;

public final class DeviceTransformationRegistryFactory implements TransformationRegistryFactory {

	@Override
	public TransformationRegistry create(final AccessContext context) {
		// Each instance is shared between the two registries below, so a property reached by its
		// concrete type or through DeviceProperty goes through the same object and, for caching
		// ones such as DeviceStringPropertyTransformation, the same cache.
		final Transformation<DeviceAPI, de.syrazo.app.api.device.access.DeviceAPI> deviceAPIBasicTransformation = 
				new DeviceAPIAccess.DeviceAPITransformation(context);
		final Transformation<Device, de.syrazo.app.api.device.access.Device> deviceBasicTransformation = 
				new DeviceAccess.DeviceTransformation(context);
		final Transformation<DeviceIntegerProperty, de.syrazo.app.api.device.access.DeviceIntegerProperty> 
				deviceIntegerPropertyBasicTransformation = 
					new DeviceIntegerPropertyAccess.DeviceIntegerPropertyTransformation(context);
		final Transformation<DeviceDoubleProperty, de.syrazo.app.api.device.access.DeviceDoubleProperty> 
				deviceDoublePropertyBasicTransformation =
					new DeviceDoublePropertyAccess.DeviceDoublePropertyTransformation(context);
		final Transformation<DeviceBooleanProperty, de.syrazo.app.api.device.access.DeviceBooleanProperty> 
				deviceBooleanPropertyBasicTransformation = 
					new DeviceBooleanPropertyAccess.DeviceBooleanPropertyTransformation(context);
		final Transformation<DeviceStringProperty, de.syrazo.app.api.device.access.DeviceStringProperty> 
				deviceStringPropertyBasicTransformation = 
				new DeviceStringPropertyAccess.DeviceStringPropertyTransformation(context);
		
		// Outer registry; its Device entry is the kind of lookup DevicePropertyAccess makes in its
		// constructor to wrap a property's device.
		final TransformationRegistry transformationRegistry = new SingleTransformationPerOriginalRegistry(EObjectClassRetriever.INSTANCE);
		transformationRegistry.addTransformation(deviceAPIBasicTransformation, DeviceAPI.class, de.syrazo.app.api.device.access.DeviceAPI.class);
		transformationRegistry.addTransformation(deviceBasicTransformation, Device.class, de.syrazo.app.api.device.access.Device.class);
		
		// Holds only the concrete property types, so the generic entry below has exactly these
		// four to choose from when handed a DeviceProperty.
		final TransformationRegistry devicePropertyTransformationRegistry = new SingleTransformationPerOriginalRegistry(EObjectClassRetriever.INSTANCE);
		devicePropertyTransformationRegistry.addTransformation(deviceIntegerPropertyBasicTransformation, 
				DeviceIntegerProperty.class, de.syrazo.app.api.device.access.DeviceIntegerProperty.class);
		devicePropertyTransformationRegistry.addTransformation(deviceBooleanPropertyBasicTransformation, 
				DeviceBooleanProperty.class, de.syrazo.app.api.device.access.DeviceBooleanProperty.class);
		devicePropertyTransformationRegistry.addTransformation(deviceDoublePropertyBasicTransformation, 
				DeviceDoubleProperty.class, de.syrazo.app.api.device.access.DeviceDoubleProperty.class);
		devicePropertyTransformationRegistry.addTransformation(deviceStringPropertyBasicTransformation, 
				DeviceStringProperty.class, de.syrazo.app.api.device.access.DeviceStringProperty.class);
		
		// A request for the generic DeviceProperty type is answered from the inner registry, where
		// the four concrete property transformations are registered.
		transformationRegistry.addTransformation(new RegistryBasedTransformation<>
			(devicePropertyTransformationRegistry, DeviceProperty.class, de.syrazo.app.api.device.access.DeviceProperty.class),
			DeviceProperty.class, de.syrazo.app.api.device.access.DeviceProperty.class);
		
		// Registered directly as well, so a lookup by a concrete property type does not need to go
		// through the generic entry.
		transformationRegistry.addTransformation(deviceIntegerPropertyBasicTransformation, 
				DeviceIntegerProperty.class, de.syrazo.app.api.device.access.DeviceIntegerProperty.class);
		transformationRegistry.addTransformation(deviceDoublePropertyBasicTransformation, 
				DeviceDoubleProperty.class, de.syrazo.app.api.device.access.DeviceDoubleProperty.class);
		transformationRegistry.addTransformation(deviceBooleanPropertyBasicTransformation, 
				DeviceBooleanProperty.class, de.syrazo.app.api.device.access.DeviceBooleanProperty.class);
		transformationRegistry.addTransformation(deviceStringPropertyBasicTransformation, 
				DeviceStringProperty.class, de.syrazo.app.api.device.access.DeviceStringProperty.class);
		
		// Only the outer registry is returned; the inner one is reachable solely through the
		// generic DeviceProperty entry.
		return transformationRegistry;
	}

}
