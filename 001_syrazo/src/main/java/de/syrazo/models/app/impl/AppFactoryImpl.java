/*
 * Builds the model's objects and converts its data-type values to and from strings, dispatching on
 * the numeric classifier ID of the requested EClass or EDataType. init first asks the global
 * EPackage registry for a factory already registered under the package namespace URI, and falls
 * back to a new instance if none is found or the lookup throws. create routes class IDs 0 to 3 to
 * the four typed create methods, while createFromString and convertToString route data-type IDs to
 * per-type helpers. The two enum types parse through their own literal lookups; the identifier and
 * exception types defer to the generic conversion inherited from EFactoryImpl.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.AppState;
import de.syrazo.models.app.Permission;
import de.syrazo.models.app.PermissionType;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class AppFactoryImpl extends EFactoryImpl implements AppFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static AppFactory init() {
		// Prefer the registered factory so callers share one instance once the package is
		// registered; the cast expects whatever is registered under this URI to implement
		// AppFactory.
		try {
			AppFactory theAppFactory = (AppFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/models/app-1.0.ecore"); 
			if (theAppFactory != null) {
				return theAppFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged, not rethrown, so init still returns a usable
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry holds nothing for the URI or the lookup threw; the new
		// instance is not registered by this method.
		return new AppFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public AppFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The IDs must match the classifier order given by the package metadata; any other ID, for
		// example one belonging to a data type, throws IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createApp();
			case 1: return createVersion();
			case 2: return createPermission();
			case 3: return createAppManagement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the data-type IDs listed here convert; class IDs 0 to 3 and any unlisted ID throw
		// IllegalArgumentException naming the data type.
		switch (eDataType.getClassifierID()) {
			case 4:
				return createPermissionTypeFromString(eDataType, initialValue);
			case 5:
				return createAppStateFromString(eDataType, initialValue);
			case 7:
				return createAppIdentifierFromString(eDataType, initialValue);
			case 8:
				return createAppStoreIdentifierFromString(eDataType, initialValue);
			case 9:
				return createUserIdentifierFromString(eDataType, initialValue);
			case 10:
				return createUnknownIdentifierExceptionFromString(eDataType, initialValue);
			case 11:
				return createInstallationExceptionFromString(eDataType, initialValue);
			case 12:
				return createUninstallationExceptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString case for case, so a value turned into text here can be parsed
		// back through the same data type.
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertPermissionTypeToString(eDataType, instanceValue);
			case 5:
				return convertAppStateToString(eDataType, instanceValue);
			case 7:
				return convertAppIdentifierToString(eDataType, instanceValue);
			case 8:
				return convertAppStoreIdentifierToString(eDataType, instanceValue);
			case 9:
				return convertUserIdentifierToString(eDataType, instanceValue);
			case 10:
				return convertUnknownIdentifierExceptionToString(eDataType, instanceValue);
			case 11:
				return convertInstallationExceptionToString(eDataType, instanceValue);
			case 12:
				return convertUninstallationExceptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public App createApp() {
		// The new object has no container until it is added to a containment list, such as the
		// installed or available apps of an AppManagement.
		AppImpl app = new AppImpl();
		return app;
	}

	@Override
	public Version createVersion() {
		VersionImpl version = new VersionImpl();
		return version;
	}

	@Override
	public Permission createPermission() {
		PermissionImpl permission = new PermissionImpl();
		return permission;
	}

	@Override
	public AppManagement createAppManagement() {
		AppManagementImpl appManagement = new AppManagementImpl();
		return appManagement;
	}

	public PermissionType createPermissionTypeFromString(EDataType eDataType, String initialValue) {
		// A null from PermissionType.get, meaning the text matched no literal, is turned into an
		// IllegalArgumentException instead of being returned.
		PermissionType result = PermissionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPermissionTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null; otherwise the enum's toString supplies the text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AppState createAppStateFromString(EDataType eDataType, String initialValue) {
		// AppState.get compares each literal with equals, so matching is case-sensitive: "STOPPED"
		// yields STOPPED, while "stopped" or null yields null and this line throws.
		AppState result = AppState.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAppStateToString(EDataType eDataType, Object instanceValue) {
		// AppState.toString returns its literal, so INSTALLED becomes "INSTALLED", the same text
		// createAppStateFromString accepts.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AppIdentifier createAppIdentifierFromString(EDataType eDataType, String initialValue) {
		// Delegates to the EFactoryImpl conversion and casts the result to the declared type; the
		// five helpers below follow the same pattern.
		return (AppIdentifier)super.createFromString(eDataType, initialValue);
	}

	public String convertAppIdentifierToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public AppStoreIdentifier createAppStoreIdentifierFromString(EDataType eDataType, String initialValue) {
		return (AppStoreIdentifier)super.createFromString(eDataType, initialValue);
	}

	public String convertAppStoreIdentifierToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public UserIdentifier createUserIdentifierFromString(EDataType eDataType, String initialValue) {
		return (UserIdentifier)super.createFromString(eDataType, initialValue);
	}

	public String convertUserIdentifierToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public UnknownIdentifierException createUnknownIdentifierExceptionFromString(EDataType eDataType, String initialValue) {
		return (UnknownIdentifierException)super.createFromString(eDataType, initialValue);
	}

	public String convertUnknownIdentifierExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public InstallationException createInstallationExceptionFromString(EDataType eDataType, String initialValue) {
		return (InstallationException)super.createFromString(eDataType, initialValue);
	}

	public String convertInstallationExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public UninstallationException createUninstallationExceptionFromString(EDataType eDataType, String initialValue) {
		return (UninstallationException)super.createFromString(eDataType, initialValue);
	}

	public String convertUninstallationExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public AppPackage getAppPackage() {
		// Reads the package this factory instance is bound to and views it as AppPackage.
		return (AppPackage)getEPackage();
	}

	@Deprecated
	public static AppPackage getPackage() {
		// Static route to the package singleton that needs no factory instance; getAppPackage
		// reads the package from the instance instead.
		return AppPackage.eINSTANCE;
	}

} //AppFactoryImpl
