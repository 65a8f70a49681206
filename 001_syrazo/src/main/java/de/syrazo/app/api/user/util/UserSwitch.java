package de.syrazo.app.api.user.util;

import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserAPI;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 *
 * @see de.syrazo.app.api.user.metadata.UserPackage
 */
public class UserSwitch<T> extends Switch<T> {

	/**
	 * Static, filled in by the first constructor and then shared by every switch instance.
	 */
	protected static UserPackage modelPackage;

	public UserSwitch() {
		if (modelPackage == null) {
			modelPackage = UserPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity check, so only classes of this exact package instance are dispatched to the
		// case methods.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case UserPackage.USER_API: {
				UserAPI userAPI = (UserAPI)theEObject;
				T result = caseUserAPI(userAPI);
				// Each class goes from its own case straight to defaultCase. No other case method
				// is consulted.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UserPackage.USER: {
				User user = (User)theEObject;
				T result = caseUser(user);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case UserPackage.USER_LOCALE: {
				UserLocale userLocale = (UserLocale)theEObject;
				T result = caseUserLocale(userLocale);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means "not handled" and passes the object on to defaultCase.
	 */
	public T caseUserAPI(UserAPI object) {
		return null;
	}

	public T caseUser(User object) {
		return null;
	}

	public T caseUserLocale(UserLocale object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		// Returns null, so doSwitch yields null for any object no case handles.
		return null;
	}

} //UserSwitch
