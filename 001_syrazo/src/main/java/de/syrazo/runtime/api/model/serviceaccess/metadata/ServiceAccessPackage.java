package de.syrazo.runtime.api.model.serviceaccess.metadata;

import de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessFactory
 * @see org.eclipse.emf.ecore.EPackage#getEFactoryInstance()
 * 
 * @model kind="package"
 */
public interface ServiceAccessPackage extends EPackage {

	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "serviceaccess";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://syrazo.de/models/serviceaccess" + "-1.0.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "serviceaccess";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	ServiceAccessPackage eINSTANCE = ServiceAccessPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessImpl
	 * <em>Service Access</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessImpl
	 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessPackageImpl#getServiceAccess()
	 * @generated
	 */
	int SERVICE_ACCESS = 0;

	/**
	 * The number of structural features of the '<em>Service Access</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SERVICE_ACCESS_FEATURE_COUNT = 0;

	/**
	 * The operation id for the '<em>Get Service Access</em>' operation. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SERVICE_ACCESS___GET_SERVICE_ACCESS__CLASS = 0;

	/**
	 * The operation id for the '<em>Add</em>' operation. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SERVICE_ACCESS___ADD__CLASS_IOLITEAPI = 1;

	/**
	 * The number of operations of the '<em>Service Access</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SERVICE_ACCESS_OPERATION_COUNT = 2;

	/**
	 * The meta object id for the '<em>IOLITEAPI</em>' data type.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see de.syrazo.api.IOLITEAPI
	 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessPackageImpl#getIOLITEAPI()
	 * @generated
	 */
	int IOLITEAPI = 1;

	/**
	 * Returns the meta object for class '
	 * {@link de.syrazo.runtime.api.model.serviceaccess.ServiceAccess
	 * <em>Service Access</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Service Access</em>'.
	 * @see de.syrazo.runtime.api.model.serviceaccess.ServiceAccess
	 * @generated
	 */
	EClass getServiceAccess();

	/**
	 * Returns the meta object for the '
	 * {@link de.syrazo.runtime.api.model.serviceaccess.ServiceAccess#getServiceAccess(java.lang.Class)
	 * <em>Get Service Access</em>}' operation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the '<em>Get Service Access</em>' operation.
	 * @see de.syrazo.runtime.api.model.serviceaccess.ServiceAccess#getServiceAccess(java.lang.Class)
	 * @generated
	 */
	EOperation getServiceAccess__GetServiceAccess__Class();

	/**
	 * Returns the meta object for the '
	 * {@link de.syrazo.runtime.api.model.serviceaccess.ServiceAccess#add(java.lang.Class, de.syrazo.api.IOLITEAPI)
	 * <em>Add</em>}' operation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the '<em>Add</em>' operation.
	 * @see de.syrazo.runtime.api.model.serviceaccess.ServiceAccess#add(java.lang.Class,
	 *      de.syrazo.api.IOLITEAPI)
	 * @generated
	 */
	EOperation getServiceAccess__Add__Class_IOLITEAPI();

	/**
	 * Returns the meta object for data type '
	 * {@link de.syrazo.api.IOLITEAPI <em>IOLITEAPI</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for data type '<em>IOLITEAPI</em>'.
	 * @see de.syrazo.api.IOLITEAPI
	 * @model instanceClass="de.syrazo.api.IOLITEAPI"
	 * @generated
	 */
	EDataType getIOLITEAPI();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ServiceAccessFactory getServiceAccessFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessImpl
		 * <em>Service Access</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessImpl
		 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessPackageImpl#getServiceAccess()
		 * @generated
		 */
		EClass SERVICE_ACCESS = eINSTANCE.getServiceAccess();

		/**
		 * The meta object literal for the '<em><b>Get Service Access</b></em>'
		 * operation. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EOperation SERVICE_ACCESS___GET_SERVICE_ACCESS__CLASS = eINSTANCE
				.getServiceAccess__GetServiceAccess__Class();

		/**
		 * The meta object literal for the '<em><b>Add</b></em>' operation.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EOperation SERVICE_ACCESS___ADD__CLASS_IOLITEAPI = eINSTANCE
				.getServiceAccess__Add__Class_IOLITEAPI();

		/**
		 * The meta object literal for the '<em>IOLITEAPI</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see de.syrazo.api.IOLITEAPI
		 * @see de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessPackageImpl#getIOLITEAPI()
		 * @generated
		 */
		EDataType IOLITEAPI = eINSTANCE.getIOLITEAPI();

	}

} // ServiceAccessPackage
