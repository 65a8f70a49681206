/*
 * Makes the storage model's StorageAPI object and converts StorageAPIException values to and from
 * strings through EFactoryImpl's generic conversion. init prefers the factory registered for
 * StoragePackage's namespace URI and falls back to a new, unregistered instance. Each reflective
 * switch has exactly one case and throws IllegalArgumentException for any other classifier ID.
 */
package de.syrazo.app.api.storage.impl;

import de.syrazo.app.api.storage.StorageAPI;
import de.syrazo.app.api.storage.StorageAPIException;
import de.syrazo.app.api.storage.metadata.StorageFactory;
import de.syrazo.app.api.storage.metadata.StoragePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 */
public class StorageFactoryImpl extends EFactoryImpl implements StorageFactory {
	/**
	 * Creates the default factory implementation, or returns the one registered for the package.
	 */
	public static StorageFactory init() {
		// Exceptions from the registry lookup or the cast are logged, and control continues to the
		// fallback, so init never returns null.
		try {
			StorageFactory theStorageFactory = (StorageFactory)EPackage.Registry.INSTANCE.getEFactory(StoragePackage.eNS_URI);
			if (theStorageFactory != null) {
				return theStorageFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new StorageFactoryImpl();
	}

	public StorageFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// StorageAPI is the only class this factory can build.
			case StoragePackage.STORAGE_API: return createStorageAPI();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case StoragePackage.STORAGE_API_EXCEPTION:
				return createStorageAPIExceptionFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case StoragePackage.STORAGE_API_EXCEPTION:
				return convertStorageAPIExceptionToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public StorageAPI createStorageAPI() {
		StorageAPIImpl storageAPI = new StorageAPIImpl();
		return storageAPI;
	}

	public StorageAPIException createStorageAPIExceptionFromString(EDataType eDataType, String initialValue) {
		// Parsing is left to the superclass for the datatype's instance class; the cast only
		// narrows the result type.
		return (StorageAPIException)super.createFromString(eDataType, initialValue);
	}

	public String convertStorageAPIExceptionToString(EDataType eDataType, Object instanceValue) {
		// Formatting likewise comes from EFactoryImpl's generic conversion.
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public StoragePackage getStoragePackage() {
		// getEPackage is the package this factory is attached to; the cast assumes it is a
		// StoragePackage.
		return (StoragePackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static StoragePackage getPackage() {
		// Returns the static singleton rather than this instance's package.
		return StoragePackage.eINSTANCE;
	}

} //StorageFactoryImpl
