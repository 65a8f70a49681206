package de.syrazo.app.api.network.impl;

import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;
import de.syrazo.app.api.network.NetworkAPI;
import de.syrazo.app.api.network.NetworkAPIException;
import de.syrazo.app.api.network.NetworkAPIRequestProcessor;
import de.syrazo.app.api.network.metadata.NetworkFactory;
import de.syrazo.app.api.network.metadata.NetworkPackage;

import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class NetworkPackageImpl extends EPackageImpl implements NetworkPackage {
    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>
     * Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * </p>
     * 
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see de.syrazo.app.api.network.metadata.NetworkPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private NetworkPackageImpl() {
        super("http://www.syrazo.de/APIs/network-1.0.ecore", NetworkFactory.eINSTANCE);
    }

    /**
     * Whether the package has already been initialized.
     * 
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the Package for this model, and
     * for any others upon which it depends.
     * 
     * <p>This method is used to initialize {@link NetworkPackage#eINSTANCE} when that
     * field is accessed. Clients should not invoke it directly. Instead, they
     * should simply access that field to obtain the package.
     * <p>
     * 
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static NetworkPackage init() {
        if (isInited) {
            return (NetworkPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/APIs/network-1.0.ecore");
        }

        // Obtain or create and register package
        NetworkPackageImpl theNetworkPackage = (NetworkPackageImpl) (EPackage.Registry.INSTANCE
                .get("http://www.syrazo.de/APIs/network-1.0.ecore") instanceof NetworkPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/network-1.0.ecore")
                        : new NetworkPackageImpl());

        isInited = true;

        // Initialize simple dependencies
        IOLITEAPIEObjectPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theNetworkPackage.createPackageContents();

        // Initialize created meta-data
        theNetworkPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theNetworkPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.syrazo.de/APIs/network-1.0.ecore", theNetworkPackage);
        return theNetworkPackage;
    }

    /* (non-Javadoc)
     * @see de.syrazo.app.api.network.metadata.NetworkPackage#getNetworkAPIRequestProcessor()
     * @generated
     */
    private EClass networkAPIRequestProcessorEClass = null;

    /**
     * Returns the meta object for class '{@link de.syrazo.app.api.network.NetworkAPIRequestProcessor <em>Request Processor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Request Processor</em>'.
     * @see de.syrazo.app.api.network.NetworkAPIRequestProcessor
     * @generated
     */
    @Override
    public EClass getNetworkAPIRequestProcessor() {
        return networkAPIRequestProcessorEClass;
    }

    private EClass networkAPIEClass = null;

    /**
     * Returns the meta object for class '{@link de.syrazo.app.api.network.NetworkAPI <em>NetworkAPI</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>NetworkAPI</em>'.
     * @see de.syrazo.app.api.network.NetworkAPI
     * @generated
     */
    @Override
    public EClass getNetworkAPI() {
        return networkAPIEClass;
    }

    /* (non-Javadoc)
     * @see de.syrazo.app.api.network.metadata.NetworkPackage#getSocket()
     * @generated
     */
    private EDataType socketEDataType = null;

    /**
     * Returns the meta object for data type '{@link java.net.Socket <em>Socket</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Socket</em>'.
     * @see java.net.Socket
     * @generated
     */
    @Override
    public EDataType getSocket() {
        return socketEDataType;
    }

    /* (non-Javadoc)
     * @see de.syrazo.app.api.network.metadata.NetworkPackage#getInputStream()
     * @generated
     */
    private EDataType inputStreamEDataType = null;

    /**
     * Returns the meta object for data type '{@link java.io.InputStream <em>Input Stream</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Input Stream</em>'.
     * @see java.io.InputStream
     * @generated
     */
    @Override
    public EDataType getInputStream() {
        return inputStreamEDataType;
    }

    /**
     * @generated NOT
     */
    private EDataType networkAPIExceptionEDataType = null;

    @Override
    public EDataType getNetworkAPIException() {
        return networkAPIExceptionEDataType;
    }

    /**
     * @generated NOT
     */
    private EDataType urlEDataType;

    /**
     * @generated NOT
     */
    @Override
    public EDataType getURL() {
        return this.urlEDataType;
    }

    @Override
    public EDataType getURLConnection() {
        return this.urlConnectionEDataType;
    }

    /**
     * @generated NOT
     */
    private EDataType urlConnectionEDataType;

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    @Override
    public NetworkFactory getNetworkFactory() {
        return (NetworkFactory) getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc -->
     * This method handles issues with reentrant class and functionality initialization.
     * Afterwards, it is safe to call methods that protect against reentrant initialization.
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }

        isCreated = true;

        // Create classes and their features
        networkAPIRequestProcessorEClass = createEClass(0);

        networkAPIEClass = createEClass(1);

        // Create data types
        socketEDataType = createEDataType(2);
        inputStreamEDataType = createEDataType(3);
        networkAPIExceptionEDataType = createEDataType(4);
        urlEDataType = createEDataType(5);
        urlConnectionEDataType = createEDataType(6);
    }

    /**
     * <!-- begin-user-doc -->
     * This method handles issues with reentrant class and functionality initialization.
     * Afterwards, it is safe to call methods that protect against reentrant initialization.
     * <!-- end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;

        // Initialize package
        setName("network");
        setNsPrefix("network");
        setNsURI("http://www.syrazo.de/APIs/network-1.0.ecore");

        // Obtain other dependent packages
        IOLITEAPIEObjectPackage theIOLITEAPIEObjectPackage = (IOLITEAPIEObjectPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.syrazo.de/models/syrazo-api-1.0.ecore");

        // Add supertypes to classes
        this.networkAPIEClass.getESuperTypes().add(this.getNetworkAPIRequestProcessor());
        this.networkAPIEClass.getESuperTypes().add(theIOLITEAPIEObjectPackage.getIOLITEAPIEObject());

        // Initialize classes and features; add operations and parameters
        initEClass(networkAPIRequestProcessorEClass, NetworkAPIRequestProcessor.class,
                "NetworkAPIRequestProcessor", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        EOperation op = addEOperation(networkAPIRequestProcessorEClass, this.getSocket(), "openSocketConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "host", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEInt(), "port", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEException(op, this.getNetworkAPIException());

        op = addEOperation(networkAPIRequestProcessorEClass, this.getURLConnection(), "openURLConnection", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEParameter(op, this.getURL(), "url", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
        addEException(op, this.getNetworkAPIException());

        initEClass(networkAPIEClass, NetworkAPI.class, "NetworkAPI", !IS_ABSTRACT, !IS_INTERFACE, //$NON-NLS-1$
                IS_GENERATED_INSTANCE_CLASS);

        // Initialize data types
        initEDataType(socketEDataType, Socket.class, "Socket", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(inputStreamEDataType, InputStream.class, "InputStream", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(networkAPIExceptionEDataType, NetworkAPIException.class, "NetworkAPIException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(this.urlEDataType, URL.class, "URL", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(this.urlConnectionEDataType, URLConnection.class, "URLConnection", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

        // Create resource
        createResource("http://www.syrazo.de/APIs/network-1.0.ecore");

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void createGenModelAnnotations() {
        String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$
        addAnnotation
                (networkAPIRequestProcessorEClass.getEOperations().get(0), 
                        source, 
                        new String[] {
                        "documentation", //$NON-NLS-1$
                        "Get a socket and connect it to host and port.\r\n\r\n@param host The host name.\r\n@param port The port name." //$NON-NLS-1$
                }); 
        addAnnotation
                (this.networkAPIRequestProcessorEClass.getEOperations().get(1), 
                        source, 
                        new String[] {
                        "documentation", //$NON-NLS-1$
                        "Opens a connection to the specified URL." //$NON-NLS-1$
                });
        addAnnotation
                (this.networkAPIRequestProcessorEClass.getEOperations().get(1).getEParameters().get(0), 
                        source, 
                        new String[] {
                        "documentation", //$NON-NLS-1$
                        "URL to open the connection to, <code>null</code> disallowed" //$NON-NLS-1$
                });
    }
}
