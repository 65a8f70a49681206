/*
 * Subclasses override the case methods they need to compute a value for App, Version, Permission
 * or AppManagement objects. Every case here returns null, and so does defaultCase, so an
 * unmodified switch yields null for any object.
 */
package de.syrazo.models.app.util;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.Permission;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * Type switch over the app model: doSwitch calls the case of the object's class and falls back to
 * defaultCase when that returns null.
 */
public class AppSwitch<T> extends Switch<T> {

	/**
	 * Static and filled by the first constructor call, so every AppSwitch instance shares the same
	 * package reference.
	 */
	protected static AppPackage modelPackage;

	public AppSwitch() {
		if (modelPackage == null) {
			modelPackage = AppPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity comparison with the package singleton decides whether this switch handles an
		// object's class.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case AppPackage.APP: {
				App app = (App)theEObject;
				T result = caseApp(app);
				// Each case calls only its own class's method; no supertype case is tried before
				// defaultCase.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case AppPackage.VERSION: {
				Version version = (Version)theEObject;
				T result = caseVersion(version);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case AppPackage.PERMISSION: {
				Permission permission = (Permission)theEObject;
				T result = casePermission(permission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case AppPackage.APP_MANAGEMENT: {
				AppManagement appManagement = (AppManagement)theEObject;
				T result = caseAppManagement(appManagement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other classifier id goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	public T caseApp(App object) {
		return null;
	}

	public T caseVersion(Version object) {
		return null;
	}

	public T casePermission(Permission object) {
		return null;
	}

	public T caseAppManagement(AppManagement object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //AppSwitch
