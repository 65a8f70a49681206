/*
 * Supplies EMF objects for the frontend model. init returns the factory registered for the package
 * namespace, or a fresh one. create builds model objects by classifier ID, and createFromString
 * and convertToString route data types by classifier ID to per-type methods that rely on the
 * inherited EMF conversion and only add a cast. API objects created here carry no request
 * processor, so their forwarded operations throw IllegalStateException until one is set;
 * FrontendAPIImplFactory.create is the path that binds one.
 */
package de.syrazo.app.api.frontend.impl;

import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.app.api.frontend.metadata.FrontendFactory;
import de.syrazo.app.api.frontend.metadata.FrontendPackage;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 */
public class FrontendFactoryImpl extends EFactoryImpl implements FrontendFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static FrontendFactory init() {
		try {
			// The lookup yields null when nothing is registered for the namespace, or throws
			// ClassCastException when the registered entry is not a FrontendFactory; both cases
			// fall through to a new instance.
			FrontendFactory theFrontendFactory = (FrontendFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/APIs/frontend-1.0.ecore"); 
			if (theFrontendFactory != null) {
				return theFrontendFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged rather than rethrown, so callers still receive a usable
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FrontendFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public FrontendFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier ID 1, the API class, can be instantiated; any other ID, including the
		// data type IDs 2 to 5, is rejected.
		switch (eClass.getClassifierID()) {
			case 1: return (EObject)createFrontendAPI();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// IDs 2 to 5 are the exception, request, response and request handler data types; any
		// other ID is rejected with IllegalArgumentException naming the type.
		switch (eDataType.getClassifierID()) {
			case 2:
				return createFrontendAPIExceptionFromString(eDataType, initialValue);
			case 3:
				return createIOLITEHTTPRequestFromString(eDataType, initialValue);
			case 4:
				return createIOLITEHTTPResponseFromString(eDataType, initialValue);
			case 5:
				return createIOLITEHTTPRequestHandlerFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID mapping as createFromString, so the two switches must be changed
		// together.
		switch (eDataType.getClassifierID()) {
			case 2:
				return convertFrontendAPIExceptionToString(eDataType, instanceValue);
			case 3:
				return convertIOLITEHTTPRequestToString(eDataType, instanceValue);
			case 4:
				return convertIOLITEHTTPResponseToString(eDataType, instanceValue);
			case 5:
				return convertIOLITEHTTPRequestHandlerToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public FrontendAPI createFrontendAPI() {
		// Returned without a processor; one must be bound through the package-private setProcessor
		// before the API's operations succeed.
		FrontendAPIImpl frontendAPI = new FrontendAPIImpl();
		return frontendAPI;
	}

	public FrontendAPIException createFrontendAPIExceptionFromString(EDataType eDataType, String initialValue) {
		// A null result passes the cast; a value of another type fails with ClassCastException.
		return (FrontendAPIException)super.createFromString(eDataType, initialValue);
	}

	public String convertFrontendAPIExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IOLITEHTTPRequest createIOLITEHTTPRequestFromString(EDataType eDataType, String initialValue) {
		return (IOLITEHTTPRequest)super.createFromString(eDataType, initialValue);
	}

	public String convertIOLITEHTTPRequestToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IOLITEHTTPResponse createIOLITEHTTPResponseFromString(EDataType eDataType, String initialValue) {
		return (IOLITEHTTPResponse)super.createFromString(eDataType, initialValue);
	}

	public String convertIOLITEHTTPResponseToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IOLITEHTTPRequestHandler createIOLITEHTTPRequestHandlerFromString(EDataType eDataType, String initialValue) {
		return (IOLITEHTTPRequestHandler)super.createFromString(eDataType, initialValue);
	}

	public String convertIOLITEHTTPRequestHandlerToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public FrontendPackage getFrontendPackage() {
		// Casts the package this factory is attached to, which is assumed to be the frontend
		// package.
		return (FrontendPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static FrontendPackage getPackage() {
		// Returns the static package singleton rather than the package attached to a particular
		// factory instance.
		return FrontendPackage.eINSTANCE;
	}

} //FrontendFactoryImpl
