/*
 * Builds the environment model's objects and converts its one enumerated data type to and from
 * text for EMF. init first asks the global package registry for the factory registered under the
 * model's namespace URI. It builds a new instance only when no factory is registered or the lookup
 * throws. create and both string conversions dispatch on the classifier ID and reject any ID they
 * do not handle, while each create method returns a fresh, empty instance with no container.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.app.api.environment.Device;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.app.api.environment.User;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIFactory;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class EnvironmentAPIFactoryImpl extends EFactoryImpl implements EnvironmentAPIFactory {
	/**
	 * @deprecated
	 */
	@Deprecated
	public static EnvironmentAPIPackage getPackage() {
		return EnvironmentAPIPackage.eINSTANCE;
	}

	/**
	 * Creates the default factory implementation.
	 */
	public static EnvironmentAPIFactory init() {
		try {
			// The cast assumes the factory registered for this URI implements
			// EnvironmentAPIFactory; a ClassCastException here lands in the catch below and the
			// method falls back to a new instance.
			EnvironmentAPIFactory theEnvironmentAPIFactory = (EnvironmentAPIFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/APIs/environment-api-1.0.ecore");
			if (theEnvironmentAPIFactory != null) {
				return theEnvironmentAPIFactory;
			}
		}
		catch (Exception exception) {
			// A lookup failure is only logged, so the caller still gets a factory from the
			// fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new EnvironmentAPIFactoryImpl();
	}

	public String convertLocationTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null rather than to the text "null"; any other value yields its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Only classifier ID 6 is a data type this factory converts; any other ID, including the
		// class IDs handled by create, raises IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case 6:
				return convertLocationTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs 1, 3, 4 and 5 map to the four concrete classes; any other ID, for example 0, 2 or
		// the data type ID 6, is rejected.
		switch (eClass.getClassifierID()) {
			case 1:
				return (EObject)createEnvironmentAPI();
			case 3:
				return (EObject)createDevice();
			case 4:
				return (EObject)createUser();
			case 5:
				return (EObject)createLocation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Device createDevice() {
		DeviceImpl device = new DeviceImpl();
		return device;
	}

	@Override
	public EnvironmentAPI createEnvironmentAPI() {
		EnvironmentAPIImpl environmentAPI = new EnvironmentAPIImpl();
		return environmentAPI;
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return createLocationTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Location createLocation() {
		LocationImpl location = new LocationImpl();
		return location;
	}

	public LocationType createLocationTypeFromString(EDataType eDataType, String initialValue) {
		// LocationType.get returns null for text that matches no enumerator, and that null becomes
		// an exception naming both the text and the data type; a null initialValue is passed
		// straight to get.
		LocationType result = LocationType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	@Override
	public User createUser() {
		UserImpl user = new UserImpl();
		return user;
	}

	@Override
	public EnvironmentAPIPackage getEnvironmentAPIPackage() {
		// The cast holds only while the package this factory is attached to is the environment
		// package.
		return (EnvironmentAPIPackage)getEPackage();
	}

} // EnvironmentAPIFactoryImpl
