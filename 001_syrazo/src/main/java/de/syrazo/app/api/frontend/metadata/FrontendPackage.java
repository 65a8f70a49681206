/*
 * Describes the frontend model's metadata for EMF: namespace constants, an integer ID for each
 * classifier and operation, and getters that return the matching EClass, EOperation or EDataType
 * objects. Classes and data types share one classifier numbering, which FrontendSwitch branches
 * on. FrontendAPI reuses every operation ID of the request processor, so both classes number the
 * same eight operations alike. The nested Literals interface caches each getter's result, read
 * from eINSTANCE, which FrontendPackageImpl.init() builds.
 */
package de.syrazo.app.api.frontend.metadata;

import de.syrazo.app.api.frontend.impl.FrontendPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;

public interface FrontendPackage extends EPackage {
	/**
	 * The package name.
	 */
    String eNAME = "frontend";

    /**
     * The package namespace URI.
     */
    String eNS_URI = "http://www.syrazo.de/APIs/frontend-1.0.ecore";

    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "de.syrazo.api.frontend";

    /**
     * The singleton instance of the package.
     */
    FrontendPackage eINSTANCE = FrontendPackageImpl.init();
    
    /**
     * Classifier ID of the request-processor class; IDs 0 to 5 run through the classes and then
     * the data types below, and FrontendSwitch matches on these numbers.
     */
    int FRONTEND_API_REQUEST_PROCESSOR = 0;
    
    int FRONTEND_API_REQUEST_PROCESSOR_FEATURE_COUNT = 0;
    
	/**
	 * Operation IDs index the class's operations from 0, and each name spells out the operation
	 * followed by its parameter types, so registerRequestHandler with a String and a handler (1)
	 * stays apart from registerDefaultRequestHandler with a handler only (0).
	 */
	int FRONTEND_API_REQUEST_PROCESSOR___REGISTER_DEFAULT_REQUEST_HANDLER__IOLITEHTTPREQUESTHANDLER = 0;
    
    int FRONTEND_API_REQUEST_PROCESSOR___REGISTER_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = 1;
    
    int FRONTEND_API_REQUEST_PROCESSOR___REGISTER_CLASSPATH_STATIC_RESOURCE__STRING_STRING = 2;
    
    int FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER__STRING = 3;
    
    int FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER_ALL = 4;
    
    int FRONTEND_API_REQUEST_PROCESSOR___GET_BASE_URI = 5;
    
    int FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = 6;
    
    int FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_CLASSPATH_STATIC_RESOURCE__STRING_STRING = 7;
    
    /**
     * One more than the highest operation ID, 7; a new operation needs the next index and a raised
     * count.
     */
    int FRONTEND_API_REQUEST_PROCESSOR_OPERATION_COUNT = 8;
    
    /**
     * Classifier ID of the FrontendAPI class, which FrontendSwitch handles by falling back through
     * its request-processor and IOLITEAPIEObject cases.
     */
    int FRONTEND_API = 1;
    
    /**
     * The request processor's count plus zero, because FrontendAPI adds no features of its own, so
     * it stays 0.
     */
    int FRONTEND_API_FEATURE_COUNT = FRONTEND_API_REQUEST_PROCESSOR_FEATURE_COUNT + 0;
    
	/**
	 * Each FrontendAPI operation ID aliases the request processor's, so an inherited operation
	 * keeps the same index on both classes; this one is 0.
	 */
	int FRONTEND_API___REGISTER_DEFAULT_REQUEST_HANDLER__IOLITEHTTPREQUESTHANDLER = FRONTEND_API_REQUEST_PROCESSOR___REGISTER_DEFAULT_REQUEST_HANDLER__IOLITEHTTPREQUESTHANDLER;
    
    int FRONTEND_API___REGISTER_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = FRONTEND_API_REQUEST_PROCESSOR___REGISTER_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER;
    
    int FRONTEND_API___REGISTER_CLASSPATH_STATIC_RESOURCE__STRING_STRING = FRONTEND_API_REQUEST_PROCESSOR___REGISTER_CLASSPATH_STATIC_RESOURCE__STRING_STRING;
    
    int FRONTEND_API___UNREGISTER__STRING = FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER__STRING;
    
