package de.syrazo.runtime.api.model.serviceaccess.impl;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessFactory;
import de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of the <b>Package</b> for the service access model.
 * 
 * @generated
 */
public class ServiceAccessPackageImpl extends EPackageImpl implements
		ServiceAccessPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass serviceAccessEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EDataType ioliteapiEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ServiceAccessPackageImpl() {
		super(eNS_URI, ServiceAccessFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Initializes the package, including all dependent (referenced) packages.
	 * This method is used to initialize {@link ServiceAccessPackage#eINSTANCE}
	 * when that field is accessed. Clients should not invoke it directly.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ServiceAccessPackage init() {
		if (isInited) {
			return (ServiceAccessPackage) EPackage.Registry.INSTANCE
					.getEPackage(ServiceAccessPackage.eNS_URI);
		}

		// Obtain or create and register package
		ServiceAccessPackageImpl theServiceAccessPackage = (ServiceAccessPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof ServiceAccessPackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI)
				: new ServiceAccessPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theServiceAccessPackage.createPackageContents();

		// Initialize created meta-data
		theServiceAccessPackage.initializePackageContents();

		// Freeze the package
		theServiceAccessPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ServiceAccessPackage.eNS_URI,
				theServiceAccessPackage);
		return theServiceAccessPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EClass getServiceAccess() {
		return serviceAccessEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EOperation getServiceAccess__GetServiceAccess__Class() {
		return (EOperation) serviceAccessEClass.getEOperations().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EOperation getServiceAccess__Add__Class_IOLITEAPI() {
		return (EOperation) serviceAccessEClass.getEOperations().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EDataType getIOLITEAPI() {
		return ioliteapiEDataType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ServiceAccessFactory getServiceAccessFactory() {
		return (ServiceAccessFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		serviceAccessEClass = createEClass(SERVICE_ACCESS);
		createEOperation(serviceAccessEClass,
				SERVICE_ACCESS___GET_SERVICE_ACCESS__CLASS);
		createEOperation(serviceAccessEClass,
				SERVICE_ACCESS___ADD__CLASS_IOLITEAPI);

		// Create data types
		ioliteapiEDataType = createEDataType(IOLITEAPI);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Create type parameters
		ETypeParameter t1;

		// Initialize classes and features; add operations and parameters
		initEClass(serviceAccessEClass, ServiceAccess.class, "ServiceAccess",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		EOperation op = initEOperation(
				getServiceAccess__GetServiceAccess__Class(), null,
				"getServiceAccess", 0, 1, IS_UNIQUE, IS_ORDERED);
		t1 = addETypeParameter(op, "S");
		EGenericType g1 = createEGenericType(getIOLITEAPI());
		t1.getEBounds().add(g1);
		g1 = createEGenericType(ecorePackage.getEJavaClass());
		EGenericType g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "serviceAccessClass", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		g1 = createEGenericType(t1);
		initEOperation(op, g1);

		op = initEOperation(getServiceAccess__Add__Class_IOLITEAPI(), null,
				"add", 0, 1, IS_UNIQUE, IS_ORDERED);
		t1 = addETypeParameter(op, "S");
		g1 = createEGenericType(getIOLITEAPI());
		t1.getEBounds().add(g1);
		g1 = createEGenericType(ecorePackage.getEJavaClass());
		g2 = createEGenericType(t1);
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "serviceAccessClass", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		g1 = createEGenericType(t1);
		addEParameter(op, g1, "serviceAccess", 1, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize data types
		initEDataType(ioliteapiEDataType, IOLITEAPI.class, "IOLITEAPI",
				IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation(
				getServiceAccess__GetServiceAccess__Class(),
				source,
				new String[] {
						"documentation",
						"Returns the SYRAZOServiceAccess of a given type or null if no such service access is defined." });
		addAnnotation(
				(ENamedElement) getServiceAccess__GetServiceAccess__Class()
						.getEParameters().get(0),
				source,
				new String[] { "documentation",
						"Class of service access to return, <code>null</code> disallowed" });
		addAnnotation(
				getServiceAccess__Add__Class_IOLITEAPI(),
				source,
				new String[] { "documentation",
						"Adds an SYRAZORuntimeServiceAccess to this ServiceAccess element" });
		addAnnotation(
				(ENamedElement) getServiceAccess__Add__Class_IOLITEAPI()
						.getEParameters().get(0),
				source,
				new String[] { "documentation",
						"Class of service access to return, <code>null</code> disallowed" });
		addAnnotation(
				(ENamedElement) getServiceAccess__Add__Class_IOLITEAPI()
						.getEParameters().get(1),
				source,
				new String[] { "documentation",
						"Service access to store, <code>null</code> disallowed" });
	}

}
