package de.syrazo.drivers.descriptor.metadata;

import de.syrazo.drivers.descriptor.impl.DescriptorPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * This file contains the meta model of the descriptor file format.
 * <!-- end-model-doc -->
 * @see de.syrazo.drivers.descriptor.metadata.DescriptorFactory
 * @model kind="package"
 * @generated
 */
public interface DescriptorPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "descriptor"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "syrazo-driver-descriptor"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DescriptorPackage eINSTANCE = DescriptorPackageImpl.init();

	/**
	 * The meta object id for the '<em><b>SYRAZO Driver Descriptor</b></em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor
	 * @see de.syrazo.drivers.descriptor.impl.DescriptorPackageImpl#getSYRAZODriverDescriptor()
	 * @generated
	 */
	int SYRAZO_DRIVER_DESCRIPTOR = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR__NAME = 0;

	/**
	 * The feature id for the '<em><b>Vendor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR__VENDOR = 1;

	/**
	 * The feature id for the '<em><b>Syrazo Driver Class</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS = 2;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR__CATEGORY = 3;

	/**
	 * The number of structural features of the '<em>SYRAZO Driver Descriptor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>SYRAZO Driver Descriptor</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYRAZO_DRIVER_DESCRIPTOR_OPERATION_COUNT = 0;

	/**
	 * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor <em>SYRAZO Driver Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>SYRAZO Driver Descriptor</em>'.
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor
	 * @generated
	 */
	EClass getSYRAZODriverDescriptor();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName()
	 * @see #getSYRAZODriverDescriptor()
	 * @generated
	 */
	EAttribute getSYRAZODriverDescriptor_Name();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor <em>Vendor</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Vendor</em>'.
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor()
	 * @see #getSYRAZODriverDescriptor()
	 * @generated
	 */
	EAttribute getSYRAZODriverDescriptor_Vendor();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass <em>Syrazo Driver Class</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Syrazo Driver Class</em>'.
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass()
	 * @see #getSYRAZODriverDescriptor()
	 * @generated
	 */
	EAttribute getSYRAZODriverDescriptor_SyrazoDriverClass();

	/**
	 * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory <em>Category</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory()
	 * @see #getSYRAZODriverDescriptor()
	 * @generated
	 */
	EAttribute getSYRAZODriverDescriptor_Category();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DescriptorFactory getDescriptorFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor
		 * @see de.syrazo.drivers.descriptor.impl.DescriptorPackageImpl#getSYRAZODriverDescriptor()
		 * @generated
		 */
		EClass SYRAZO_DRIVER_DESCRIPTOR = eINSTANCE.getSYRAZODriverDescriptor();

		/**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYRAZO_DRIVER_DESCRIPTOR__NAME = eINSTANCE.getSYRAZODriverDescriptor_Name();

		/**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYRAZO_DRIVER_DESCRIPTOR__VENDOR = eINSTANCE.getSYRAZODriverDescriptor_Vendor();

		/**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYRAZO_DRIVER_DESCRIPTOR__SYRAZO_DRIVER_CLASS = eINSTANCE.getSYRAZODriverDescriptor_SyrazoDriverClass();

		/**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYRAZO_DRIVER_DESCRIPTOR__CATEGORY = eINSTANCE.getSYRAZODriverDescriptor_Category();

	}

} // DescriptorPackage