    int FRONTEND_API___UNREGISTER_ALL = FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER_ALL;
    
    int FRONTEND_API___GET_BASE_URI = FRONTEND_API_REQUEST_PROCESSOR___GET_BASE_URI;
    
    int FRONTEND_API___REGISTER_PUBLIC_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER;
    
    int FRONTEND_API___REGISTER_PUBLIC_CLASSPATH_STATIC_RESOURCE__STRING_STRING = FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_CLASSPATH_STATIC_RESOURCE__STRING_STRING;
    
    /**
     * 8 + 0 = 8, since FrontendAPI declares no operations beyond the inherited ones.
     */
    int FRONTEND_API_OPERATION_COUNT = FRONTEND_API_REQUEST_PROCESSOR_OPERATION_COUNT + 0;
    
    /**
     * IDs 2 to 5 belong to data types, as their getters return EDataType; FrontendSwitch sends all
     * of them to defaultCase.
     */
    int FRONTEND_API_EXCEPTION = 2;
    
	int IOLITEHTTP_REQUEST = 3;
    
    int IOLITEHTTP_RESPONSE = 4;
    
    int IOLITEHTTP_REQUEST_HANDLER = 5;
    
    /**
     * Metadata for classifier ID 0; the next eight getters each return one of its operations,
     * matching operation IDs 0 to 7.
     */
    EClass getFrontendAPIRequestProcessor();
    
    EOperation getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler();
    
    EOperation getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler();
    
    EOperation getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String();
    
    EOperation getFrontendAPIRequestProcessor__Unregister__String();
    
    EOperation getFrontendAPIRequestProcessor__UnregisterAll();
    
    EOperation getFrontendAPIRequestProcessor__GetBaseURI();
    
    EOperation getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler();
    
    EOperation getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String();
    
    EClass getFrontendAPI();
    
    EDataType getFrontendAPIException();
    
    EDataType getIOLITEHTTPRequest();
    
    EDataType getIOLITEHTTPResponse();

	FrontendFactory getFrontendFactory();
    
    EDataType getIOLITEHTTPRequestHandler();    
    
	/**
	 * Each field is computed once, when Literals is first used, by calling its getter on
	 * eINSTANCE; the int IDs above are compile-time constants, so reading them does not run
	 * FrontendPackageImpl.init(), while reading eINSTANCE or a Literals field does.
	 */
	interface Literals {
        EClass FRONTEND_API_REQUEST_PROCESSOR = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___REGISTER_DEFAULT_REQUEST_HANDLER__IOLITEHTTPREQUESTHANDLER = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__RegisterDefaultRequestHandler__IOLITEHTTPRequestHandler();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___REGISTER_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__RegisterRequestHandler__String_IOLITEHTTPRequestHandler();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___REGISTER_CLASSPATH_STATIC_RESOURCE__STRING_STRING = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__RegisterClasspathStaticResource__String_String();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER__STRING = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__Unregister__String();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___UNREGISTER_ALL = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__UnregisterAll();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___GET_BASE_URI = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__GetBaseURI();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_REQUEST_HANDLER__STRING_IOLITEHTTPREQUESTHANDLER = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__RegisterPublicRequestHandler__String_IOLITEHTTPRequestHandler();
        
        EOperation FRONTEND_API_REQUEST_PROCESSOR___REGISTER_PUBLIC_CLASSPATH_STATIC_RESOURCE__STRING_STRING = FrontendPackage.eINSTANCE.getFrontendAPIRequestProcessor__RegisterPublicClasspathStaticResource__String_String();
        
        EClass FRONTEND_API = FrontendPackage.eINSTANCE.getFrontendAPI();
        
        EDataType FRONTEND_API_EXCEPTION = FrontendPackage.eINSTANCE.getFrontendAPIException();
        
        EDataType IOLITEHTTP_REQUEST = FrontendPackage.eINSTANCE.getIOLITEHTTPRequest();
        
        EDataType IOLITEHTTP_RESPONSE = FrontendPackage.eINSTANCE.getIOLITEHTTPResponse();
        
        EDataType IOLITEHTTP_REQUEST_HANDLER = FrontendPackage.eINSTANCE.getIOLITEHTTPRequestHandler();

	}

}
