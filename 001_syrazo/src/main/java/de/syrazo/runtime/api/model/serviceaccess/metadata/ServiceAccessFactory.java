package de.syrazo.runtime.api.model.serviceaccess.metadata;

import de.syrazo.runtime.api.model.serviceaccess.ServiceAccess;
import de.syrazo.runtime.api.model.serviceaccess.impl.ServiceAccessFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * 
 * @see de.syrazo.runtime.api.model.serviceaccess.metadata.ServiceAccessPackage
 * @generated
 */
public interface ServiceAccessFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	ServiceAccessFactory eINSTANCE = ServiceAccessFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Service Access</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Service Access</em>'.
	 * @generated
	 */
	ServiceAccess createServiceAccess();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	ServiceAccessPackage getServiceAccessPackage();

}
