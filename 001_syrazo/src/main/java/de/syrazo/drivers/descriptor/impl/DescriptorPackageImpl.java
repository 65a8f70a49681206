package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DescriptorPackageImpl extends EPackageImpl implements DescriptorPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass syrazoDriverDescriptorEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DescriptorPackageImpl() {
		super(eNS_URI, DescriptorFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link DescriptorPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DescriptorPackage init() {
		if (isInited) {
			return (DescriptorPackage) EPackage.Registry.INSTANCE.getEPackage(DescriptorPackage.eNS_URI);
		}

		// Obtain or create and register package
		DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof DescriptorPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new DescriptorPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theDescriptorPackage.createPackageContents();

		// Initialize created meta-data
		theDescriptorPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDescriptorPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DescriptorPackage.eNS_URI, theDescriptorPackage);
		return theDescriptorPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getSYRAZODriverDescriptor() {
		return syrazoDriverDescriptorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSYRAZODriverDescriptor_Name() {
		return (EAttribute) syrazoDriverDescriptorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSYRAZODriverDescriptor_Vendor() {
		return (EAttribute) syrazoDriverDescriptorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSYRAZODriverDescriptor_SyrazoDriverClass() {
		return (EAttribute) syrazoDriverDescriptorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getSYRAZODriverDescriptor_Category() {
		return (EAttribute) syrazoDriverDescriptorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DescriptorFactory getDescriptorFactory() {
		return (DescriptorFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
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
		syrazoDriverDescriptorEClass = createEClass(SYRAZO_DRIVER_DESCRIPTOR);
		createEAttribute(syrazoDriverDescriptorEClass, SYRAZO_DRIVER_DESCRIPTOR__NAME);
		createEAttribute(syrazoDriverDescriptorEClass, SYRAZO_DRIVER_DESCRIPTOR__VENDOR);
		createEAttribute(syrazoDriverDescriptorEClass, SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS);
		createEAttribute(syrazoDriverDescriptorEClass, SYRAZO_DRIVER_DESCRIPTOR__CATEGORY);
	}

	/**
	 * <!-- begin-user-doc -->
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
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(syrazoDriverDescriptorEClass, SYRAZODriverDescriptor.class, "SYRAZODriverDescriptor", !IS_ABSTRACT, //$NON-NLS-1$
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSYRAZODriverDescriptor_Name(), ecorePackage.getEString(), "name", null, 1, 1, //$NON-NLS-1$
				SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSYRAZODriverDescriptor_Vendor(), ecorePackage.getEString(), "vendor", null, 1, 1, //$NON-NLS-1$
				SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSYRAZODriverDescriptor_SyrazoDriverClass(), ecorePackage.getEString(), "syrazoDriverClass", //$NON-NLS-1$
				null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSYRAZODriverDescriptor_Category(), ecorePackage.getEString(), "category", null, 1, 1, //$NON-NLS-1$
				SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // DescriptorPackageImpl
