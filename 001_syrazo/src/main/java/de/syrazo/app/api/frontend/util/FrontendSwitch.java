/*
 * Dispatches on an EObject's classifier ID to typed case methods, trying the most specific type
 * first and falling back to supertypes, then defaultCase, while a case returns null. Every case
 * here returns null, so subclasses override them to supply results.
 */
package de.syrazo.app.api.frontend.util;

import de.syrazo.api.eobject.IOLITEAPIEObject;
import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.app.api.frontend.metadata.FrontendPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class FrontendSwitch<T> extends Switch<T> {

	/**
	 * Static and shared, set from FrontendPackage.eINSTANCE on first construction.
	 */
	protected static FrontendPackage modelPackage;

	public FrontendSwitch() {
		if (modelPackage == null) {
			modelPackage = FrontendPackage.eINSTANCE;
		}
	}

	/**
	 * EMF's Switch calls the ID-based doSwitch only for classes in this package; for others it
	 * tries the class's supertypes.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case FrontendPackage.FRONTEND_API_REQUEST_PROCESSOR:
			FrontendAPIRequestProcessor frontendAPIRequestProcessor = (FrontendAPIRequestProcessor) theEObject;
			T result = caseFrontendAPIRequestProcessor(frontendAPIRequestProcessor);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		// Tried as FrontendAPI, then request processor, then IOLITEAPIEObject; result is declared
		// in the case above, since cases share scope.
		case FrontendPackage.FRONTEND_API:
			FrontendAPI frontendAPI = (FrontendAPI) theEObject;
			result = caseFrontendAPI(frontendAPI);
			if (result == null)
				result = caseFrontendAPIRequestProcessor(frontendAPI);
			if (result == null)
				result = caseIOLITEAPIEObject(frontendAPI);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		// Data type IDs 2 to 5 and any unknown ID end here.
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseFrontendAPIRequestProcessor(
			FrontendAPIRequestProcessor object) {
		return null;
	}

	public T caseFrontendAPI(FrontendAPI object) {
		return null;
	}

	public T caseIOLITEAPIEObject(IOLITEAPIEObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
}
