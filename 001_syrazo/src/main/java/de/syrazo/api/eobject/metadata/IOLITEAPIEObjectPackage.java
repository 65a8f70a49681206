package de.syrazo.api.eobject.metadata;

import de.syrazo.api.eobject.impl.IOLITEAPIEObjectPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> holding the {@link de.syrazo.api.eobject.IOLITEAPIEObject} class that the app
 * API model packages extend.
 */
public interface IOLITEAPIEObjectPackage extends EPackage {

	String eNAME = "api"; //$NON-NLS-1$

	String eNS_URI = "http://www.syrazo.de/models/syrazo-api-1.0.ecore"; //$NON-NLS-1$

	String eNS_PREFIX = "api"; //$NON-NLS-1$

	/**
	 * Loading this interface runs init, which builds the package and registers it under eNS_URI.
	 */
	IOLITEAPIEObjectPackage eINSTANCE = IOLITEAPIEObjectPackageImpl.init();

	/**
	 * Classifier id of the only class. Both of its counts are 0 because it declares nothing.
	 */
	int IOLITEAPI_EOBJECT = 0;

	int IOLITEAPI_EOBJECT_FEATURE_COUNT = 0;

	int IOLITEAPI_EOBJECT_OPERATION_COUNT = 0;

	EClass getIOLITEAPIEObject();

	interface Literals {
		EClass IOLITEAPI_EOBJECT = eINSTANCE.getIOLITEAPIEObject();
	}

} //IOLITEAPIEObjectPackage
