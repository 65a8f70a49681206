/*
 * Creates the objects of the user model and converts its Locale data type to and from text. init
 * prefers a factory already registered under the package namespace URI and builds a new one only
 * if none is found or the lookup throws. create and the string conversions dispatch on the
 * classifier id and reject other ids with IllegalArgumentException.
 */
package de.syrazo.app.api.user.impl;

import de.syrazo.app.api.user.User;
import de.syrazo.app.api.user.UserAPI;
import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserFactory;
import de.syrazo.app.api.user.metadata.UserPackage;

import java.util.Locale;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 */
public class UserFactoryImpl extends EFactoryImpl implements UserFactory {
	/**
	 * Creates the default factory implementation, or returns the one registered for the package.
	 */
	public static UserFactory init() {
		try {
			// If the registry already holds a factory for this URI, that instance is returned, so
			// callers share it.
			UserFactory theUserFactory = (UserFactory)EPackage.Registry.INSTANCE.getEFactory(UserPackage.eNS_URI);
			if (theUserFactory != null) {
				return theUserFactory;
			}
		}
		catch (Exception exception) {
			// Lookup failures are logged and not rethrown, so init still returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UserFactoryImpl();
	}

	public UserFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses only the numeric classifier id, so the EClass is assumed to come from this
		// package; an id outside the three cases throws.
		switch (eClass.getClassifierID()) {
			case UserPackage.USER_API: return createUserAPI();
			case UserPackage.USER: return createUser();
			case UserPackage.USER_LOCALE: return createUserLocale();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case UserPackage.LOCALE:
				return createLocaleFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case UserPackage.LOCALE:
				return convertLocaleToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public UserAPI createUserAPI() {
		// The constructors of UserAPIImpl and UserImpl are protected, so code outside their
		// package and subclasses obtains instances through this factory.
		UserAPIImpl userAPI = new UserAPIImpl();
		return userAPI;
	}

	@Override
	public User createUser() {
		UserImpl user = new UserImpl();
		return user;
	}

	@Override
	public UserLocale createUserLocale() {
		UserLocaleImpl userLocale = new UserLocaleImpl();
		return userLocale;
	}

	public Locale createLocaleFromString(EDataType eDataType, String initialValue) {
		// Relies on EFactoryImpl's generic conversion for the data type's instance class and casts
		// the result to Locale.
		return (Locale)super.createFromString(eDataType, initialValue);
	}

	public String convertLocaleToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public UserPackage getUserPackage() {
		// Returns the package this factory is attached to, cast to the user package type.
		return (UserPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static UserPackage getPackage() {
		// Returns the package singleton directly rather than the package this factory instance is
		// attached to.
		return UserPackage.eINSTANCE;
	}

} //UserFactoryImpl
