/*
 * Builds and registers the EMF metadata for the frontend API model: an abstract interface class
 * with eight operations for registering and removing HTTP request handlers and classpath
 * resources, a concrete class that extends both it and a shared API object class, and four data
 * types that wrap existing Java types. Callers get the single instance through init. It creates
 * the classifiers first, then fills in names, supertypes, operation signatures and documentation.
 * It then freezes the package and stores it in the global package registry under its namespace
 * URI. The operation getters find operations by position, so they depend on the creation order in
 * createPackageContents.
 */
package de.syrazo.app.api.frontend.impl;

import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;
import de.syrazo.app.api.frontend.FrontendAPI;
import de.syrazo.app.api.frontend.FrontendAPIException;
import de.syrazo.app.api.frontend.FrontendAPIRequestProcessor;
import de.syrazo.app.api.frontend.metadata.FrontendFactory;
import de.syrazo.app.api.frontend.metadata.FrontendPackage;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class FrontendPackageImpl extends EPackageImpl
		implements
			FrontendPackage {

	/**
	 * The classifier fields stay null until createPackageContents fills them, so their getters
	 * return null before that; initializePackageContents then configures the same objects.
	 */
	private EClass frontendAPIRequestProcessorEClass = null;

	private EClass frontendAPIEClass = null;

	private EDataType frontendAPIExceptionEDataType = null;

	private EDataType iolitehttpRequestEDataType = null;

	private EDataType iolitehttpResponseEDataType = null;

	private EDataType iolitehttpRequestHandlerEDataType = null;

	/**
	 * Private, so instances come only from init; the namespace URI and the factory singleton go to
	 * the EMF base class, and getFrontendFactory later casts that factory back.
	 */
	private FrontendPackageImpl() {
		super("http://www.syrazo.de/APIs/frontend-1.0.ecore", FrontendFactory.eINSTANCE);
	}

	/**
	 * A static guard shared by every call to init; once it is true, init returns whatever the
	 * registry holds for the namespace URI instead of building again.
	 */
	private static boolean isInited = false;

	static public FrontendPackage init() {
		if (isInited)
			return (FrontendPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.syrazo.de/APIs/frontend-1.0.ecore");

		// If the registry entry is already a FrontendPackageImpl it is reused, so there is one
		// package object per namespace URI; any other entry, or none, leads to a new instance.
		FrontendPackageImpl theFrontendPackage = (FrontendPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/APIs/frontend-1.0.ecore") instanceof FrontendPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/APIs/frontend-1.0.ecore") : new FrontendPackageImpl());

		// Set before the contents are built, so a nested call to init during the steps below
		// returns early instead of starting a second build.
		isInited = true;

		// Forces the SYRAZO API EObject package to register itself first.
		// initializePackageContents looks that package up by its namespace URI and adds its
		// EObject class as a supertype, so the lookup would come back empty without this call.
		IOLITEAPIEObjectPackage.eINSTANCE.eClass();

		// Every classifier must exist before initializePackageContents runs, because that method
		// fetches them through the getters and links them as supertypes and parameter types.
		theFrontendPackage.createPackageContents();

		theFrontendPackage.initializePackageContents();

		// Comes after initialization; from here on the metadata is meant to stay unchanged, so any
		// change to the model has to happen in the two steps above.
		theFrontendPackage.freeze();

		// Registered last, so a lookup by namespace URI never sees a half-built package; the plain
		// Registry name resolves to EPackage.Registry through the inherited interface.
		Registry.INSTANCE.put("http://www.syrazo.de/APIs/frontend-1.0.ecore", theFrontendPackage);
		return theFrontendPackage;
	}

	@Override
	public EClass getFrontendAPIRequestProcessor() {
		return frontendAPIRequestProcessorEClass;
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler() {
		// Index 0 matches the first createEOperation call. Each operation getter reads a fixed
		// position, so reordering or inserting operations in createPackageContents shifts every
		// one of them.
		return frontendAPIRequestProcessorEClass.getEOperations().get(0);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(1);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(2);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__Unregister__String() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(3);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__UnregisterAll() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(4);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__GetBaseURI() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(5);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(6);
	}

	@Override
	public EOperation getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String() {
		return frontendAPIRequestProcessorEClass.getEOperations().get(7);
	}

	@Override
	public EClass getFrontendAPI() {
		return frontendAPIEClass;
	}

	@Override
	public EDataType getFrontendAPIException() {
		return frontendAPIExceptionEDataType;
	}

	@Override
	public EDataType getIOLITEHTTPRequest() {
		return iolitehttpRequestEDataType;
	}

	@Override
	public EDataType getIOLITEHTTPResponse() {
		return iolitehttpResponseEDataType;
	}

	@Override
	public EDataType getIOLITEHTTPRequestHandler() {
		return iolitehttpRequestHandlerEDataType;
	}

	@Override
	public FrontendFactory getFrontendFactory() {
		// The cast holds because the constructor passed FrontendFactory.eINSTANCE as the factory.
		return (FrontendFactory) getEFactoryInstance();
	}

	/**
	 * With this guard, createPackageContents runs its body once per instance; any later call is a
	 * no-op.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// The numbers are classifier IDs. The request processor class gets 0, the API class gets 1
		// and the data types get 2 to 5, in the order they are created.
		frontendAPIRequestProcessorEClass = createEClass(0);
		// These eight operations are still empty here; initEOperation later sets their names,
		// return types and parameters, reaching them through the getters by the same indexes 0 to
		// 7.
		createEOperation(frontendAPIRequestProcessorEClass, 0);
		createEOperation(frontendAPIRequestProcessorEClass, 1);
		createEOperation(frontendAPIRequestProcessorEClass, 2);
		createEOperation(frontendAPIRequestProcessorEClass, 3);
		createEOperation(frontendAPIRequestProcessorEClass, 4);
		createEOperation(frontendAPIRequestProcessorEClass, 5);
		createEOperation(frontendAPIRequestProcessorEClass, 6);
		createEOperation(frontendAPIRequestProcessorEClass, 7);

		frontendAPIEClass = createEClass(1);

		frontendAPIExceptionEDataType = createEDataType(2);
		iolitehttpRequestEDataType = createEDataType(3);
		iolitehttpResponseEDataType = createEDataType(4);
		iolitehttpRequestHandlerEDataType = createEDataType(5);
	}

	/**
	 * Same one-shot guard as isCreated, so initializePackageContents only configures the contents
	 * once.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("frontend");
		setNsPrefix("de.syrazo.api.frontend");
		setNsURI("http://www.syrazo.de/APIs/frontend-1.0.ecore");

		// This lookup succeeds only because init forced that package to register first. If this
		// method is called directly before that package exists, the result is null and the
		// supertype call below dereferences it.
		IOLITEAPIEObjectPackage theIOLITEAPIEObjectPackage = (IOLITEAPIEObjectPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/syrazo-api-1.0.ecore");

		// FrontendAPI inherits from the request processor class and from the shared SYRAZO API
		// EObject class. Both classes must already exist when this line runs.
		frontendAPIEClass.getESuperTypes().add(getFrontendAPIRequestProcessor());
		frontendAPIEClass.getESuperTypes().add(
				theIOLITEAPIEObjectPackage.getIOLITEAPIEObject());

		// Declared abstract and as an interface, so this class only carries operations and serves
		// as a supertype of FrontendAPI.
		initEClass(frontendAPIRequestProcessorEClass,
				FrontendAPIRequestProcessor.class,
				"FrontendAPIRequestProcessor", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// A null return type makes the operation void, and bounds 0 and 1 mean an optional single
		// result. Each parameter has bounds 1 and 1, so it is required and single-valued. Every
		// operation except getBaseURI declares FrontendAPIException.
		EOperation op = initEOperation(
				getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler(),
				null, "registerDefaultRequestHandler", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getIOLITEHTTPRequestHandler(), "requestHandler", 1,
				1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		// Returns an EString. The parameter order, path then requestHandler, fixes the indexes 0
		// and 1 that createGenModelAnnotations uses to annotate the parameters.
		op = initEOperation(
				getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler(),
				ecorePackage.getEString(), "registerRequestHandler", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getIOLITEHTTPRequestHandler(), "requestHandler", 1,
				1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		// Takes path and resourceName, both strings and in that order; the documentation
		// annotations depend on this order as well.
		op = initEOperation(
				getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String(),
				ecorePackage.getEString(), "registerClasspathStaticResource", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "resourceName", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		op = initEOperation(
				getFrontendAPIRequestProcessor__Unregister__String(), null,
				"unregister", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, getFrontendAPIException());

		op = initEOperation(
				getFrontendAPIRequestProcessor__UnregisterAll(), null,
				"unregisterAll", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		// Has no parameters and no declared exception, so the EOperation that initEOperation
		// returns is not kept.
		initEOperation(getFrontendAPIRequestProcessor__GetBaseURI(),
				ecorePackage.getEString(), "getBaseURI", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		op = initEOperation(
				getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler(),
				ecorePackage.getEString(), "registerPublicRequestHandler", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getIOLITEHTTPRequestHandler(), "requestHandler", 1,
				1, IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		op = initEOperation(
				getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String(),
				ecorePackage.getEString(), "registerPublicClasspathStaticResource",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "path", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "resourceName", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, getFrontendAPIException());

		// FrontendAPI is concrete and not an interface, unlike its request processor supertype;
		// its operations come only through that supertype.
		initEClass(frontendAPIEClass, FrontendAPI.class, "FrontendAPI", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The four data types point at existing Java types, hence !IS_GENERATED_INSTANCE_CLASS,
		// and IS_SERIALIZABLE marks each of them as serializable in EMF terms.
		initEDataType(frontendAPIExceptionEDataType,
				FrontendAPIException.class, "FrontendAPIException",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iolitehttpRequestEDataType, IOLITEHTTPRequest.class,
				"IOLITEHTTPRequest", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iolitehttpResponseEDataType, IOLITEHTTPResponse.class,
				"IOLITEHTTPResponse", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iolitehttpRequestHandlerEDataType,
				IOLITEHTTPRequestHandler.class, "IOLITEHTTPRequestHandler",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource named by its namespace URI, so references to its
		// classifiers get URIs that resolve back to this package.
		createResource("http://www.syrazo.de/APIs/frontend-1.0.ecore");

		// Documentation comes last because it attaches to operations and parameters that must
		// already exist.
		createGenModelAnnotations();
	}

	/**
	 * Each annotation uses the GenModel source with a key/value array, where the key is
	 * "documentation" and the value is its text. Parameters are found by position, so these
	 * entries depend on the addEParameter order in initializePackageContents.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler(),
				source, new String[] { "documentation",
						"Registers a default request handler." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler()
						.getEParameters().get(0),
				source, new String[] { "documentation",
						"The request handler." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler(),
				source, new String[] { "documentation",
						"Registers a request handler." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler()
						.getEParameters().get(0),
				source,
				new String[] { "documentation",
						"The request handler is registered under this relative HTTP path." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler()
						.getEParameters().get(1),
				source, new String[] { "documentation",
						"The request handler." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String(),
				source,
				new String[] {
						"documentation",
						"Registers a classpath resource as a HTTP static resource. Uses {@link Class.getResource(String)} method to retrieve the resource." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String()
						.getEParameters().get(0),
				source,
				new String[] { "documentation",
						"The classpath resource is registered under this relative HTTP path." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String()
						.getEParameters().get(1),
				source, new String[] { "documentation", "The resource name." });
		addAnnotation(
				getFrontendAPIRequestProcessor__Unregister__String(),
				source,
				new String[] {
						"documentation",
						"Unregisters a request handler or a classpath resource for the given HTTP relative path." });
		addAnnotation(
				getFrontendAPIRequestProcessor__UnregisterAll(),
				source,
				new String[] { "documentation",
						"Unregisters all request handlers and static resources." });
		addAnnotation(getFrontendAPIRequestProcessor__GetBaseURI(), source,
				new String[] { "documentation", "Registers a default request handler." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler(), source,
				new String[] {"documentation", "Registers a request handler."});
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler()
						.getEParameters().get(0),
				source,
				new String[] { "documentation",
						"The request handler is registered under this relative HTTP path." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler()
						.getEParameters().get(1),
				source, new String[] { "documentation","The request handler." });
		// The public variants get their own entries here; they mirror the non-public ones, with
		// parameter 0 as the path and parameter 1 as the handler or resource name.
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String(),
				source,
				new String[] { "documentation",
						"Registers a classpath resource as a HTTP static resource for any caller. Uses {@link Class.getResource(String)} method to retrieve the resource." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String()
						.getEParameters().get(0),
				source,	new String[] { "documentation",
						"The classpath resource is registered under this relative HTTP path." });
		addAnnotation(
				getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String()
						.getEParameters().get(1),
				source, new String[] { "documentation", "The resource name." });
		// Only FrontendAPI, the exception type and the handler type get documentation at class
		// level; the request and response data types get none.
		addAnnotation(frontendAPIEClass, source, new String[] { "documentation",
				"A HTTP Frontend API." });
		addAnnotation(frontendAPIExceptionEDataType, source, new String[] {
				"documentation", "A Frontend API Exception." });
		addAnnotation(iolitehttpRequestHandlerEDataType, source,
				new String[] { "documentation",
						"A HTTP Frontend Request Handler." });
	}

} //FrontendPackageImpl
